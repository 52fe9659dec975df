package com.galmeto.dripopcircle.business.partner;

import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.business.zfblaxin.ZfbLxAllListActivity;

/**
 * 团队支付宝拉新数据列表（teamLxDataUrl），ZfblxPartnerListActivity 的"团队拉新"打开它: the store's list
 * (and its binding) under the team's title, with the team's data.
 */
public class ZfblxPartnerAllListActivity extends ZfbLxAllListActivity {

    @Override
    protected String listTitle() {
        return "团队支付宝拉新";
    }

    @Override
    protected String lxDataUrl() {
        return ApiUrls.getInstance().teamLxDataUrl;
    }
}
