/*
 * Loads one day's store-wide figures from jdjrLxDataStoreUrl, putting the total in tvReceiveNum
 * and the rows in rvLaxinList. onCreate starts at today's date. Each arrow tap works out the
 * neighbouring day from currentDate and calls loadData, which updates the shown date and
 * currentDate before posting. Both arrows stay unclickable while a request runs and are re-enabled
 * in both onSuccess and onError, so date requests don't overlap. The adapter is created on the
 * first successful reply and refilled on later ones.
 */
package com.galmeto.dripopcircle.business.jdjrlx;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.JDBTLxAllStoreBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.JDBTLxAllAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * Store-wide JD Baitiao customer-acquisition data for one date, one row per salesman (the store
 * counterpart of JDBTLxPersonalDataActivity, which opens it). The arrows step the date one day back
 * or forward.
 */
@Route(path = "/navigateTo/JDBTLxAllDataActivity")
public class JDBTLxAllDataActivity extends BaseActivity {
    public static final String TAG = JDBTLxAllDataActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    /**
     * Holds the date last requested, which may not be the last date loaded: loadData sets it
     * before the reply arrives. After a failed request the arrows therefore step from the date
     * that failed.
     */
    private String currentDate;
    /**
     * Null until the first 200 reply with a body; showList then reuses it.
     */
    private JDBTLxAllAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdbtlx_all_data);
        ButterKnife.bind(this);
        initView();
        currentDate = DateUtils.getTodayDate();
        loadData(currentDate);
    }

    private void initView() {
        tvTitle.setText("全店京东白条拉新数据");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        rvLaxinList.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void loadData(String date) {
        tvDate.setText(date);
        currentDate = date;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Only the query date is set here; the object is serialized to JSON, and the same string
        // is also handed to DialogCallback.
        requestBean.queryDate = date;
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> requestCall = OkGo.<String>post(ApiUrls.getInstance().jdjrLxDataStoreUrl)
                .tag(this).isSpliceUrl(true).upJson(json);
        requestCall.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                // Re-enabled before parsing, so the arrows work again when the parsed bean is
                // null, has no body or carries a non-200 status.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                JDBTLxAllStoreBean bean = GsonUtils.getGson().fromJson(response.body(), JDBTLxAllStoreBean.class);
                if (bean == null) {
                    return;
                }
                // 200 shows the data, 499 logs out and opens the login screen, and any other
                // status shows the server's message as a toast.
                switch (bean.getStatus()) {
                    case 200:
                        JDBTLxAllStoreBean.BodyBean bodyBean = bean.getBody();
                        if (bodyBean != null) {
                            tvReceiveNum.setText(StringUtils.nullToEmpty(bodyBean.getT1NumTotal()));
                            showList(bodyBean.getData());
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDBTLxAllDataActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Without this the arrows would stay disabled after a network failure, since
                // onViewClicked turned them off.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                super.onError(response);
            }
        });
    }

    private void showList(List<JDBTLxAllStoreBean.BodyBean.DataBean> dataList) {
        // Example: the first reply creates the adapter with its list. A later arrow tap hands the
        // new day's list to the same adapter and redraws it.
        if (adapter == null) {
            adapter = new JDBTLxAllAdapter(R.layout.item_jdbtlx_all_list_layout, dataList);
        } else {
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        }
        rvLaxinList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opened from the personal screen: both go back to it.
            case R.id.tv_title:
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows are locked, not just this one, so a tap on the other arrow can't
                // start a second request whose reply might arrive out of order.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                loadData(DateUtils.getPreviousDay(currentDate));
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                loadData(DateUtils.getNextDay(currentDate));
                break;
        }
    }
}
