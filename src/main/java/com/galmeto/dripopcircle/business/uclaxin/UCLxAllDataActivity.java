/*
 * Shows one day's store-wide totals and a per-row list fetched by POST, and lets the user step to
 * the previous or next day. onCreate binds the views, sets up the header and list, then calls
 * loadDataByDate with today's date. The left and right arrows disable both arrows and call
 * loadDataByDate with a day derived from currentDate; the response callback enables them again. A
 * status-200 response fills the two totals and hands the rows to showList, status 499 sends the
 * user to login, and any other status shows the server message as a toast.
 */
package com.galmeto.dripopcircle.business.uclaxin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.UcLxDataAllBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.UCLxAllAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * UC拉新 全店数据
 */
@Route(path = "/navigateTo/UCLxAllDataActivity")
public class UCLxAllDataActivity extends BaseActivity {
    public static final String TAG = UCLxAllDataActivity.class.getSimpleName();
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
     * Built on the first successful response and reused afterwards, so later days only swap its
     * data.
     */
    private UCLxAllAdapter listAdapter;
    /**
     * The day last requested. The arrows compute the neighbouring day from this value, so it is
     * the only record of where the user is.
     */
    private String currentDate;

    private void initView() {
        tvTitle.setText("全店UC拉新");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);
        // Vertical, non-reversed list; the adapter is attached later in showList.
        WrapContentLinearLayoutManager wlm = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(wlm);
    }

    /**
     * 加载当前数据
     */
    private void loadDataByDate(String date) {
        // The date is shown and stored before the request is sent. If the request fails, the new
        // date stays on screen while the totals and list still show the previous day.
        tvDate.setText(date);
        currentDate = date;
        //封装请求参数对象
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Only queryDate is set here; the whole object returned by getInstance is serialized as
        // the JSON body.
        requestBean.queryDate = date;
        //调用接口
        String json = GsonUtils.getGson().toJson(requestBean);
        // tag(this) ties the request to this activity so OkGo can cancel it by tag; upJson sends
        // the serialized bean as the body.
        PostRequest<String> postRequest = OkGo.<String>post(ApiUrls.getInstance().ucLxDataAllUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json);


        postRequest.execute(new DialogCallback<String>(this, json, true) {
            @Override
            public void onSuccess(Response<String> response) {
                // Both arrows are enabled again before parsing, so they unlock even when the body
                // is empty or the status is not 200.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                //解析返回数据
                UcLxDataAllBean ucLxDataBean = GsonUtils.getGson().fromJson(response.body(), UcLxDataAllBean.class);
                // Gson returns null for an empty body; in that case nothing on screen changes.
                if (ucLxDataBean == null) {
                    return;
                }
                int status = ucLxDataBean.getStatus();
                switch (status) {
                    case 200:
                        //获取有效数据
                        UcLxDataAllBean.BodyBean body = ucLxDataBean.getBody();
                        // A 200 response without a body leaves the totals and list unchanged.
                        if (body != null) {
                            tvReceiveNum.setText(String.valueOf(body.getXzTotalNumText()));
                            tvCheckNum.setText(String.valueOf(body.getYxTotalNumText()));
                            List<UcLxDataAllBean.BodyBean.DataBean> data = body.getData();
                            //将数据显示到列表中
                            showList(data);
                        }
                        break;
                    case 499:
                        //验证失败，清空登录数据，跳转到登录界面
                        AppUtils.logoutAndGoToLogin(UCLxAllDataActivity.this, true);
                        break;
                    // Any status other than 200 or 499 only shows the server's message.
                    default:
                        showToast(ucLxDataBean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failure must unlock the arrows too, otherwise the user could never change the
                // day again.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                super.onError(response);
            }
        });

    }

    /**
     * 将数据显示到列表中
     */
    private void showList(List<UcLxDataAllBean.BodyBean.DataBean> list) {
        // The first call creates the adapter with the list. Later calls replace its data and
        // refresh it. setAdapter runs in both cases.
        if (listAdapter == null) {
            listAdapter = new UCLxAllAdapter(R.layout.item_uclx_all_list_layout, list);
        } else {
            listAdapter.setNewData(list);
            listAdapter.notifyDataSetChanged();
        }
        rvLaxinList.setAdapter(listAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uclx_all_data);
        //绑定注册butterknife
        ButterKnife.bind(this);

        initView();

        // Today's date string from DateUtils becomes currentDate, which getPrevDate and
        // getNextDate later take as input.
        loadDataByDate(currentDate = DateUtils.getCurrentDate());
    }

    @OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        // Both the title and the right-hand label close this screen.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows are locked until the callback unlocks them, so only one day request
                // is in flight at a time. Without this, a quick back-then-forward could let the
                // older response arrive last and overwrite the newer day's list.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                loadDataByDate(DateUtils.getPrevDate(currentDate));
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                loadDataByDate(DateUtils.getNextDate(currentDate));
                break;
        }
    }
}
