/*
 * Binds the home screen's list of mixed rows: notices, announcements, a banner carousel, a
 * scrolling marquee, menu grids and an activity image. Each row's item type picks a layout and the
 * bean class the item is cast to. Taps on menu grid cells go to the hosting fragment through
 * CheckMenuInterface. Taps on banner, marquee and activity ads open a web page through ARouter and
 * report the click with postClickRecord. Banner page changes, marquee changes and activity-row
 * attaches add to per-ad exposure tallies, which takeExposureCounts returns merged and then
 * clears. As a drag/swipe target, onMove reorders the backing list (the last row stays put) and
 * onSwiped removes a row.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import common.ui.toast.ToastHelper;
import com.lzy.okgo.OkGo;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.ActivityAreaListBean;
import com.galmeto.dripopcircle.bean.ActivityListBean;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CashMenuListBean;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.bean.CompanyNoticeBean;
import com.galmeto.dripopcircle.bean.HotMenuListBean;
import com.galmeto.dripopcircle.bean.OtherMenuListBean;
import com.galmeto.dripopcircle.bean.ResultBean;
import com.galmeto.dripopcircle.bean.RollBean;
import com.galmeto.dripopcircle.bean.RollListBean;
import com.galmeto.dripopcircle.bean.SlipBean;
import com.galmeto.dripopcircle.bean.SlipListBean;
import com.galmeto.dripopcircle.bean.SpreadMenuListBean;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;
import com.galmeto.dripopcircle.bean.SysNoticeListBean;
import com.galmeto.dripopcircle.callback.CheckMenuInterface;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.MyItemTouchCallback;
import com.galmeto.dripopcircle.ui.fragment.NewHomeFragment;
import com.galmeto.dripopcircle.utils.GlideImageLoader;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.DateUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.widget.NewMarqueeView.MarqueeLayout;
import com.galmeto.dripopcircle.widget.NewMarqueeView.MarqueeLayoutAdapter;
import com.youth.banner.Banner;

import androidx.annotation.Nullable;



import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 首页Adapter
 */
public class NewHomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {
    /**
     * Host activity held as a Context. Bindings use it for grid layout managers and Glide, and
     * postClickRecord casts it to Activity, so it must be an Activity.
     */
    private Context context;

    private GridLayoutManager layoutManager;

    /**
     * Assigned the same list instance that is given to super, so onMove and onSwiped change the
     * rows the adapter actually displays.
     */
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Receives every menu-grid tap from item types 4, 8, 9 and 10; the constructor sets it from
     * the hosting fragment.
     */
    private CheckMenuInterface menuCallback;

    //key banner id; value 曝光的次数
    private HashMap<Long, Integer> bannerExposureCounts = new HashMap<>();
    /**
     * Marquee and activity-image exposure tallies, keyed by ad id like the banner map above;
     * takeExposureCounts drains all three together.
     */
    private HashMap<Long, Integer> marqueeExposureCounts = new HashMap<>();
    private HashMap<Long, Integer> activityExposureCounts = new HashMap<>();

    /**
     * Only the banner page listener checks this flag, so setStatEnabled(false) stops banner
     * counting while marquee and activity counts keep adding up.
     */
    private boolean statEnabled = true;

    /**
     * Nested grid adapters keyed by the outer item type (4, 8, 9, 10). Each is created on first
     * bind and reused on later binds, so rebinding a menu row replaces its data instead of
     * building a new adapter.
     */
    private HashMap<Integer, Object> adapterCache = new HashMap<>(10);


    /**
     * Maps each item type to a layout. The ids must match getItemType of the beans in the list,
     * because convert casts by type. Types 2, 3 and 5 share the announcement layout, and 4, 8 and
     * 10 share the department grid layout.
     */
    public NewHomeMultipleItemAdapter(List<MultiItemEntity> data, FragmentActivity mFragmentActivity, NewHomeFragment homeFragment) {
        super(data);
        this.context = mFragmentActivity;
        this.data = data;
        menuCallback = homeFragment;
        addItemType(1, R.layout.item_home_notice_layout);
        addItemType(2, R.layout.item_home_accouncement_layout);
        addItemType(3, R.layout.item_home_accouncement_layout);
        addItemType(5, R.layout.item_home_accouncement_layout);
        addItemType(7, R.layout.item_banner_layout);
        addItemType(6, R.layout.item_marquee_layout);
        addItemType(9, R.layout.item_home_hot_layout);
        addItemType(4, R.layout.item_home_department_layout);
        addItemType(8, R.layout.item_home_department_layout);
        addItemType(10, R.layout.item_home_department_layout);
        addItemType(11, R.layout.item_home_activity_layout);
    }


