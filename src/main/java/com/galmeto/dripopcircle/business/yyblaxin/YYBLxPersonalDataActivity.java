/*
 * Shows a paged list of the user's own pull-new records, loaded by POST requests.
 * SmartRefreshLayout drives the loading: pull-down resets pageNo to 1 and reloads, and pull-up
 * increments pageNo and loads the next page. Each response goes through loadData's callback into
 * showData. For page 1, showData replaces the adapter's list; for later pages, it appends to it.
 * The shared pageNo field ties these methods together and must match the page being requested. The
 * right-hand title button is shown only when the server's viewFlag is 1, and it opens the
 * whole-store data screen.
 */
package com.galmeto.dripopcircle.business.yyblaxin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.YYBLXDataOwnBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.YYBLxPersonalAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明： 个人拉新数据
 */
@Route(path = "/navigateTo/YYBLxPersonalDataActivity")
public class YYBLxPersonalDataActivity extends BaseActivity {
    public static final String TAG = YYBLxPersonalDataActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_laxin_list)
    RecyclerView rvLaxinList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private View emptyView;
    private TextView footerView;
    /**
     * pageNo is the page being requested, starting at 1. onLoadMore raises it before the request,
     * and onError lowers it again. For example, a failed load of page 3 returns pageNo to 2, so
     * the next pull-up asks for page 3 again.
     */
    private int pageNo=1;
    /**
     * The adapter's backing list. It is replaced, not cleared, whenever page 1 arrives.
     */
    List<YYBLXDataOwnBean.BodyBean.DataBean> dataList = new ArrayList<>();
    private YYBLxPersonalAdapter adapter;

    private void initView() {
        tvTitle.setText("应用宝拉新数据");
        tvRight.setText("全店拉新");

        // Inflated against the RecyclerView's parent to get layout params but not attached. The
        // adapter shows it while the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.bill_empty_view, (ViewGroup) rvLaxinList.getParent(), false);
        TextView textView = emptyView.findViewById(R.id.tv_attention);
        textView.setText("暂无任何拉新记录");

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //加载更多侦听
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        WrapContentLinearLayoutManager manager=new WrapContentLinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvLaxinList.setLayoutManager(manager);

        // Inflated with no parent because showData hands it to the adapter as a footer.
        footerView = (TextView) LayoutInflater.from(this).inflate(R.layout.view_bottom_grey_msg, null);

    }

    /**
     * Sends the current pageNo and handles the reply on the callback. Both refresh and load-more
     * share this path, so pageNo must be set before calling it.
     */
    private void loadData(){
        BaseRequestBean baseRequestBean=BaseRequestBean.getInstance();
        // The object from getInstance is reused, so pageNo is written on each call just before it
        // is serialised to the JSON body.
        baseRequestBean.pageNo=pageNo;
        String json= GsonUtils.getGson().toJson(baseRequestBean);
        PostRequest postRequest=((PostRequest)OkGo.post(ApiUrls.getInstance().yybLxDataOwnUrl).tag(this))
                .isSpliceUrl(true).upJson(json);
        postRequest.execute(new DialogCallback<String>(this,json){
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes onLoadMore's increment so the failed page is retried. Page 1 is never
                // lowered below 1.
                if(pageNo>1){
                    pageNo--;
                }

                // Both spinners are stopped because the failing request may have come from either
                // gesture.
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                YYBLXDataOwnBean qrCodeBeanArrayResult= GsonUtils.getGson().fromJson(response.body(),YYBLXDataOwnBean.class);
                // An unparseable or empty body yields null, and the reply is ignored apart from
                // the already-stopped spinners.
                if(qrCodeBeanArrayResult==null){
                    return;
                }
                // 200 carries data, 499 signs the user out and opens login, and any other status
                // shows the server's message.
                switch (qrCodeBeanArrayResult.getStatus()){
                    case 200:
                        if(qrCodeBeanArrayResult.getBody()==null){
                            break;
                        }
                        YYBLXDataOwnBean.BodyBean body=qrCodeBeanArrayResult.getBody();
                        if(1==body.getViewFlag()){
                            tvRight.setVisibility(View.VISIBLE);
                        }else{
                            tvRight.setVisibility(View.GONE);
                        }
                        List<YYBLXDataOwnBean.BodyBean.DataBean> resultList=body.getData();
                        showData(resultList);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(YYBLxPersonalDataActivity.this, true);
                        break;
                    default:
                        showToast(qrCodeBeanArrayResult.getMessage());
                        break;
                }
            }
        });

    }

    private void showData(List<YYBLXDataOwnBean.BodyBean.DataBean> resultList) {

        // The adapter is created lazily on the first response and bound to dataList, with the
        // empty view and footer attached once.
        if (adapter == null) {
            adapter = new YYBLxPersonalAdapter(R.layout.item_yyb_own_layout, dataList);
            adapter.setEmptyView(emptyView);
            adapter.setFooterView(footerView);
            rvLaxinList.setAdapter(adapter);
        }
        // A null or empty page shows the end-of-data footer text and calls f(false); on page 1 it
        // also clears the list. onRefresh calls f(true) again.
        if (resultList == null || resultList.size() == 0) {
            // An empty first page clears stale rows from an earlier refresh. An empty later page
            // keeps what is already shown.
            if (pageNo == 1) {
                dataList = new ArrayList<>();
                adapter.setNewData(dataList);
            }
            //没有更多数据时，设置显示加载到底了
            footerView.setText("没有更多数据了");
            footerView.setVisibility(View.VISIBLE);
            //置不能上拉状态
            mRefreshLayout.setEnableLoadMore(false);
            return;
        }
        if(pageNo==1) {
            // Only the first item of page 1 is flagged as the head row. Appended pages add no
            // head.
            resultList.get(0).setHead(true);
            dataList=resultList;
            adapter.setNewData(resultList);
            adapter.notifyDataSetChanged();
        }else{
            adapter.addData(resultList);
            adapter.notifyDataSetChanged();
        }
        // Makes the footer visible again after onLoadMore hid it for the duration of the request.
        footerView.setVisibility(View.VISIBLE);

    }

    /**
     * 下拉刷新事件
     * @param refreshlayout
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        // 处理下拉刷新的业务请求
        mRefreshLayout.setEnableLoadMore(true);
        // Resets the footer hint and re-enables pull-up, undoing the end-of-data state that an
        // empty page set.
        footerView.setText("上滑显示更多数据");

        pageNo=1;
        loadData();
    }

    /**
     * 上拉加载事件
     * @param refreshlayout
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        // 处理上拉加载的业务请求
        pageNo++;
        // Increments pageNo first so the request carries the next page number. The footer stays
        // hidden until showData runs.
        loadData();
        footerView.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yyblx_personal_data);
        // Binding must come before initView and loadData, since both touch the bound views.
        ButterKnife.bind(this);
        initView();
        loadData();
    }

    @OnClick({R.id.tv_title,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_right:
                // Opens the whole-store screen by its router path rather than by class.
                ARouter.getInstance().build("/navigateTo/YYBLxAllDataActivity").navigation();
                break;
        }
    }
}
