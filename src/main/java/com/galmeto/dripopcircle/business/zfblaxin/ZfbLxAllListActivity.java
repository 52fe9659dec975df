/*
 * Shows one day's list of new-user records and their total, starting three days before today and
 * stepping a day back or forward with the left and right controls. onCreate binds the views, sets
 * up the list, works out the start date and calls loadData. loadData posts the date as queryDate
 * to lxDataUrl(). Its callback fills the total and the list through showList, logs out on status
 * 499, or toasts the server message. Both day controls are disabled while a request is pending and
 * re-enabled in onSuccess and onError. A subclass can override listTitle and lxDataUrl to reuse
 * this screen for another list.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.DepartmentLxDataBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbDepartmentLaxinAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 全店支付宝拉新数据列表
 */
public class ZfbLxAllListActivity extends BaseActivity {

    public static final String logTag = ZfbLxAllListActivity.class.getSimpleName();

    @BindView(R.id.iv_before)
    ImageView ivBefore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private ZfbDepartmentLaxinAdapter adapter;
    /**
     * Inflated once in initView and handed to the adapter when the adapter is first created, so
     * the adapter shows it whenever the list has no rows.
     */
    private View emptyView;

    //日期
    private String date;
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_laxin_all_list);
        ButterKnife.bind(this);
        initView();
        // Three days in milliseconds is 3 * 24 * 3600 * 1000 = 259,200,000, which fits in an int.
        // The resulting millisecond value is then formatted as a yyyy-MM-dd string.
        date = dateFormat.format(new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000).getTime());
        loadData(date);
    }

    private void initView() {
        tvTitle.setText(listTitle());
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        // The list's parent is passed only so the inflated view gets layout params; attachToRoot
        // is false, so the adapter decides where the view is placed.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无任何拉新记录");

        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(manager);
    }

    /**
     * tv_title and tv_right both close the screen. ll_left and ll_right move the shown day by one.
     */
    @OnClick({R.id.tv_title, R.id.ll_left, R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows are disabled until the response arrives, so another tap cannot step
                // the date again while a request is still pending. The date changes before the
                // request is sent, so after a failed request the new day stays shown.
                llLeft.setClickable(false);
                llRight.setClickable(false);

                date = DateUtils.getPreDay(date);
                loadData(date);
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);

                date = DateUtils.getNextDay(date);
                loadData(date);
                break;
            default:
                break;
        }
    }

    /**
     * 查询列表
     * date 日期
     */
    private void loadData(String date) {
        // The date is written to the label and the field here as well, so onCreate and both arrows
        // leave the shown day and the stored day in step.
        tvDate.setText(date);
        this.date = date;
        // The date is set on the request bean, and the whole bean is serialized with Gson to form
        // the JSON body.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.queryDate = date;
        String params = GsonUtils.getGson().toJson(requestBean);
        OkGo.<String>post(lxDataUrl())
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params)
                .execute(new DialogCallback<String>(this, params, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both arrows are re-enabled before the body is parsed, so the early
                        // return on a null parse result still leaves them usable.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        String result = response.body();
                        DepartmentLxDataBean departmentLxDataBean = GsonUtils.getGson().fromJson(result, DepartmentLxDataBean.class);
                        if (departmentLxDataBean == null) return;
                        int status = departmentLxDataBean.getStatus();
                        // A status of 200 updates the screen, a status of 499 ends the session and
                        // opens login, and any other status only shows the server message.
                        switch (status) {
                            case 200:
                                DepartmentLxDataBean.BodyBean body = departmentLxDataBean.getBody();
                                // If the body is null, the previous total and list stay on screen.
                                if (body != null) {
                                    tvTotalAmount.setText(String.valueOf(body.getTotalNum()));
                                    List<DepartmentLxDataBean.BodyBean.DataBean> dataBeans = body.getData();
                                    showList(dataBeans);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxAllListActivity.this, true);
                                break;
                            default:
                                ZfbLxAllListActivity.this.showToast(departmentLxDataBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }
                });
    }

    /**
     * 展示列表
     */
    private void showList(List<DepartmentLxDataBean.BodyBean.DataBean> dataBeans) {
        // The first call creates the adapter and attaches the empty view. Later calls swap in the
        // new rows and refresh the list.
        if (adapter == null) {
            adapter = new ZfbDepartmentLaxinAdapter(R.layout.item_zfb_laxin_layout, dataBeans);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(dataBeans);
            adapter.notifyDataSetChanged();
        }
        // The adapter is set again on every call, including calls that reuse the same adapter.
        rvLaxinList.setAdapter(adapter);
    }

    /** The list's title; the team's list (ZfblxPartnerAllListActivity) gives its own. */
    protected String listTitle() {
        return "全店支付宝拉新数据";
    }

    /** Where the list's data comes from; the team's list asks for the team's. */
    protected String lxDataUrl() {
        return ApiUrls.getInstance().departmentLxDataUrl;
    }
}
