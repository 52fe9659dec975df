/*
 * Shows the store-wide app-store new-user figures for one day, with buttons to step to the
 * previous or next day. onCreate starts at today's date; each date change goes through
 * loadDataByDate, which updates the date label and currentDate, then posts the date as JSON. A 200
 * reply fills the two total labels and swaps the list data in updateList. Both arrow buttons are
 * made unclickable before a request and clickable again when it succeeds or fails, so only one
 * date request runs at a time.
 */
package com.galmeto.dripopcircle.business.yyblaxin;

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
import com.galmeto.dripopcircle.bean.YYBLXDataAllBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.YYBLXAllAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

@Route(path = "/navigateTo/YYBLxAllDataActivity")
public class YYBLxAllDataActivity extends BaseActivity {

    public static final String TAG = YYBLxAllDataActivity.class.getSimpleName();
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
     * The date the next arrow tap steps from; loadDataByDate sets it before the request is sent,
     * so it moves even when the request fails.
     */
    private String currentDate;
    /**
     * Created by the first successful load and reused afterwards; null until then.
     */
    private YYBLXAllAdapter adapter;


    private void initView() {
        tvTitle.setText("全店应用宝拉新数据");
        tvRight.setText("个人拉新");
        tvRight.setVisibility(View.VISIBLE);

        // Sets only the vertical layout manager; the adapter is attached later by updateList once
        // data arrives.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(layoutManager);

    }

    private void loadDataByDate(String queryDate) {

        // Label and currentDate change before the reply arrives, so the screen shows the requested
        // date even while its data is still loading or after an error.
        tvDate.setText(queryDate);
        currentDate = queryDate;
        BaseRequestBean bean = BaseRequestBean.getInstance();
        // The date is set on the object from BaseRequestBean.getInstance just before it is
        // serialized, so the JSON body carries this call's date.
        bean.queryDate = queryDate;
        String params = GsonUtils.getGson().toJson(bean);

        PostRequest<String> post = com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().yybLxDataStoreUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(params);
        // The JSON string is passed to the callback as well as sent as the request body.
        post.execute(new DialogCallback<String>(this, params, true) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                // Re-enabled before parsing, so any reply, including one with an error status or
                // an unparseable body, frees both arrows.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                YYBLXDataAllBean object = GsonUtils.getGson().fromJson(response.body(), YYBLXDataAllBean.class);
                if (object == null) {
                    return;
                }
                switch (object.getStatus()) {
                    case 200:
                        YYBLXDataAllBean.BodyBean body = object.getBody();
                        if (body != null) {
                            // Totals are shown only when the body is present; a 200 reply without
                            // a body leaves the previous day's numbers and list on screen.
                            tvReceiveNum.setText(body.getAddNumTotal());
                            tvCheckNum.setText(body.getIncomeTotalText());
                            List<YYBLXDataAllBean.BodyBean.DataBean> newData = body.getData();
                            updateList(newData);
                        }
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(YYBLxAllDataActivity.this, true);
                        break;
                    // Statuses other than 200 and 499 show the server message as a toast.
                    default:
                        showToast(object.getMessage());
                        break;
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Failure paths must re-enable the arrows too, or date navigation would stay
                // locked after one failed request.
                llLeft.setClickable(true);
                llRight.setClickable(true);
                super.onError(response);
            }
        });
    }

    private void updateList(List<YYBLXDataAllBean.BodyBean.DataBean> newData) {
        // The first call builds the adapter with the data; later calls replace its data and redraw
        // the whole list.
        if (adapter == null) {
            adapter = new YYBLXAllAdapter(R.layout.item_yyb_all_list_layout, newData);
        } else {
            adapter.setNewData(newData);
            adapter.notifyDataSetChanged();
        }
        // Attaching the adapter on every call is what shows the list the first time, since
        // initView only set the layout manager.
        rvLaxinList.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyblx_all_data);
        ButterKnife.bind(this);
        initView();

        // The first load uses today; later loads step from currentDate through DateUtils.
        currentDate = DateUtils.getCurrentDate();
        loadDataByDate(currentDate);

    }


    @OnClick({R.id.tv_title, R.id.tv_right, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            // The right-hand text labeled for personal data also just closes this screen, the same
            // as the title.
            case R.id.tv_right:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows are disabled before the request so a second tap cannot start another
                // date change until this one's reply arrives.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                loadDataByDate(DateUtils.getPreviousDate(currentDate));
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                loadDataByDate(DateUtils.getNextDate(currentDate));
                break;
        }
    }


}