    /**
     * Opens the web page and records the click only when both the ad id and the link are present;
     * the View argument is not read.
     */
    private void openActivityLink(Long adId, String linkUrl, View v) {

        if (adId == null || TextUtils.isEmpty(linkUrl)) {
            return;
        }

        ARouter.getInstance().build("/navigateTo/activityWebActivity").withString("linkUrl", linkUrl).navigation();
        postClickRecord(AppConstants.CLICK_ITEM_TYPE, AppConstants.DEFAULT_DATA_TYPE, adId);
    }

    //跑马灯点击
    private void onRollItemClick(List data, View view, int position) {


        // position + 1 <= size means position < size, so a stale position after the list shrinks
        // is ignored. For example, size 3 accepts positions 0 to 2.
        if (0 != data.size() && position + 1 <= data.size()) {

            RollBean rollBean = (RollBean) data.get(position);
            String linkUrl = rollBean.getLinkUrl();
            Long adId = rollBean.getAdId();
            // Unlike banner taps, there is no login check here, and the click is always recorded
            // with the default data type.
            if (!TextUtils.isEmpty(linkUrl) && adId != null) {
                ARouter.getInstance().build("/navigateTo/activityWebActivity").withString("linkUrl", linkUrl).navigation();
                postClickRecord(AppConstants.CLICK_ITEM_TYPE, AppConstants.DEFAULT_DATA_TYPE, adId);
            }
        }

    }

    /**
     * The marquee change listener calls this with a one-based position, so position 1 counts
     * rollList[0]. Positions past the end return without counting: with size 3 and position 4,
     * index 3 is greater than 2.
     */
    private void countRollExposure(List rollList, int position) {

        if (position - 1 > rollList.size() - 1) return;
        RollBean bannerData = (RollBean) rollList.get(position - 1);
        Long adId = bannerData.getAdId();
        Integer count = marqueeExposureCounts.get(adId);
        count = (count == null) ? 0 : count;
        marqueeExposureCounts.put(adId, count + 1);

    }

