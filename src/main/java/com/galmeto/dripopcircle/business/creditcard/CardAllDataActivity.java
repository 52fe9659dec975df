/*
 * Shows store-wide credit-card order counts for one day and lets the user step that day back or
 * forward. onCreate binds the views, sets today's date and starts two requests. loadOrderStats
 * fills the totals and the RecyclerView for a date, and loadCardList caches the card list that the
 * data-detail click passes on. currentDate is the shared day cursor. The arrow layouts are
 * disabled on click and enabled again when the stats request ends, so only one date change is in
 * flight. Both requests treat status 200 as data, log out on 499 and toast the message otherwise.
 */
package com.galmeto.dripopcircle.business.creditcard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreditCardGroupOrderBean;
import com.galmeto.dripopcircle.bean.CreditCardListBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.CardAllDataListAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * <pre>
 *     desc  ：全店信用卡办理数据界面
 * </pre>
 */
public class CardAllDataActivity extends BaseActivity {
    public static final String TAG = CardAllDataActivity.class.getSimpleName();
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
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    /**
     * Created on the first stats reply and reused for later dates.
     */
    private CardAllDataListAdapter adapter;
    private String currentDate;
    /**
     * Last parsed card-list reply; null until one has been parsed.
     */
    private CreditCardListBean cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_type_all_data);
        ButterKnife.bind(this);
        initView();
        // initView must run first because loadOrderStats writes to tvDate and the list views.
        currentDate = DateUtils.getCurrentDate();
        loadOrderStats(currentDate);
        loadCardList();
    }

    private void initView() {
        tvTitle.setText("全店信用卡办理数据");
        tvRight.setText("个人数据");
        tvRight.setVisibility(View.VISIBLE);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(
                        this, OrientationHelper.VERTICAL, false);
        // The list gets its vertical layout manager here; its adapter only arrives with the first
        // stats reply.
        rvLaxinList.setLayoutManager(layoutManager);
    }

    /**
     * 加载订单数量信息
     *
     * @param date 日期
     */
    private void loadOrderStats(String date) {
        // The label and currentDate change before the request is sent, so they show the requested
        // day while its counts are still loading.
        tvDate.setText(date);
        currentDate = date;
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // lxDate carries the day string exactly as DateUtils produced it.
        requestBean.lxDate = date;
        final String json = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().creditCardGroupOrderUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true) {
                    @Override
                    public void onError(Response<String> response) {
                        // The arrow layouts are re-enabled on both error and success, which ends
                        // the lock set in onViewClicked.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        CreditCardGroupOrderBean orderStatusBean = GsonUtils.getGson().fromJson(response.body(), CreditCardGroupOrderBean.class);
                        if (orderStatusBean == null) {
                            return;
                        }
                        int status = orderStatusBean.getStatus();
                        switch (status) {
                            case 200:
                                CreditCardGroupOrderBean.BodyBean body = orderStatusBean.getBody();
                                if (body == null) {
                                    return;
                                }
                                // Both totals are turned into text with String.valueOf before
                                // being shown.
                                tvReceiveNum.setText(StringUtils.safeString(String.valueOf(body.getTotalOrderNum())));
                                tvCheckNum.setText(StringUtils.safeString(String.valueOf(body.getTotalSuccessNum())));
                                //显示列表数据
                                List<CreditCardGroupOrderBean.BodyBean.ListBean> stringList = body.getList();
                                // The list goes to showList as it is, even when the server sent
                                // none.
                                showList(stringList);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CardAllDataActivity.this, true);
                                break;
                            default:
                                String message = orderStatusBean.getMessage();
                                showToast(message);
                                break;
                        }
                    }
                });
    }

    private void showList(List<CreditCardGroupOrderBean.BodyBean.ListBean> data) {
        // The first reply creates the adapter. Later replies swap in the new data and refresh it,
        // and setAdapter runs every time.
        if (adapter == null) {
            adapter = new CardAllDataListAdapter(R.layout.item_card_all_layout, data);
        } else {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
        rvLaxinList.setAdapter(adapter);
    }

    /**
     * 请求信用卡列表
     */
    private void loadCardList() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        final String json = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(ApiUrls.getInstance().creditCardListUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply is stored before its status is checked, so a non-200 reply
                        // still leaves cardList set. The data-detail click then depends on its
                        // catch block when the body has no data.
                        cardList = GsonUtils.getGson().fromJson(response.body(), CreditCardListBean.class);
                        if (cardList == null) {
                            return;
                        }
                        int status = cardList.getStatus();
                        switch (status) {
                            case 200:
                                // 200 needs no screen update; caching cardList is all this request
                                // is for.
                                return;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CardAllDataActivity.this, true);
                                break;
                            default:
                                showToast(StringUtils.safeString(cardList.getMessage()));
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_left, R.id.ll_right, R.id.tv_data_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title and the right-hand text both close the screen.
            case R.id.tv_title:
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows stay disabled until the stats callback re-enables them, so repeated
                // taps can't start overlapping date steps. Left moves currentDate to
                // DateUtils.getPreviousDate of it, and right to getNextDate.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                currentDate = DateUtils.getPreviousDate(currentDate);
                loadOrderStats(currentDate);
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                currentDate = DateUtils.getNextDate(currentDate);
                loadOrderStats(currentDate);
                break;
            case R.id.tv_data_detail:
                // cardList is null until loadCardList has parsed a reply, for example while that
                // request is still running.
                if (cardList == null) {
                    showToast("数据有误，请稍后重试！");
                    return;
                }
                try {
                    // 数据详情界面
                    CreditCardListBean.BodyBean.DataBean dataBean = cardList.getBody().getData().get(0);
                    ARouter.getInstance().build("/navigateTo/CardAllDetailActivity").withSerializable("request_bean", dataBean).navigation();
                } catch (Exception e) {
                    showToast("数据有误，请稍后重试！");
                }
                break;
        }
    }
}
