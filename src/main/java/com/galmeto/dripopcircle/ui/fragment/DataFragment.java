/*
 * Loads and shows the data tab from two posted JSON requests. The bill total for the chosen day
 * fills the receive and refund sums, the channel list and the all-store entry. The data menu fills
 * a four-column grid. The chosen day lives in date, which the previous, next and today controls
 * move before asking for the total again. Both responses follow one pattern: status 200 shows the
 * body, 499 ends the session, and anything else toasts the server's message.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.DataMenuBean;
import com.galmeto.dripopcircle.bean.UserBillTotalBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.route.LinkRouter;
import com.galmeto.dripopcircle.ui.adapter.DataBillTypeAdapter;
import com.galmeto.dripopcircle.ui.adapter.DataLxAdapter;
import com.galmeto.dripopcircle.ui.base.BaseFragment;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * The data tab: the day's receipts and refunds in total and per pay channel, with the previous and
 * next day, and the data menu whose entries open their pages.
 */
public class DataFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveAmount;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundAmount;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_receipt)
    LinearLayout llReceipt;
    @BindView(R.id.recycleView)
    RecyclerView rvBillType;
    @BindView(R.id.tv_all_store_data)
    TextView tvAllStoreData;
    @BindView(R.id.tv_bill_detail)
    TextView tvBillDetail;
    /**
     * Set by the bind in each onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private DataBillTypeAdapter billTypeAdapter;
    private DataLxAdapter menuAdapter;
    /** The day shown, "yyyy-MM-dd". */
    private String date;

    public static DataFragment newInstance() {
        return new DataFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so when the view is rebuilt the same view is
        // bound again rather than inflated anew.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_data, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // date is reset before the first load so the total starts on today; it must be set before
        // loadBillTotal, which writes it into the request and the date label.
        date = DateUtils.getCurrentDate();
        loadBillTotal();
        loadDataMenu();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadBillTotal();
            loadDataMenu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initView() {
        billTypeAdapter = new DataBillTypeAdapter(R.layout.item_data_bill_type, null);
        // Both adapters start with null data and are filled by setNewData when the responses
        // arrive.
        rvBillType.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        rvBillType.setAdapter(billTypeAdapter);
        menuAdapter = new DataLxAdapter(R.layout.item_data_menu, null);
        menuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuClick(position));
        rvData.setLayoutManager(new GridLayoutManager(activity, 4));
        rvData.setAdapter(menuAdapter);
    }

    private void onMenuClick(int position) {
        DataMenuBean.BodyBean.DataBean menu = menuAdapter.getItem(position);
        if (menu != null) {
            // The menu's link and name go to LinkRouter, which decides which page opens; a
            // position with no item is skipped.
            LinkRouter.getInstance().openLink(getActivity(), menu.getLink(), null, menu.getName());
        }
    }

    @OnClick({R.id.tv_before, R.id.tv_date, R.id.tv_next, R.id.tv_all_store_data, R.id.tv_bill_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                // Moving back has no lower limit here.
                date = DateUtils.getPreviousDate(date);
                loadBillTotal();
                break;
            case R.id.tv_next:
                // No day after today has receipts.
                if (date.compareTo(DateUtils.getCurrentDate()) < 0) {
                    // Dates are zero-padded yyyy-MM-dd strings, so compareTo orders them like the
                    // days themselves; on today the tap does nothing.
                    date = DateUtils.getNextDate(date);
                    loadBillTotal();
                }
                break;
            case R.id.tv_date:
                // Tapping the date jumps back to today.
                date = DateUtils.getCurrentDate();
                loadBillTotal();
                break;
            case R.id.tv_all_store_data:
                // The store and bill detail entries open their screens by route path, with no
                // extras.
                ARouter.getInstance().build("/navigateTo/DataFormActivity").navigation();
                break;
            case R.id.tv_bill_detail:
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();
                break;
            default:
                break;
        }
    }

    private void loadBillTotal() {
        tvDate.setText(date);
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        // Start and end are the same day, so the total covers exactly that one day.
        requestBean.startDate = date;
        requestBean.endDate = date;
        String json = GsonUtils.getGson().toJson(requestBean);
        // The same JSON is handed to DialogCallback as well as sent as the body; the tag ties the
        // request to this fragment so OkGo can cancel it by that tag.
        OkGo.<String>post(ApiUrls.getInstance().userBillTotalUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(activity, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UserBillTotalBean bean = GsonUtils.getGson().fromJson(response.body(), UserBillTotalBean.class);
                        // An empty response makes Gson return null, which is ignored.
                        if (bean == null) {
                            return;
                        }
                        switch (bean.getStatus()) {
                            case 200:
                                showBillTotal(bean.getBody());
                                break;
                            // 499 means the login is no longer valid: the stored user and token
                            // are cleared and login opens with the expired tip.
                            case 499:
                                AppUtils.logoutAndGoToLogin(activity, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showBillTotal(UserBillTotalBean.BodyBean body) {
        if (body == null) {
            return;
        }
        tvReceiveAmount.setText(StringUtils.safeString(body.getPayMoneyTotalText()));
        tvRefundAmount.setText(StringUtils.safeString(body.getRefundMoneyTotalText()));
        // Only a user who may see every store's data gets the entry to it.
        Integer permission = body.getPermission();
        // permission is boxed: null or any value but 1 hides the entry, so a missing field counts
        // as no permission.
        tvAllStoreData.setVisibility(permission != null && permission == 1 ? View.VISIBLE : View.GONE);
        // The channel totals replace whatever the list showed for the previous day.
        billTypeAdapter.setNewData(body.getChannelTypeTotalList());
    }

    private void loadDataMenu() {
        OkGo.<String>post(ApiUrls.getInstance().dataMenuUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(activity, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DataMenuBean bean = GsonUtils.getGson().fromJson(response.body(), DataMenuBean.class);
                        if (bean == null) {
                            return;
                        }
                        switch (bean.getStatus()) {
                            case 200:
                                // A missing body hands null to setNewData, which this adapter
                                // takes as an empty menu.
                                List<DataMenuBean.BodyBean.DataBean> menus = bean.getBody() == null ? null : bean.getBody().getData();
                                menuAdapter.setNewData(menus);
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(activity, true);
                                break;
                            default:
                                showToast(bean.getMessage());
                                break;
                        }
                    }
                });
    }

    private void showToast(String msg) {
        // Uses the host activity captured in onAttach as the toast's context.
        android.widget.Toast.makeText(activity, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
