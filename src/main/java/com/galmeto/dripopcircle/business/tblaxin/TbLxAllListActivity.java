/*
 * Shows one day's store-wide new-user figures: four summary values and a row list for the date
 * shown in tvDate. onCreate loads today's date. The left and right arrows step currentDate back or
 * forward one day and reload. loadData records the date before posting it, and on status 200 the
 * callback fills the summary values and hands the rows to showData. The arrows are disabled when
 * tapped and enabled again in both the success and error callbacks, so only one request runs at a
 * time from them.
 */
package com.galmeto.dripopcircle.business.tblaxin;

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
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * @Describe 全店手淘拉新数据
 */
public class TbLxAllListActivity extends BaseActivity {

    public static final String TAG = TbLxAllListActivity.class.getSimpleName();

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
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.tv_first_buy)
    TextView tvTotalFirst;
    @BindView(R.id.tv_effective)
    TextView tvTotalEffective;
    @BindView(R.id.tv_ftmt1)
    TextView tvFtmT1;
    @BindView(R.id.tv_ftmt7)
    TextView tvFtmT7;

    private View emptyView;
    private TbDepartmentLaxinAdapter adapter;

    /**
     * The last date requested. It is set in loadData before the reply arrives, so the arrows step
     * from that date even if its request failed.
     */
    private String currentDate;

    private void initView() {
        tvTitle.setText("全店手淘拉新数据");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无任何拉新记录");
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false);
        rvLaxinList.setLayoutManager(manager);
    }

    /**
     * 申请数据
     */
    private void loadData(String time) {
        // The date label and currentDate change right away, before the server answers.
        tvDate.setText(time);
        currentDate = time;
        // Only queryDate is set before serialization; the bean's other fields are sent as
        // getInstance returns them.
        BaseRequestBean bean = BaseRequestBean.getInstance();
        bean.queryDate = time;
        String jsonBody = GsonUtils.getGson().toJson(bean);
        // 请求接口
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().departmentTbLxDataUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(jsonBody)
                .execute(new DialogCallback<String>(this, jsonBody, true) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Enables the arrows again before the base error handling, so the user can
                        // move to another day after a failure.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        // Enabled again before parsing, so the arrows work even when the body is
                        // unusable or the status is not 200.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        TBLXAllStoreBean listBean = GsonUtils.getGson().fromJson(response.body(),
                                TBLXAllStoreBean.class);
                        if (listBean == null) return;
                        int code = listBean.getStatus();
                        switch (code) {
                            case 200:
                                TBLXAllStoreBean.BodyBean body = listBean.getBody();
                                if (body != null) {
                                    tvFtmT1.setText(body.getFtmT1NumText());
                                    tvFtmT7.setText(body.getFtmT7NumText());
                                    // The counts go through String.valueOf because setText with an
                                    // int would be read as a string resource id.
                                    tvTotalFirst.setText(String.valueOf(body.getT1Num()));
                                    tvTotalEffective.setText(String.valueOf(body.getNum()));
                                    List<TBLXAllStoreBean.BodyBean.DataBean> list =
                                            body.getData();
                                    showData(list);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(TbLxAllListActivity.this, true);
                                break;
                            default:
                                showToast(listBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showData(List<TBLXAllStoreBean.BodyBean.DataBean> list) {
        if (adapter == null) {
            // The first call builds the adapter directly on the response list; later calls replace
            // its data and refresh it.
            adapter = new TbDepartmentLaxinAdapter(R.layout.item_tblx_all_layout, list);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
        // Attaches the adapter again after every successful load.
        rvLaxinList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tb_laxin_all_list);
        ButterKnife.bind(this);
        initView();
        // currentDate is set before the first load so the arrow handlers always have a date to
        // step from.
        currentDate = DateUtils.today();
        loadData(currentDate);
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            // The "个人拉新" button set in initView closes this screen, the same as the title.
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows are disabled before the request so repeated taps cannot start
                // several loads; the callbacks enable them again.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                // Steps back one day from currentDate; loadData then makes the result the new
                // currentDate.
                String beforeDate = DateUtils.previousDay(currentDate);
                loadData(beforeDate);
                break;
            case R.id.ll_right:
                // Same locking as the left arrow, then steps forward one day from currentDate.
                llRight.setClickable(false);
                llLeft.setClickable(false);
                String afterDate = DateUtils.nextDay(currentDate);
                loadData(afterDate);
            default:
                break;
        }
    }
}
