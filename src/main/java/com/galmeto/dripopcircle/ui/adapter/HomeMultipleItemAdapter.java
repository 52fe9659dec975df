/*
 * Drives the home feed, a list of MultiItemEntity items whose item type picks both the row layout
 * and how the row is filled: 1 is a message notice, 2 a company notice, 3 a system notice and 4 a
 * grid of department shortcuts. bindItem casts each item to the bean class its type implies, so an
 * item whose type and class disagree fails with a ClassCastException. The same list is also edited
 * in place by the drag and swipe callbacks of MyItemTouchCallback, which then notify the adapter
 * of the move or removal.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.route.LinkRouter;
import com.galmeto.dripopcircle.bean.CompanyNoticeBean;
import com.galmeto.dripopcircle.bean.HomeDepartmentBean;
import com.galmeto.dripopcircle.bean.CommonMenuListBean;
import com.galmeto.dripopcircle.bean.SysMsgDtoBean;
import com.galmeto.dripopcircle.bean.SysNoticeListBean;
import com.galmeto.dripopcircle.callback.MyItemTouchCallback;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, ScaleBaseViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    /**
     * The activity passed in; used as the context for the department grid's layout manager and for
     * the links opened from that grid.
     */
    private Context context;
    /**
     * Replaced in the constructor by the list also given to super, so onMove and onSwiped change
     * the very list the adapter was built with.
     */
    private List<MultiItemEntity> entities = new ArrayList<>();

    public HomeMultipleItemAdapter(List<MultiItemEntity> data, FragmentActivity context) {
        super(data);
        this.context = context;
        this.entities = data;
        // Types 2 and 3 share one layout because both show an image, a title with its start time
        // and a details footer.
        addItemType(1, R.layout.item_home_notice_layout);
        addItemType(2, R.layout.item_accouncement_layout);
        addItemType(3, R.layout.item_accouncement_layout);
        addItemType(4, R.layout.item_home_department_layout);
    }

    @Override
    protected void convert(ScaleBaseViewHolder holder, MultiItemEntity multiItemEntity) {
        bindItem(holder, multiItemEntity);
    }

    protected void bindItem(ScaleBaseViewHolder holder, final MultiItemEntity multiItemEntity) {
        // The holder's view type is the item type registered above; type values other than 1 to 4
        // fall through the switch without binding anything.
        switch (holder.getItemViewType()) {
            case 1:
                //消息通知
                SysMsgDtoBean sysMsgDtoBeans = (SysMsgDtoBean) multiItemEntity;
                holder.setText(R.id.tv_title, sysMsgDtoBeans.getServiceTypeText())
                        .setText(R.id.tv_date_time, sysMsgDtoBeans.getCreateTime())
                        .setText(R.id.tv_money_num, sysMsgDtoBeans.getMoney())
                        .setText(R.id.tv_result, sysMsgDtoBeans.getTypeText())
                        .setText(R.id.tv_pay_method, sysMsgDtoBeans.getContent())
                        .setText(R.id.tv_bottom, "查看详情")
                        .setImageResource(R.id.iv_notice_model, R.mipmap.bills_green);
                break;
            case 2:
                //公司公告
                CompanyNoticeBean companyNoticeBean = (CompanyNoticeBean) multiItemEntity;
                // Images load through the application context rather than the activity, so the
                // request is not tied to the activity's lifecycle.
                Glide.with(App.getInstance().getApplicationContext()).
                        load(companyNoticeBean.getImgUrl()).
                        into((ImageView) holder.getView(R.id.iv_announcement_content));
                ((SuperTextView) holder.getView(R.id.stv_title)).setLeftString(companyNoticeBean.getTitle()).setRightString(companyNoticeBean.getStartTime());
                holder.setText(R.id.tv_bottom, "查看详情");
                break;
                //系统公告
            case 3:
                SysNoticeListBean sysNoticeListBean = (SysNoticeListBean) multiItemEntity;
                Glide.with(App.getInstance().getApplicationContext()).
                        load(sysNoticeListBean.getImgUrl()).
                        into((ImageView) holder.getView(R.id.iv_announcement_content));
                ((SuperTextView) holder.getView(R.id.stv_title)).setLeftString(sysNoticeListBean.getTitle()).setRightString(sysNoticeListBean.getStartTime());
                holder.setText(R.id.tv_bottom, "查看详情");
                break;
            case 4:
                HomeDepartmentBean homeDepartmentBean = (HomeDepartmentBean) multiItemEntity;
                final List<CommonMenuListBean> departments = homeDepartmentBean.getBody();
                RecyclerView rv_home_department = holder.getView(R.id.rv_home_department);
                // A fresh four-column grid and adapter are built on every bind of this row, so the
                // grid reflects the departments list of the item now bound.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                rv_home_department.setLayoutManager(gridLayoutManager);
                HomeDepartmentAdapter homeDepartmentAdapter = new HomeDepartmentAdapter(R.layout.item_home_gridview_layout, departments);
                homeDepartmentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Both checks drop a click whose position is outside the list; for a list
                        // of 3, position 3 gives 3 + 1 > 3 and returns.
                        if (departments.size() == 0) return;
                        if (position + 1 > departments.size()) return;
                        CommonMenuListBean menuListBean = departments.get(position);
                        String urlParams = menuListBean.getLink();
                        // A department with no link is ignored; otherwise the router opens the
                        // link, with the display form of the department name as the last argument.
                        if (urlParams != null) {
                            LinkRouter.getInstance().open(context, urlParams, null, StringUtils.toDisplayText(menuListBean.getName()));
                        }
                    }
                });
                rv_home_department.setAdapter(homeDepartmentAdapter);

                break;
        }

    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        //在需要移动的时候，最后一个位置不允许移动，所以移动之前需要判断
        if (fromPosition == entities.size() - 1 || toPosition == entities.size() - 1) return;

        // Moves the item by swapping neighbours one step at a time, so the items between shift by
        // one: moving from 1 to 3 swaps (1,2) then (2,3), leaving the old item 1 at 3 and old
        // items 2 and 3 at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(entities, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(entities, i, i - 1);
            }
        }
        // Notifying a move rather than a full change lets the list animate only this item.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Removes from the backing list first so that the removal notice matches the data the
        // adapter will read next.
        entities.remove(position);
        notifyItemRemoved(position);
    }

}