    //轮播点击
    private void onSlipItemClick(List bannerList, int position) {
        if (0 != bannerList.size() && position + 1 <= bannerList.size()) {


            SlipBean slipBean = (SlipBean) bannerList.get(position);
            String linkUrl = slipBean.getLinkUrl();
            int isToken = slipBean.getIsToken();
            Long adId = slipBean.getAdId();

            Integer dataType;

            // An idFlag of 1 records the click as FLAGGED_DATA_TYPE; null or any other value uses
            // DEFAULT_DATA_TYPE.
            Integer idFlag = slipBean.getIdFlag();

            if (null != idFlag && 1 == idFlag) {
                dataType = AppConstants.FLAGGED_DATA_TYPE;
            } else {
                dataType = AppConstants.DEFAULT_DATA_TYPE;
            }


            // Both the link and the ad id are required. isToken 0 opens the page directly, 1 needs
            // a stored token, and any other value opens nothing.
            if (!TextUtils.isEmpty(linkUrl) && adId != null) {
                String token = SignUtils.getToken();
                //非登录状态可用
                if (0 == isToken) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity").withString("linkUrl", linkUrl).navigation();

                    postClickRecord(AppConstants.CLICK_ITEM_TYPE, dataType, adId);
                } else if (1 == isToken) {
                    //登录后才可用，但 token是空的
                    if (TextUtils.isEmpty(token)) {
                        // Without a token the page is not opened and no click is recorded.
                        ToastHelper.show("用户登录状态已失效，请重新登录!");
                    } else {
                        // The token is appended with "&" after an existing query, else with "?", so "…?id=3" becomes "…?id=3&token=abc".
                        String fullHttpLinkUrl = linkUrl + (linkUrl.contains("?") ? "&" : "?") + "token=" + token;
                        ARouter.getInstance().build("/navigateTo/activityWebActivity").withString("linkUrl", fullHttpLinkUrl).navigation();
                        postClickRecord(AppConstants.CLICK_ITEM_TYPE, dataType, adId);
                    }
                }
            }
        }
    }


    //点击收银工具
    private void onCashMenuClick(List list, BaseQuickAdapter adapter, View view, int position) {

        // All four menu handlers share one shape: a guarded index into the list captured at bind
        // time, forwarded to menuCallback.checkMenuClick. Only the list and the position are read.
        if (0 != list.size() && position + 1 <= list.size()) {
            CommonMenuListBean menuInfo = (CommonMenuListBean) list.get(position);
            menuCallback.checkMenuClick(menuInfo);
        }

    }

    //点击热门功能
    private void onHotMenuClick(List list, BaseQuickAdapter adapter, View view, int position) {
        if (0 != list.size() && position + 1 <= list.size()) {
            CommonMenuListBean menuInfo = (CommonMenuListBean) list.get(position);
            menuCallback.checkMenuClick(menuInfo);
        }
    }

    //点击推广工具
    private void onSpreadMenuClick(List list, BaseQuickAdapter adapter, View view, int position) {

        if (0 != list.size() && position + 1 <= list.size()) {
            CommonMenuListBean menuInfo = (CommonMenuListBean) list.get(position);
            menuCallback.checkMenuClick(menuInfo);
        }
    }

    //点击其他功能
    private void onOtherMenuClick(List list, BaseQuickAdapter adapter, View view, int position) {

        if (0 != list.size() && position + 1 <= list.size()) {
            CommonMenuListBean menuInfo = (CommonMenuListBean) list.get(position);
            menuCallback.checkMenuClick(menuInfo);
        }

    }

    /**
     * Called for each bound row. The view type picks the branch and the item is cast to the bean
     * registered for it, so a mismatched bean throws ClassCastException; unlisted types bind
     * nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            //系统消息
            case 1:
                SysMsgDtoBean bean = (SysMsgDtoBean) item;
                // tv_more_notice is registered as a child click, so its taps reach the adapter's
                // item-child click listener rather than code in this class.
                helper.setText(R.id.tv_title, bean.getServiceTypeText()).
                        setText(R.id.tv_date_time, bean.getCreateTime()).
                        setText(R.id.tv_money_num, bean.getMoney()).
                        setText(R.id.tv_result, bean.getTypeText()).
                        setText(R.id.tv_pay_method, bean.getContent()).
                        setText(R.id.tv_order_source, bean.getMsgRemark()).
                        addOnClickListener(R.id.tv_more_notice);

                break;
            //公司代表公告
            case 2:
                CompanyNoticeBean compBean = (CompanyNoticeBean) item;
                // Glide is bound to the application context, so the load follows the application's
                // lifetime rather than the activity's; dontAnimate skips the fade.
                Glide.with(App.getInstance().getApplicationContext()).load(compBean.getImgUrl()).apply(new RequestOptions().dontAnimate()).into((ImageView) helper.getView(R.id.iv_announcement_content));
                ((SuperTextView) helper.getView(R.id.stv_title)).setLeftString(compBean.getTitle()).setRightString(compBean.getStartTime());
                break;
            //公告
            case 5:
                // Type 5 sets only the left title and no right-hand time.
                ActivityListBean activityListBean = (ActivityListBean) item;
                Glide.with(App.getInstance().getApplicationContext()).load(activityListBean.getImgUrl()).apply(new RequestOptions().dontAnimate()).into((ImageView) helper.getView(R.id.iv_announcement_content));
                ((SuperTextView) helper.getView(R.id.stv_title)).setLeftString(activityListBean.getTitle());
                break;
            //其他公告
            case 3:
                SysNoticeListBean sysNoticeListBean = (SysNoticeListBean) item;
                Glide.with(App.getInstance().getApplicationContext()).load(sysNoticeListBean.getImgUrl()).apply(new RequestOptions().dontAnimate()).into((ImageView) helper.getView(R.id.iv_announcement_content));
                ((SuperTextView) helper.getView(R.id.stv_title)).setLeftString(sysNoticeListBean.getTitle()).setRightString(sysNoticeListBean.getStartTime());
                break;
            //收银工具
            case 4:
                CashMenuListBean cashMenu = (CashMenuListBean) item;
                // The body list feeds the 4-column grid and is also captured by the click lambda,
                // so tap positions index the same list the grid shows.
                List cashMenuList = cashMenu.getBody();

                RecyclerView rvCashMenu = (RecyclerView) helper.getView(R.id.rv_home_department);
                helper.setText(R.id.tv_item_title, "收银工具");
                rvCashMenu.setLayoutManager(new GridLayoutManager(context, 4));

                HomeDepartmentAdapter cashAdapter = (HomeDepartmentAdapter) adapterCache.get(4);

                if (cashAdapter == null) {
                    cashAdapter = new HomeDepartmentAdapter(R.layout.item_home_gridview_layout, null);
                    adapterCache.put(4, cashAdapter);
                }

                // setNewData replaces the rows of the cached adapter. The listener is set again on
                // every bind so that it captures this bind's list.
                cashAdapter.setNewData(cashMenuList);

                cashAdapter.setOnItemClickListener((adapter, v, position) -> {
                    this.onCashMenuClick(cashMenuList, adapter, v, position);
                });

                rvCashMenu.setAdapter(cashAdapter);

                break;
            //推广工具
            case 8:
                SpreadMenuListBean spreadMenu = (SpreadMenuListBean) item;
                List spreadList = spreadMenu.getBody();

                RecyclerView spreadRv = (RecyclerView) helper.getView(R.id.rv_home_department);

                helper.setText(R.id.tv_item_title, "推广任务");
                spreadRv.setLayoutManager(new GridLayoutManager(context, 4));

                HomeDepartmentAdapter adapter = (HomeDepartmentAdapter) adapterCache.get(8);
                if (adapter == null) {
                    adapter = new HomeDepartmentAdapter(R.layout.item_home_gridview_layout, null);
                    adapterCache.put(8, adapter);
                }
                adapter.setNewData(spreadList);
                adapter.setOnItemClickListener((adapter1, v, position) -> {
                    this.onSpreadMenuClick(spreadList, adapter1, v, position);
                });
                spreadRv.setAdapter(adapter);

                break;
            //热门功能
            case 9:
                // Type 9 sets no section title and uses HomeHotAdapter with its own cell layout,
                // cached under key 9.
                HotMenuListBean hotMenu = (HotMenuListBean) item;
                List hotList = hotMenu.getBody();
                RecyclerView hotRv = (RecyclerView) helper.getView(R.id.rv_home_department);
                hotRv.setLayoutManager(new GridLayoutManager(context, 4));

                HomeHotAdapter adapter1 = (HomeHotAdapter) adapterCache.get(9);
                if (adapter1 == null) {
                    adapter1 = new HomeHotAdapter(R.layout.item_home_hot_gridview_layout, null);
                    adapterCache.put(9, adapter1);
                }

                adapter1.setNewData(hotList);
                adapter1.setOnItemClickListener((adapter2, v, position) -> {
                    this.onHotMenuClick(hotList, adapter2, v, position);
                });
                hotRv.setAdapter(adapter1);

                break;
            //其他功能
            case 10:
                OtherMenuListBean otherMenu = (OtherMenuListBean) item;
                List otherList = otherMenu.getBody();

                RecyclerView otherRv = (RecyclerView) helper.getView(R.id.rv_home_department);
                helper.setText(R.id.tv_item_title, "其他功能");
                otherRv.setLayoutManager(new GridLayoutManager(context, 4));

                // Same cache-and-rebind pattern as types 4 and 8, under key 10.
                HomeDepartmentAdapter adapter2 = (HomeDepartmentAdapter) adapterCache.get(10);
                if (adapter2 == null) {
                    adapter2 = new HomeDepartmentAdapter(R.layout.item_home_gridview_layout, null);
                    adapterCache.put(10, adapter2);
                }

                adapter2.setNewData(otherList);

                adapter2.setOnItemClickListener((adapter3, v, position) -> {
                    this.onOtherMenuClick(otherList, adapter3, v, position);
                });

                otherRv.setAdapter(adapter2);


                break;

            case 7:
                //轮播广告
                SlipListBean slipListBean = (SlipListBean) item;

                Banner banner = (Banner) helper.getView(R.id.banner);
                banner.setImageLoader(new GlideImageLoader());

                List<String> images = new ArrayList<>();

                List<SlipBean> bannerList = slipListBean.getBody();
                for (int i = 0; i < bannerList.size(); i++) {
                    images.add(bannerList.get(i).getImgUrl());

                    Integer idFlag = bannerList.get(i).getIdFlag();

                    // Only the first slide gets a starting count, and only when its idFlag is
                    // non-null and not 1. put sets that count to 1, replacing any count already
                    // held for the ad, while first slides with a flag of 1 or null start
                    // uncounted.
                    if (i == 0 && idFlag != null && idFlag != 1) {
                        bannerExposureCounts.put(bannerList.get(i).getAdId(), 1);
                    }

                }

                // The banner's click position indexes bannerList directly.
                banner.setOnBannerListener(position -> onSlipItemClick(bannerList, position));

                //页面滚动监听，可以估算读取 item 的上报系数
                final long[] mLastStatExposureTime = {0};
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {

                        long mCurrentChangeTime = DateUtils.getCurrentTime();
                        boolean isAttachedWindow = banner.isAttachedToWindow();
                        boolean m_isAppInBackground = App.getInstance().isInBackground;

                        // A page change counts only if more than 1000 has passed, in
                        // DateUtils.getCurrentTime units, since the last throttled change. The
                        // stamp moves before the attach, statEnabled and background checks, so a
                        // skipped change still restarts the window. Example: changes at 5000, 5600
                        // and 6200 count the first, drop the second (600 later) and count the
                        // third (1200 after 5000).
                        if (mCurrentChangeTime - mLastStatExposureTime[0] > 1000) {
                            mLastStatExposureTime[0] = mCurrentChangeTime;
                            if (isAttachedWindow && statEnabled && !m_isAppInBackground) {
                                // An out-of-range position is caught and only printed, and the
                                // counts are left unchanged.
                                try {
                                    SlipBean bannerData = bannerList.get(position);
                                    Integer count = bannerExposureCounts.get(bannerData.getAdId());
                                    count = (count == null) ? 0 : count;

                                    bannerExposureCounts.put(bannerData.getAdId(), count + 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                banner.setImages(images);
                //开始轮播
                banner.start();

                break;
            //跑马灯
            case 6:
                //滚动公告

                RollListBean rollListBean = (RollListBean) item;
                MarqueeLayout mMarqueeLayout = (MarqueeLayout) helper.getView(R.id.newMarquee);

                List rollList = rollListBean.getBody();
                // Seeds the first roll item with one exposure, replacing any earlier count for
                // that ad id. An empty or null list throws here and the seed is skipped without
                // notice.
                try {
                    RollBean data = (RollBean) rollList.get(0);
                    marqueeExposureCounts.put(data.getAdId(), 1);
                } catch (Exception e) {
                }

                // A new marquee adapter is built on every bind from the current rollList.
                MarqueeLayoutAdapter marqueeAdapter = new MarqueeLayoutAdapter(rollList) {
                    @Override
                    protected void initView(View viewHandler, int position, Object data) {
                        RollBean bannerData = (RollBean) data;

                        TextView textView = viewHandler.findViewById(R.id.tv_marquee_content);
                        textView.setText(bannerData.getTitle());

                        TextView tvView = viewHandler.findViewById(R.id.tv_view);
                        // tv_view is shown only when the item has a link, which matches
                        // onRollItemClick opening nothing without one.
                        if (!TextUtils.isEmpty(bannerData.getLinkUrl())) {
                            tvView.setVisibility(View.VISIBLE);
                        } else {
                            tvView.setVisibility(View.GONE);
                        }

                    }


                    @Override
                    public int getItemLayoutId() {
                        return R.layout.item_new_marquee_layout;
                    }
                };

                marqueeAdapter.setItemClickListener((view, position) -> {
                    this.onRollItemClick(rollList, view, position);
                });
                mMarqueeLayout.setAdapter(marqueeAdapter);
                // Stopping before starting restarts the scroll with the adapter just set.
                mMarqueeLayout.stop();
                mMarqueeLayout.start();
                mMarqueeLayout.setOnMarqueeChangeListener(position -> {
                    this.countRollExposure(rollList, position);
                });
                break;
            //活动广告
            case 11:
                ActivityAreaListBean area = (ActivityAreaListBean) item;
                // The body must hold at least one entry; only the first one is shown.
                CommonMenuListBean menu = area.getBody().get(0);
                ImageView activity = (ImageView) helper.getView(R.id.iv_activity);
                String url = menu.getImgUrl();
                if (activity != null && !TextUtils.isEmpty(url)) {
                    // The suffix check matches only "gif" and "GIF", so a ".Gif" URL takes the
                    // static path. Static images skip the fade and keep the source data in Glide's
                    // disk cache (DiskCacheStrategy.DATA).
                    if (url.endsWith("gif") || url.endsWith("GIF")) {
                        Glide.with(context).asGif().load(url).into(activity);
                    } else {
                        Glide.with(context)
                                .load(url).apply(new RequestOptions().dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA)).into(activity);
                    }

                    String linkUrl = menu.getLinkUrl();
                    Long adId = menu.getAdId();
                    // The link and ad id are read at bind time and captured by the listener.
                    activity.setOnClickListener(v -> this.openActivityLink(adId, linkUrl, v));
                }
                break;

            default:
                break;
        }
    }


    //item 点击的功能上传给服务器
    public void postClickRecord(@Nullable Integer itemType, @Nullable Integer dataType, @Nullable Long dataID) {

        // Fills the object from BaseRequestBean.getInstance() with the three values, serializes it
        // with Gson and posts it as JSON to contentDataRecordSingleUrl. The request is tagged with
        // this adapter, which lets OkGo cancel it by tag. DialogCallback receives the context cast
        // to Activity, so the context must be an Activity, and an error is only logged.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();

        baseRequestBean.dataType = dataType;
        baseRequestBean.itemType = itemType;
        baseRequestBean.dataId = dataID;
        String json = GsonUtils.getGson().toJson(baseRequestBean);

        OkGo.<String>post(ApiUrls.getInstance().contentDataRecordSingleUrl).tag(this)
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>((Activity) context, json) {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        LogUtils.logError(TAG, response.toString());
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        ResultBean resultBean = GsonUtils.getGson().fromJson(response.body(), ResultBean.class);
                        if (resultBean == null) {
                            return;
                        }
                    }
                });
    }

    /**
     * Returns one map holding all three tallies and empties them, so each call reports only the
     * exposures since the previous call. putAll runs in banner, marquee, activity order, so an ad
     * id in more than one map keeps the later map's count instead of a sum: banner {7:3} and
     * marquee {7:2} give {7:2}.
     */
    public HashMap<Long, Integer> takeExposureCounts() {

        HashMap<Long, Integer> counts = new HashMap<>();

        counts.putAll(bannerExposureCounts);
        counts.putAll(marqueeExposureCounts);
        counts.putAll(activityExposureCounts);

        bannerExposureCounts.clear();
        marqueeExposureCounts.clear();
        activityExposureCounts.clear();
        return counts;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // The last row is pinned: a move from it or onto it is ignored without any notify.
        if (fromPosition == data.size() - 1 || toPosition == data.size() - 1) {
            //最后一个card不移动
            return;
        }

        // Adjacent swaps shift the rows in between by one. A move from 1 to 3 swaps (1,2) then
        // (2,3), so the row at 1 ends at 3 and the rows at 2 and 3 move up one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Removes the row from the list shared with super, then notifies so the removal animates.
        data.remove(position);
        notifyItemRemoved(position);

    }

    public void setStatEnabled(boolean enabled) {
        this.statEnabled = enabled;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        int position = holder.getLayoutPosition();

        // getLayoutPosition returns -1 (RecyclerView.NO_POSITION) for a holder that has not been
        // laid out yet; those holders are skipped.
        if (position >= 0) {
            try {
                int itemType = getData().get(position).getItemType();
                // Each attach of a type 11 row adds one exposure for the ad id of its first body
                // entry, so scrolling the row away and back counts again. Exceptions here, such as
                // an empty body, are swallowed.
                if (itemType == 11) {
                    ActivityAreaListBean area = (ActivityAreaListBean) getItem(position);
                    CommonMenuListBean menu = area.getBody().get(0);
                    Integer count = activityExposureCounts.get(menu.getAdId());
                    count = (count == null) ? 0 : count;
                    activityExposureCounts.put(menu.getAdId(), count + 1);
                }
            } catch (Exception e) {
            }
        }

    }
}
