/*
 * Home screen fragment that shows the signed-in staff member in a collapsing header, with a list
 * of menu, pushed-bill and notice rows below it. Each time the fragment is resumed or shown again,
 * and on pull-to-refresh, loadIndex fires two tagged POST requests. The staff response fills the
 * header, and the index response rebuilds the items list that the adapter renders. An AppBarLayout
 * offset listener swaps between the large header and a small toolbar and fades each one, and it
 * enables pull-to-refresh only when the header is fully expanded. Clicks on list rows and header
 * icons open screens through ARouter paths.
 */
package com.galmeto.dripopcircle.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.bean.CompanyNoticeBean;
import com.galmeto.dripopcircle.bean.HomeDepartmentBean;
import com.galmeto.dripopcircle.bean.IndexBean;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.bean.StaffBean;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;
import com.galmeto.dripopcircle.bean.SysNoticeListBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.HomeMultipleItemAdapter;
import com.galmeto.dripopcircle.ui.base.BaseFragment;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    public static final String TAG = HomeFragment.class.getSimpleName();

    Unbinder unbinder;
    /**
     * Set by the swipe listener before a reload. The index onSuccess then clears items and stops
     * the spinner, so a refresh replaces the rows rather than appending to them.
     */
    private Boolean isRefreshing = false;
    /**
     * The same list instance is handed to the adapter in initViews, so changing it and then
     * calling notifyDataSetChanged is how the rendered rows change. It is null until the first
     * initViews.
     */
    private List<MultiItemEntity> items;
    private HomeMultipleItemAdapter adapter;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated only on the first call and reused afterwards. Binding and initViews
        // still run on every call, so each returned view gets fresh bindings, a new items list, a
        // new adapter and new listeners.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ViewUtils.prepareView(rootView, R.id.fragment_home);
        }
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Coming back into view discards the current rows and reloads both the header and the
        // list. Nothing is fetched when the fragment is hidden.
        if(!hidden){
            if (items != null) {
                items.clear();
            }
            loadIndex();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Starts the staff request and the index request together. Both are tagged with this fragment
     * so onDestroy can cancel them, and each callback parses the body with Gson and branches on
     * the status field.
     */
    private void loadIndex(){
        loadUserInfo();
        OkGo.<String>post(AppConfig.getInstance().indexUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(mContext,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        Log.d(TAG, response.body());
                        IndexBean indexBean = null;
                        try {
                            // A body that does not parse as IndexBean leaves indexBean null, so
                            // the status switch is skipped and the list keeps whatever it held.
                            indexBean = gson.fromJson(response.body(), IndexBean.class);
                        } catch (JsonSyntaxException e) {
                            com.b.a.b.a(mContext, "数据格式异常，请下拉刷新!", 1000);
                        }
                        if (indexBean != null) {
                            switch (indexBean.getStatus()) {
                                case 200:
                                    // For a refresh, the rows are cleared only here, once a
                                    // successful response has arrived, so a failed refresh leaves
                                    // the old rows on screen. For resume and unhide, the list was
                                    // already cleared before the request was sent.
                                    if (isRefreshing) {
                                        items.clear();
                                        mSwipeToLoadLayout.setRefreshing(false);
                                        isRefreshing = false;
                                    }
                                    List<CommonMenuListBean> menuList = indexBean.getBody().getMenuList();
                                    HomeDepartmentBean departmentBean = new HomeDepartmentBean(menuList);
                                    List<CompanyNoticeBean> companyNoticeList = indexBean.getBody().getCompanyNoticeList();
                                    List<SysNoticeListBean> sysNoticeList = indexBean.getBody().getSysNoticeList();
                                    SysMsgDtoBean sysMsgDto = indexBean.getBody().getSysMsgDto();
                                    // Row order is what onItemClick indexes into: the menu row
                                    // (only when the menu list is non-empty), then the system
                                    // message if present, then company notices, then platform
                                    // notices.
                                    if (menuList != null && menuList.size() > 0) {
                                        items.add(departmentBean);
                                    }
                                    if (sysMsgDto != null) {
                                        items.add(sysMsgDto);
                                    }
                                    items.addAll(companyNoticeList);
                                    items.addAll(sysNoticeList);
                                    adapter.notifyDataSetChanged();
                                    //更新红点
                                    updateRedDot(indexBean.getBody().getIsView());
                                    break;
                                // Status 499 goes to SessionUtils.onSessionInvalid instead of
                                // showing content. Any other non-200 status passes the server
                                // message to the same call used for parse errors.
                                case 499:
                                    SessionUtils.onSessionInvalid(mContext, true);
                                    break;
                                default:
                                    com.b.a.b.a(mContext, indexBean.getMessage(), 1000);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Resets the spinner only when the layout is still bound and its b() check
                        // holds. isRefreshing stays true, so the next successful index response
                        // clears the list before filling it.
                        if (mSwipeToLoadLayout != null && mSwipeToLoadLayout.b()) {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload as onHiddenChanged: onResume runs when the fragment resumes with its host,
        // while onHiddenChanged runs when it is shown or hidden.
        if (items != null) {
            items.clear();
        }
        loadIndex();
    }

    /**
     * Creates a new items list and adapter, then wires the list, pull-to-refresh and header
     * listeners. It must run before any loadIndex callback, because those callbacks add to items
     * and notify the adapter.
     */
    private void initViews() {
        collspsingToolbarLayout.setStatusBarScrimColor(getResources().getColor(R.color.color_208fec));
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        items = new ArrayList<>();
        adapter = new HomeMultipleItemAdapter(items, mContext);
        swipeTarget.setAdapter(adapter);
        swipeTarget.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position + 1 <= size check keeps items.get in range. The switch casts each
                // row by its item type. Type 1 is a SysMsgDtoBean whose relId goes through
                // Long.parseLong, which throws NumberFormatException for non-numeric text. Types 2
                // and 3 open the web screen only when the notice has a link URL, and other types
                // do nothing.
                if (items.size() != 0) {
                    if (position + 1 <= items.size()) {
                        MultiItemEntity multiItemEntity = items.get(position);//entity 多类型
                        int itemType = multiItemEntity.getItemType();
                        switch (itemType) {
                            case 1://单据推送
                                long relId = Long.parseLong(((SysMsgDtoBean) multiItemEntity).getRelId());
                                ARouter.getInstance().build("/navigateTo/billDetailActivity").withLong("orderId", relId).navigation();
                                break;
                            case 2://公司公告
                                String linkUrl = ((CompanyNoticeBean) multiItemEntity).getLinkUrl();
                                if (linkUrl != null) {
                                    ARouter.getInstance().build("/navigateTo/webActivity").withString("linkUrl", linkUrl).navigation();
                                }
                                break;
                            case 3://平台公告
                                String linkUrl1 = ((SysNoticeListBean) multiItemEntity).getLinkUrl();
                                if (linkUrl1 != null) {
                                    ARouter.getInstance().build("/navigateTo/webActivity").withString("linkUrl", linkUrl1).navigation();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        mSwipeToLoadLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Marks the load as a refresh so the index onSuccess clears items before appending
                // the new response.
                isRefreshing = true;
                loadIndex();
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Log.d(TAG, "onOffsetChanged: vertcaloffset = " + verticalOffset + "ScrollRange = " + appBarLayout.getTotalScrollRange());
                // Returns early if any of these bound views is null, so the later steps only touch
                // bound views. verticalOffset is 0 when the header is fully expanded and reaches
                // minus the total scroll range when it is fully collapsed.
                if (mToolbar2 == null || mToolbar1 == null || mSwipeToLoadLayout == null) {
                    return;
                }
                // The fully expanded state is the only one that enables pull-to-refresh, and it
                // draws the large header fully opaque.
                if (verticalOffset == 0) {//完全张开
                    if (mToolbar1 != null && mToolbar2 != null) {
                        mToolbar1.setVisibility(View.VISIBLE);
                        mToolbar2.setVisibility(View.GONE);
                    }
                    setHeaderAlpha(255);
                    if (mSwipeToLoadLayout != null) {
                        mSwipeToLoadLayout.setEnabled(true);
                    }

                    LogUtils.log("----完全张开", "true");
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {//收缩
                    if (mToolbar1 != null && mToolbar2 != null) {
                        mToolbar1.setVisibility(View.GONE);
                        mToolbar2.setVisibility(View.VISIBLE);
                    }
                    setSmallIconAlpha(255);
                    if (mSwipeToLoadLayout != null) {
                        mSwipeToLoadLayout.setEnabled(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    LogUtils.log("----收缩", "false");
                } else {
                    if (mSwipeToLoadLayout != null) {
                        mSwipeToLoadLayout.setEnabled(false);
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                    LogUtils.log("----other", "false");
                    // In between, the first 255 pixels of scroll fade the large header by one
                    // alpha step per pixel. Past that point alpha goes negative and the small
                    // icons fade in. Example with a total scroll range of 500: offset -100 gives
                    // header alpha 155. Offset -300 gives alpha -45, so iconAlpha = 45 * 255 /
                    // (500 - 255), about 46. At -500 the formula reaches 255, which matches the
                    // collapsed branch.
                    int alpha = 255 - Math.abs(verticalOffset);//逐步透明
                    if (alpha < 0) {
                        Log.d("alpha", alpha + "");
                        mToolbar1.setVisibility(View.GONE);
                        mToolbar2.setVisibility(View.VISIBLE);
                        //设置三个小图标透明度
                        //收缩状态未完全下去
                        int iconAlpha = (int) (Math.abs(alpha) * (255f / (appBarLayout.getTotalScrollRange()
                                - 255)));
                        setSmallIconAlpha(iconAlpha);
                    } else {
                        mToolbar1.setVisibility(View.VISIBLE);
                        mToolbar2.setVisibility(View.GONE);
                        //张开状态为起始
                        setHeaderAlpha(alpha);
                    }
                }
            }
        });
    }

    /**
     * Posts to the staff URL and, on status 200, passes the body's UserBean to showUserInfo. Parse
     * failures, status 499 and other statuses are handled the same way as in loadIndex.
     */
    private void loadUserInfo() {
        OkGo.<String>post(AppConfig.getInstance().staffUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(mContext,"") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StaffBean staffBean = null;
                        try {
                            staffBean = new Gson().fromJson(response.body(), StaffBean.class);
                        } catch (JsonSyntaxException e) {
                            com.b.a.b.a(mContext, "数据格式异常，请下拉刷新!", 1000);
                        }
                        if (staffBean != null) {
                            switch (staffBean.getStatus()) {
                                case 200:
                                    UserBean userBean = staffBean.getBody();
                                    showUserInfo(userBean);
                                    break;
                                case 499:
                                    SessionUtils.onSessionInvalid(mContext, true);
                                    break;
                                default:
                                    com.b.a.b.a(mContext, staffBean.getMessage(), 1000);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Loads the avatar with Glide into ivUserHead and builds the name line as
     * realname(shortName-postName); for example "A", "B" and "C" give "A(B-C)" before
     * StringUtils.toDisplayText. A null userBean leaves the header unchanged, and any exception
     * while filling it is printed and swallowed.
     */
    private void showUserInfo(UserBean userBean) {
        if (userBean != null) {
            try {
                String resourcePath = userBean.getHeadimgUrl();
                Glide.with(this).load(resourcePath).a(R.mipmap.headportrait).d().into(ivUserHead);
                String userName = userBean.getRealname();
                String shortName = userBean.getShortName();
                String postName = userBean.getPostName();
                tvUserInfo.setText(StringUtils.toDisplayText(userName + "(" + shortName + "-" + postName + ")"));
            } catch (Exception mE) {
                mE.printStackTrace();
            }
        }
    }

    /**
     * Fades the large header with alpha from 0 (transparent) to 255 (opaque). The value is mapped
     * to 0..1 for the avatar view, used as the alpha of the white user text, and set directly on
     * the red-dot and message drawables.
     */
    public void setHeaderAlpha(int alpha) {
        ivUserHead.setAlpha(alpha / 255f);
        tvUserInfo.setTextColor(Color.argb(alpha, 255, 255, 255));
        ivRedDot.getDrawable().setAlpha(alpha);
        ivMsg.getDrawable().setAlpha(alpha);
    }

    /**
     * Fades the three small toolbar icons by setting their drawables' alpha, from 0 (transparent)
     * to 255 (opaque).
     */
    public void setSmallIconAlpha(int alpha) {
        smallCashierDesk.getDrawable().setAlpha(alpha);
        smallBillDetail.getDrawable().setAlpha(alpha);
        ivSmallMsg.getDrawable().setAlpha(alpha);
    }

    /**
     * An isView of null or 0 shows the red dot and 1 hides it. Any other value leaves the current
     * visibility unchanged.
     */
    private void updateRedDot(Integer isView) {
        try {
            if (isView == null || isView == 0) {
                ivRedDot.setVisibility(View.VISIBLE);
            } else if (1 == isView) {
                ivRedDot.setVisibility(View.INVISIBLE);
            }
        } catch (Exception mE) {
            mE.printStackTrace();
        }
    }

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout collspsingToolbarLayout;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.toolbar1)
    View mToolbar1;
    @BindView(R.id.toolbar2)
    View mToolbar2;
    @BindView(R.id.swipeToLoadLayout)
    SwipeRefreshLayout mSwipeToLoadLayout;//下拉刷新
    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;//toolbar变换
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;//列表
    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;//红点
    @BindView(R.id.iv_scale_cashier_desk)
    ImageView smallCashierDesk;//小收银台
    @BindView(R.id.iv_scale_bill_detail)
    ImageView smallBillDetail;//小单据
    @BindView(R.id.iv_msg)
    ImageView ivMsg;//消息图标
    @BindView(R.id.iv_scale_msg)
    ImageView ivSmallMsg;//小消息图标
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.fragment_home)
    CoordinatorLayout mCoordHome;
    @BindView(R.id.tv_cashier_desk)
    TextView tvCashierDesk;
    @BindView(R.id.tv_bill_detail)
    TextView tvBillDetail;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Cancels pending OkGo requests tagged with this fragment, which covers both requests
        // started by loadIndex.
        OkGo.getInstance().cancelTag(this);//取消请求
        super.onDestroy();
    }

    /**
     * Each small collapsed-toolbar icon shares a case with its expanded-header counterpart, so
     * both open the same ARouter path. The user block opens the personal info screen.
     */
    @OnClick({R.id.iv_scale_cashier_desk, R.id.iv_scale_bill_detail, R.id.iv_scale_msg,
            R.id.tv_cashier_desk, R.id.tv_bill_detail, R.id.rl_user_info, R.id.rl_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scale_cashier_desk://小收银台
            case R.id.tv_cashier_desk:
                ARouter.getInstance().build("/navigateTo/cashierActivity").navigation();
                break;
            case R.id.iv_scale_bill_detail://小单据
            case R.id.tv_bill_detail:
                ARouter.getInstance().build("/navigateTo/billListActivity").navigation();
                break;
            case R.id.iv_scale_msg://小消息
            case R.id.rl_msg:
                ARouter.getInstance().build("/navigateTo/messageCenterActivity").navigation();
                break;
            case R.id.rl_user_info:
                ARouter.getInstance().build("/navigateTo/personalInfoActivity").navigation();
                break;
        }
    }
}
