/*
 * Shows shop-wide order statistics for one product on one date and lets the user step that date
 * backward or forward. The product arrives as a serializable intent extra; initView fills the
 * header from it, then onCreate requests the current date's figures. loadData posts the date and
 * product id as JSON. The callback fills three total text views and hands the row list to
 * refreshList, which creates the adapter on first use and replaces its data afterwards. The date
 * arrows disable themselves on click, and the field date holds the last date actually requested.
 */
package com.galmeto.dripopcircle.business.hklaxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.HKAllDataBean;
import com.galmeto.dripopcircle.bean.HKTCListBean;
import com.galmeto.dripopcircle.business.tblaxin.TbLxAllListActivity;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.HKLxAllDataAdapter;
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

@Route(path = "/navigateTo/HKlxAllDataActivity")
public class HklxAllDataActivity extends BaseActivity {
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

    @BindView(R.id.iv_title_goods_icon)
    ImageView ivTitleGoodsIcon;
    @BindView(R.id.tv_title_goods_name)
    TextView tvTitleGoodsName;
    @BindView(R.id.tv_title_goods_desc)
    TextView tvTitleGoodsDesc;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private Intent intent;
    /**
     * Null when the extra is missing; then no layout manager is set and loadData never sends a
     * request.
     */
    private HKTCListBean.BodyBean.DataBean goodsData;
    /**
     * Created by the first successful response and reused for every later one.
     */
    private HKLxAllDataAdapter adapter;
    //当前查询日期
    private String date;

    /**
     * Must run after ButterKnife.bind, since it writes to the bound views.
     */
    private void initView(){
        tvTitle.setText("全店订单统计");
        tvRight.setText("个人订单数");
        tvRight.setVisibility(View.VISIBLE);

        intent = getIntent();
        //获取商品信息
        goodsData = (HKTCListBean.BodyBean.DataBean) intent.getSerializableExtra("hktc_data_bean");
        // Returning here skips both the header and the layout manager, so the list stays empty.
        if (goodsData == null) {
            return;
        }
        bindGoodsHeader(goodsData);
        //列表布局
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvLaxinList.setLayoutManager(manager);
    }

    private void bindGoodsHeader(HKTCListBean.BodyBean.DataBean goodsData) {
        tvTitleGoodsName.setText(StringUtils.checkNull(goodsData.getName()));
        tvTitleGoodsDesc.setText(StringUtils.checkNull(goodsData.getAbstracts()));
        // Crops the product image to fill the icon and turns off Glide's default animation.
        RequestOptions options = new RequestOptions().centerCrop().dontAnimate();
        Glide.with(this)
                .load(goodsData.getImgUrl())
                .apply(options)
                .into(ivTitleGoodsIcon);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hklx_all_data);
        ButterKnife.bind(this);

        // initView runs first so that goodsData is set before loadData checks it.
        initView();
        date = DateUtils.getCurrentDate();
        loadData(date);
    }

    private void loadData(String date) {
        // 显示查询日期
        tvDate.setText(date);

        // The date is already shown even when no request can be sent, but this.date is not updated
        // on this path; for example, two clicks on the left arrow both show the day before the
        // stored date.
        if (goodsData == null || goodsData.getProductId() == null) {
            llLeft.setClickable(true);
            llRight.setClickable(true);
            return;
        }
        // Set only once a request is about to go out, so it matches the date of the latest request
        // sent.
        this.date = date;
        BaseRequestBean bean = BaseRequestBean.getInstance();
        //设置日期
        bean.queryDate = date;
        //设置查询的商品id
        bean.productId = goodsData.getProductId();

        // Serialized after both fields are set; the same JSON string is passed to DialogCallback
        // and also sent as the request body.
        String jsonString = GsonUtils.getGson().toJson(bean);

        PostRequest<String> request = OkGo.post(ApiUrls.getInstance().hkAllDataUrl);
        // Tagging with the activity groups this request under it for OkGo's tag-based
        // cancellation.
        request.tag(this).isSpliceUrl(true)
                .upJson(jsonString)
                .execute(new DialogCallback<String>(this, jsonString, true) {
                    @Override
                    public void onError(Response<String> response) {
                        // The arrows are re-enabled on failure too; otherwise they would stay
                        // disabled after an error.
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        llLeft.setClickable(true);
                        llRight.setClickable(true);
                        String json = response.body();
                        HKAllDataBean dataBean = GsonUtils.getGson().fromJson(json, HKAllDataBean.class);
                        // A body that parses to null ends handling with no message; the arrows
                        // were already re-enabled above.
                        if (dataBean == null) return;
                        int code = dataBean.getStatus();
                        // Status 200 fills the page, 499 logs the user out and opens login, and
                        // any other status shows the server's message as a toast.
                        switch (code) {
                            case 200:
                                HKAllDataBean.BodyBean bodyBean = dataBean.getBody();
                                // A 200 with no body leaves the previous totals and list on
                                // screen.
                                if (bodyBean != null) {
                                    //统计数据
                                    tvTotalFirst.setText(String.valueOf(bodyBean.getOrderNumText()));
                                    tvTotalEffective.setText(String.valueOf(bodyBean.getIdentityNumText()));
                                    tvFtmT1.setText(String.valueOf(bodyBean.getActiveNumText()));

                                    //列表数据
                                    List<HKAllDataBean.BodyBean.DataBean> data = bodyBean.getData();
                                    refreshList(data);
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(HklxAllDataActivity.this, true);
                                break;
                            default:
                                HklxAllDataActivity.this.showToast(dataBean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void refreshList(List<HKAllDataBean.BodyBean.DataBean> data) {
        // The first call builds the adapter with the item layout; later calls swap in the new list
        // and redraw all rows.
        if (adapter == null) {
            adapter = new HKLxAllDataAdapter(R.layout.item_hklx_all_layout, data);
        } else {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        // Runs on every call; on the first call this is what attaches the adapter to the list.
        rvLaxinList.setAdapter(adapter);
    }

    @OnClick({R.id.tv_right, R.id.tv_title, R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        String newDate;
        switch (view.getId()) {
            case R.id.tv_right://个人订单数
            // Both the title and the right-hand text close the screen.
            case R.id.tv_title:
                finish();
                break;
            case R.id.ll_left:
                // Both arrows stay disabled until the response callback, or loadData when no
                // request is sent, re-enables them. This
                // stops a second click from starting another request from the same date while one
                // is still pending.
                llLeft.setClickable(false);
                llRight.setClickable(false);
                // Steps from the field date, which is the last requested date, not from the text
                // in tvDate.
                newDate = DateUtils.getPreviousDate(date);
                loadData(newDate);
                break;
            case R.id.ll_right:
                llRight.setClickable(false);
                llLeft.setClickable(false);
                // Same as the left arrow, but steps forward one day from the stored date.
                newDate = DateUtils.getNextDate(date);
                loadData(newDate);
                break;
        }
    }

}
