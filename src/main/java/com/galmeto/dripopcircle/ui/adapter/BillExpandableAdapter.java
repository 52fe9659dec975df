/*
 * Binds two parallel lists to an ExpandableListView: each group row shows one day's totals and its
 * children show that day's bills, found at the same index in both lists. Views are inflated only
 * when the list hands in none to reuse, and every bind reads straight from the lists, so the
 * adapter keeps no copy of its own.
 */
package com.galmeto.dripopcircle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.BillDetailListItemOldBean;
import com.galmeto.dripopcircle.utils.StringUtils;

import java.util.List;

/**
 * The grouped bill list of BillListActivity: group i is the day total orderTotalList[i] (date,
 * received and refunded sums), its children the bills of orderPageLists[i]. The lists are the
 * activity's own, so notifyDataSetChanged shows what it added or cleared.
 */
public class BillExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Paired with orderPageLists by index, so the two must stay aligned.
     */
    private final List<BillDetailListItemOldBean.BodyBean.OrderTotalBean> orderTotalList;
    private final List<List<BillDetailListItemOldBean.BodyBean.OrderPageListBean>> orderPageLists;
    private final LayoutInflater inflater;

    public BillExpandableAdapter(List<BillDetailListItemOldBean.BodyBean.OrderTotalBean> orderTotalList,
                                 List<List<BillDetailListItemOldBean.BodyBean.OrderPageListBean>> orderPageLists,
                                 Context context) {
        this.orderTotalList = orderTotalList;
        this.orderPageLists = orderPageLists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // The shorter list bounds the groups, so a total without its bill page (or the reverse) is
        // not shown; with 3 totals and 2 page lists, 2 groups appear.
        return Math.min(orderTotalList.size(), orderPageLists.size());
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return orderPageLists.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return orderTotalList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return orderPageLists.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The bill's order id serves as child id; since hasStableIds is false, the list does not
        // rely on these ids across data changes.
        return orderPageLists.get(groupPosition).get(childPosition).getOrderId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group view already has the group layout, so only its texts are reset.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_bill_group_layout, parent, false);
        // The two sums get the labels 收款 and 退款 so they can be told apart in the row.
        BillDetailListItemOldBean.BodyBean.OrderTotalBean total = orderTotalList.get(groupPosition);
        ((TextView) view.findViewById(R.id.tv_date)).setText(StringUtils.toText(total.getCreateTimeText()));
        ((TextView) view.findViewById(R.id.tv_pay_total)).setText("收款 " + StringUtils.toText(total.getPayMoneyTotalText()));
        ((TextView) view.findViewById(R.id.tv_refund_total)).setText("退款 " + StringUtils.toText(total.getRefundMoneyTotalText()));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.item_bill_detail_child_layout, parent, false);
        // The status follows the trade time in parentheses, in the form time(status).
        BillDetailListItemOldBean.BodyBean.OrderPageListBean bill = orderPageLists.get(groupPosition).get(childPosition);
        ((TextView) view.findViewById(R.id.tv_account)).setText(StringUtils.toText(bill.getCustomerName()));
        ((TextView) view.findViewById(R.id.tv_staff_name)).setText(StringUtils.toText(bill.getUserName()));
        ((TextView) view.findViewById(R.id.tv_money_amount)).setText(StringUtils.toText(bill.getPayMoneyText()));
        ((TextView) view.findViewById(R.id.tv_transaction_time)).setText(
                StringUtils.toText(bill.getTradeTimeText()) + "(" + StringUtils.toText(bill.getStatusText()) + ")");
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True so that taps on a bill reach the list's child click listener.
        return true;
    }
}
