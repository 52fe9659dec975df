/*
 * Daily team new-user report screen. It opens on today's date and posts that date to the team
 * endpoint, then fills four total labels and a RecyclerView list from the response. The left and
 * right panels step the date back or forward one day through DateUtils. Both panels stay
 * unclickable from the tap until the response or error arrives, so only one day's request runs at
 * a time. The title and the right text both close the screen.
 */
package com.galmeto.dripopcircle.business.partner;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.TBLXAllStoreBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.TbDepartmentLaxinAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class TblxPartnerAllListActivity extends BaseActivity {

    public static final String TAG = TblxPartnerAllListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Bound to tv_ftmt7 but filled with getTbCardUserNumText from the response.
     */
    @BindView(R.id.tv_ftmt7)
    TextView tvBindCardNum;
    @BindView(R.id.tv_first_buy)
    TextView tvTotalFirst;
    @BindView(R.id.tv_effective)
    TextView tvTotalEffective;
    /**
     * Bound to tv_ftmt1 but filled with getZfbNum from the response.
     */
    @BindView(R.id.tv_ftmt1)
    TextView tvTotalFirstLogin;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private TbDepartmentLaxinAdapter adapter;
    /**
     * Built once in initView and handed to the adapter when the adapter is first created, so an
     * empty day shows the notice text instead of a blank list.
     */
    private View emptyView;
    /**
     * The date of the latest request; the day buttons step from it, so it must be set before the
     * first tap.
     */
    private String currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tblx_partner_all_list);
        ButterKnife.bind(this);

        initView();
        // The assignment sets currentDate before the request is sent, so the panels already have a
        // date to step from.
        loadLaxinList(currentDate = DateUtils.today());
    }

    private void initView() {
        tvTitle.setText("团队手淘拉新");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        // Inflated against the list's parent with attachToRoot false, so it gets proper layout
        // params but is placed only by the adapter.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView attentionTextView = emptyView.findViewById(R.id.tv_attention);
        attentionTextView.setText("暂无任何拉新记录");

        // Passing false for reverse lays the list out top to bottom.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);
    }

    private void loadLaxinList(final String date) {
        // The date label and currentDate change before the response arrives. If the request fails,
        // the screen stays on the new date and still shows the previous day's list.
        tvDate.setText(date);
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.queryDate = date;
        currentDate = date;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().teamTbLxDataUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json, true){
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The panels are re-enabled before parsing, so an unparseable body or any
                        // status still lets the user move to another day.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        TBLXAllStoreBean tblxAllStoreBean = GsonUtils.getGson().fromJson(response.body(), TBLXAllStoreBean.class);
                        if (tblxAllStoreBean == null) {
                            return;
                        }

                        switch (tblxAllStoreBean.getStatus()) {
                            case 200:
                                TBLXAllStoreBean.BodyBean bodyBean = tblxAllStoreBean.getBody();
                                if (bodyBean != null) {
                                    // String.valueOf is used because passing a number to setText
                                    // would be read as a resource id.
                                    tvBindCardNum.setText(String.valueOf(bodyBean.getTbCardUserNumText()));
                                    tvTotalFirst.setText(String.valueOf(bodyBean.getT1Num()));
                                    tvTotalEffective.setText(String.valueOf(bodyBean.getNum()));
                                    tvTotalFirstLogin.setText(String.valueOf(bodyBean.getZfbNum()));
                                    List<TBLXAllStoreBean.BodyBean.DataBean> list = bodyBean.getData();
                                    // Runs only when the body is present. A missing body leaves
                                    // the totals and the list from the previous day on screen.
                                    updateAdapter(list);
                                }
                                break;
                            case 499:
                                // Status 499 logs out with true as the second argument, the same
                                // as the member info screen.
                                AppUtils.logoutAndGoToLogin(TblxPartnerAllListActivity.this, true);
                                break;
                            default:
                                showToast(tblxAllStoreBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Re-enabling on error matters because the panels were disabled at the tap
                        // and nothing else turns them back on.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }
                });
    }

    private void updateAdapter(List<TBLXAllStoreBean.BodyBean.DataBean> list) {
        // The first response creates the adapter and attaches the empty view. Later responses swap
        // the data into the same adapter, so the empty view is set only once.
        if (adapter == null) {
            adapter = new TbDepartmentLaxinAdapter(R.layout.item_tblx_all_layout, list);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        // The adapter is set again on every load, which makes the first response attach it to the
        // list.
        rvLaxinList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title, R.id.ll_left, R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Both panels are disabled before the request so a second tap cannot start an
                // overlapping request that steps from a currentDate that is about to change.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                // For example, if currentDate is today, this loads yesterday, and another tap
                // after the response loads the day before that.
                loadLaxinList(DateUtils.previousDay(currentDate));
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                loadLaxinList(DateUtils.nextDay(currentDate));
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // The "个人拉新" text does not open a new screen here; it only closes this one, the
                // same as the title.
                finish();
                break;

        }
    }
}
