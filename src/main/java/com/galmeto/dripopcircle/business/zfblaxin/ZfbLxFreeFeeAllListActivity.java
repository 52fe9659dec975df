/*
 * Shows the store-wide Alipay new-user figures for one day: summary counts go into the header
 * views and per-row records go into a RecyclerView. onCreate binds the views, sets up the list and
 * requests today's data. The left and right arrow layouts step currentDate back or forward one day
 * and request again. Both arrows are disabled for the length of each request and re-enabled in the
 * success and error callbacks. The title and the right-hand text both close the screen.
 */
package com.galmeto.dripopcircle.business.zfblaxin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galmeto.dripopcircle.bean.HfLxDataAllBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxFreeFeeAllAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ZfbLxFreeFeeAllListActivity extends BaseActivity {
    public static final String TAG = ZfbLxFreeFeeAllListActivity.class.getSimpleName() ;
    @BindView(R.id.tv_title)
    TextView tvTitle ;
    @BindView(R.id.tv_right)
    TextView tvRight ;
    @BindView(R.id.iv_before)
    ImageView ivBefore ;
    @BindView(R.id.ll_left)
    LinearLayout llLeft ;
    @BindView(R.id.tv_date)
    TextView tvDate ;
    @BindView(R.id.iv_next)
    ImageView ivNext ;
    @BindView(R.id.ll_right)
    LinearLayout llRight ;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList ;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum ;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum ;

    @BindView(R.id.tv_attention)
    TextView tvAttention ;
    @BindView(R.id.tv_real_name_t1num)
    TextView tvTitleRealNamet1Num ;
    @BindView(R.id.tv_real_name_num)
    TextView tvTitleRealNamet7Num ;
    @BindView(R.id.tv_waite_num)
    TextView tvTitleWaitNum ;
    @BindView(R.id.tv_total_bind_t1)
    TextView tvTotalBindT1 ;
    @BindView(R.id.tv_total_bind_t7)
    TextView tvTotalBindT7 ;


    /**
     * Date shown and queried last, shared between loadData and the arrow handlers; the arrows
     * compute the previous or next day from it.
     */
    private String currentDate ;
    /**
     * Created on the first response and reused for later ones, so the list keeps a single adapter
     * instance.
     */
    private ZfbLxFreeFeeAllAdapter adapter ;
    /**
     * Shown by the adapter in place of rows when the list has no data.
     */
    private View emptyView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfb_lx_free_fee_all_list);
        // Binding must come before initView, because initView and the request callbacks use the
        // bound fields.
        ButterKnife.bind(this) ;
        initView() ;
        currentDate = DateUtils.getCurrentDate() ;
        loadData(currentDate);
    }

    private void initView() {
        tvTitle.setText("全店支付宝拉新数据");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        // Passing the RecyclerView's parent with attachToRoot false gives the empty view layout
        // params without adding it to the hierarchy; the adapter places it.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvDes = emptyView.findViewById(R.id.tv_attention) ;
        tvDes.setText("暂无任何拉新记录");
        // Vertical and not reversed, so rows run top to bottom.
        LinearLayoutManager llm = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) ;
        rvLaxinList.setLayoutManager(llm);
    }

    private void loadData(String date) {
        // The date label and currentDate change before the request is sent, so a failed request
        // still leaves the screen on the new date and the next arrow tap steps from it.
        tvDate.setText(date);
        currentDate = date ;
        // Only queryDate is set here; any other values the bean already holds are sent as they are
        // in the JSON body.
        BaseRequestBean requestBean = BaseRequestBean.getInstance() ;
        requestBean.queryDate = date ;
        String json = GsonUtils.getGson().toJson(requestBean) ;

        // The request is tagged with the activity, so it can be cancelled as a group by that tag.
        OkGo.<String>post(ApiUrls.getInstance().hfLxDataAllUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this,json,true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The arrows are re-enabled before any early return, so a null bean or
                        // body cannot leave them stuck disabled.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        HfLxDataAllBean bean = GsonUtils.getGson().fromJson(response.body(), HfLxDataAllBean.class);
                        // A body Gson parses to null ends the call silently, with no toast and no
                        // list change.
                        if (bean == null){
                            return;
                        }
                        int status = bean.getStatus() ;
                        switch (status) {
                            // Status 499 triggers logout and a return to the login screen; nothing
                            // on this screen is updated.
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfbLxFreeFeeAllListActivity.this,true);
                                break ;
                            // Status 200 fills the header counts and then the list; a null body
                            // leaves the previous day's values on screen.
                            case 200:
                                HfLxDataAllBean.BodyBean body = bean.getBody();
                                if (body == null) {
                                    return;
                                }
                                // String.valueOf makes sure the value is shown as text rather than
                                // taken by setText(int) as a string resource id.
                                tvReceiveNum.setText(String.valueOf(body.getWriteOffTotalNum()));
                                tvCheckNum.setText(String.valueOf(body.getT7TotalNumText()));
                                tvTitleWaitNum.setText(body.getDgcMonthTotalNumText());
                                tvTitleRealNamet1Num.setText(body.getRealNameTotalNumText());
                                tvTitleRealNamet7Num.setText(body.getHfsmt7TotalNumText());
                                tvTotalBindT1.setText(body.getHfbkt1TotalNumText());
                                tvTotalBindT7.setText(body.getHfbkt7TotalNumText());

                                // The list is passed straight to updateList; an empty or null list
                                // ends up showing emptyView.
                                List<HfLxDataAllBean.BodyBean.DataBean> data = body.getData();
                                updateList(data);
                                break ;
                            // Any other status shows the server's message as a toast and leaves
                            // the screen as it was.
                            default:
                                showToast(bean.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The arrows are re-enabled here too, so the user can retry after a
                        // network or server failure.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }
                });
    }

    private void updateList(List<HfLxDataAllBean.BodyBean.DataBean> data) {
        // First response: the adapter is built with the data and given emptyView.
        if (adapter == null) {
            adapter = new ZfbLxFreeFeeAllAdapter(R.layout.item_zfblx_freefee_all_list_layout, data);
            adapter.setEmptyView(emptyView);
        } else {
            // Later responses replace the adapter's data and redraw all rows.
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
        // Runs on every response, so the RecyclerView is attached the first time and re-set to the
        // same adapter afterward.
        rvLaxinList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title, R.id.ll_left, R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left: //前一天
                // Both arrows are disabled until the callback re-enables them, so repeated taps
                // cannot start overlapping requests for different days.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                String before = DateUtils.getPreviousDay(currentDate) ;
                loadData(before);
                break;
            case R.id.ll_right: //下一天
                llRight.setClickable(false);
                llLeft.setClickable(false);
                String next = DateUtils.getNextDay(currentDate) ;
                loadData(next);
                break;
            // The right-hand text and the title both fall through to finish().
            case R.id.tv_right: //back
            case R.id.tv_title:
                finish();
                break;
        }
    }
}
