/*
 * Shows store-wide figures for one date, and lets the user step that date back or forward one day
 * at a time. onCreate binds the views, sets up the list and loads today's date. Each load posts
 * the date as queryDate, then fills two total fields and the list from the reply. currentDate is
 * the shared state: loadData overwrites it, and both date arrows compute the next query from it.
 * The arrows are made unclickable before a day step, and both the success and error callbacks make
 * them clickable again, so a second step cannot start from them while a request is pending.
 */
package com.galmeto.dripopcircle.business.jdlx;

import android.os.Bundle;
import android.view.View;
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
import com.galmeto.dripopcircle.bean.JDJRLxAllStoreBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.JDJRLxAllAdapter;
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

public class JDJRLxAllDataActivity extends BaseActivity {
    public static final String TAG = JDJRLxAllDataActivity.class.getSimpleName();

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
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    /**
     * The date last sent to the server and shown in tvDate. Day steps are computed from this
     * field, not from the text in tvDate.
     */
    private String currentDate;
    private JDJRLxAllAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdjrlx_all_data);
        ButterKnife.bind(this);
        initView();
        currentDate = DateUtils.getTodayDate();
        loadData(currentDate);
    }

    private void initView() {
        tvTitle.setText("全店京东商城拉新数据");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        // A vertical, non-reversed list. WrapContentLinearLayoutManager is used here and in the
        // other two screens alike.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLaxinList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Shows and stores the requested date before the request is sent. If the request fails, the
     * new date stays shown and later steps start from it.
     */
    private void loadData(String todayDate) {
        tvDate.setText(todayDate);
        currentDate = todayDate;
        // queryDate is set on the object returned by getInstance, and that whole object is
        // serialized as the JSON body.
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.queryDate = todayDate;
        String json = GsonUtils.getGson().toJson(requestBean);
        PostRequest<String> requestCall = OkGo.<String>post(ApiUrls.getInstance().jdjrLxDataStoreUrl)
                .tag(this).isSpliceUrl(true).upJson(json);
        requestCall.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                // The arrows are re-enabled before the body is parsed, so a null bean or a non-200
                // status still leaves the date steppable.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                String responseJson = response.body();
                JDJRLxAllStoreBean bean = GsonUtils.getGson().fromJson(responseJson, JDJRLxAllStoreBean.class);
                // Gson's fromJson returns null for an empty body. In that case the totals and list
                // keep their previous values.
                if (bean == null) {
                    return;
                }
                int code = bean.getStatus();
                // A 200 reply fills the screen, 499 logs out and opens login, and any other status
                // only toasts the server message.
                switch (code) {
                    case 200:
                        JDJRLxAllStoreBean.BodyBean bodyBean = bean.getBody();
                        if (bodyBean != null) {
                            tvReceiveNum.setText(StringUtils.nullToEmpty(bodyBean.getT1NumTotal()));
                            tvCheckNum.setText(StringUtils.nullToEmpty(bodyBean.getT7NumTotal()));
                            // showList receives this list even when it is null.
                            List<JDJRLxAllStoreBean.BodyBean.DataBean> dataList = bodyBean.getData();
                            showList(dataList);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(JDJRLxAllDataActivity.this,true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The arrows are also re-enabled on failure, before DialogCallback's own error
                // handling runs.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                super.onError(response);
            }
        });
    }

    /**
     * The first call creates the adapter around this list. Later calls replace its data and force
     * a full redraw.
     */
    private void showList(List<JDJRLxAllStoreBean.BodyBean.DataBean> dataList) {
        if (adapter == null) {
            adapter = new JDJRLxAllAdapter(R.layout.item_jdjrlx_all_list_layout, dataList);
        } else {
            adapter.setNewData(dataList);
            adapter.notifyDataSetChanged();
        }
        // This runs on every load, so the already attached adapter is set again each time.
        rvLaxinList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        // tv_title and tv_right both close the screen. JDJRLxPersonalDataActivity opens this
        // screen from its own tv_right, so finishing here returns to that screen.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            // ll_left queries the day before currentDate and ll_right the day after. Both arrows
            // stay disabled until the request's callback re-enables them.
            case R.id.ll_left:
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
