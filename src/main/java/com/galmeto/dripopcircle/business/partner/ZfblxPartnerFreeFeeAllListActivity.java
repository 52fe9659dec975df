/*
 * Shows team-wide totals and a row list for one query date, and lets the user step that date back
 * or forward with two arrows. onCreate binds the views and runs initView, then loads the current
 * date through loadByDate. loadByDate posts the date as JSON. On a 200 status it fills seven total
 * labels and passes the rows to updateAdapter. currentDate is the shared state: loadByDate writes
 * it before each request, and the arrow handlers read it to work out the next date. The arrows are
 * made unclickable before an arrow-started request and clickable again in both response callbacks,
 * so they cannot start another load until a response arrives.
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
import com.galmeto.dripopcircle.bean.HfLxDataAllBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.ZfbLxFreeFeeAllAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.List;

public class ZfblxPartnerFreeFeeAllListActivity extends BaseActivity {
    public static final String TAG = ZfblxPartnerFreeFeeAllListActivity.class.getSimpleName();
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
    /**
     * The last date passed to loadByDate. The arrow handlers derive the previous or next date from
     * it, so onCreate sets it before any arrow can be clicked.
     */
    private String currentDate;

    /**
     * Inflated once in initView and attached to the adapter only when the adapter is first
     * created; later loads reuse the same view.
     */
    private View emptyView;
    /**
     * Created on the first 200 response that reaches updateAdapter. Later responses replace its
     * rows instead of building a new adapter.
     */
    private ZfbLxFreeFeeAllAdapter adapter;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum;
    @BindView(R.id.tv_waite_num)
    TextView tvWaiteNum;
    /**
     * Bound to R.id.tv_real_name_num and filled from getHfsmt7TotalNumText, while
     * getRealNameTotalNumText goes to the label below. Label names and getter names do not line
     * up, so check both before changing either.
     */
    @BindView(R.id.tv_real_name_num)
    TextView tvTitleRealNamet7Num;
    @BindView(R.id.tv_real_name_t1num)
    TextView tvTitleRealNamet1Num;
    @BindView(R.id.tv_total_bind_t7)
    TextView tvTotalBindT7;
    @BindView(R.id.tv_total_bind_t1)
    TextView tvTotalBindT1;

    /**
     * Must run after ButterKnife.bind because it dereferences bound views. The empty view is
     * inflated against the list's parent with attachToRoot false, so it takes that parent's layout
     * params without being added to it.
     */
    private void initView() {
        tvTitle.setText("团队支付宝拉新");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view,
                (ViewGroup) rvLaxinList.getParent(), false);
        TextView tvAttention = emptyView.findViewById(R.id.tv_attention);
        tvAttention.setText("暂无任何拉新记录");
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(linearLayoutManager);
    }

    /**
     * The label and currentDate change before the request is sent. If the request fails, the label
     * still shows the requested date and the totals stay from the previous date, and the next
     * arrow click steps from the requested date.
     */
    private void loadByDate(String newDate) {
        tvDate.setText(newDate);
        currentDate=newDate;
        BaseRequestBean baseQuestBean = BaseRequestBean.getInstance();
        baseQuestBean.queryDate=newDate;
        String json= GsonUtils.getGson().toJson(baseQuestBean);
        // tag(this) marks the request with this activity as its tag. The serialized bean goes as
        // the JSON body, and isSpliceUrl(true) makes OkGo put any params on the URL.
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().teamHfLxDataAllUrl)
                .tag(this)
                .isSpliceUrl(true).upJson(json)
                .execute(new DialogCallback<String>(this,json,true) {
                    @Override
                    public void onError(Response<String> response) {
                        // Re-enable the date arrows once the request has finished
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        HfLxDataAllBean hbBean =
                                GsonUtils.getGson().fromJson(response.body(),
                                        HfLxDataAllBean.class);
                        // Gson returns null for an empty body. In that case nothing on screen
                        // changes, though the arrows have already been re-enabled above.
                        if (hbBean == null) {
                            return;
                        }
                        // 200 fills the totals and the list; 499 logs out and opens the login
                        // screen; any other status shows the server's message as a toast and
                        // leaves the earlier numbers in place.
                        switch (hbBean.getStatus()) {
                            case 200:
                                HfLxDataAllBean.BodyBean body = hbBean.getBody();
                                // A 200 response with no body also leaves the previous totals and
                                // rows untouched.
                                if (body == null) {
                                    return;
                                }
                                tvReceiveNum.setText(String.valueOf(body.getWriteOffTotalNum()));
                                tvCheckNum.setText(String.valueOf(body.getT7TotalNumText()));
                                tvTitleRealNamet7Num.setText(body.getHfsmt7TotalNumText());
                                tvTitleRealNamet1Num.setText(body.getRealNameTotalNumText());
                                tvWaiteNum.setText(body.getDgcMonthTotalNumText());
                                tvTotalBindT1.setText(body.getHfbkt1TotalNumText());
                                tvTotalBindT7.setText(body.getHfbkt7TotalNumText());
                                List<HfLxDataAllBean.BodyBean.DataBean> hbData = body.getData();
                                updateAdapter(hbData);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(ZfblxPartnerFreeFeeAllListActivity.this, true);
                                break;
                            default:
                                showToast(hbBean.getMessage());
                                break;
                        }
                    }
                });
    }

    /**
     * The first call builds the adapter over hbData and attaches the empty view. Later calls swap
     * the rows in with setNewData. setAdapter runs on every call, which is what attaches the
     * adapter on the first one.
     */
    private void updateAdapter(List<HfLxDataAllBean.BodyBean.DataBean> hbData) {
        if (adapter == null) {
            adapter = new ZfbLxFreeFeeAllAdapter(R.layout.item_zfblx_freefee_all_list_layout, hbData);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(hbData);
            adapter.notifyDataSetChanged();
        }
        rvLaxinList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zfblx_partner_free_fee_all_list);
        ButterKnife.bind(this);
        initView();
        currentDate=DateUtils.getCurrentDate();
        loadByDate(currentDate);
    }

    /**
     * tv_title and tv_right both close this screen, returning to whichever activity started it.
     */
    @OnClick({R.id.tv_title, R.id.ll_left, R.id.ll_right, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.tv_right:
                finish();
                break;
            // The arrows step the query date; both stay disabled until the request returns
            case R.id.ll_left:
                llLeft.setClickable(false);
                llRight.setClickable(false);
                // The new date is computed from currentDate before loadByDate overwrites it.
                // Repeated clicks therefore keep stepping from the last requested date, even when
                // a request failed.
                loadByDate(DateUtils.getPreviousDate(currentDate));
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                loadByDate(DateUtils.getNextDate(currentDate));
                break;
            default:
                break;
        }
    }
}
