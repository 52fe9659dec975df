/*
 * The picker builds one bottom dialog that holds a path label and a list; every tap either opens
 * the next level in that same list or ends the walk through finish, which closes the dialog and
 * then calls onSelected. Cancelling the dialog calls onCancel.
 */
package com.xiaopu.address.address.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.xiaopu.address.address.Interface.OnCityItemClickListener;
import com.xiaopu.address.address.bean.AreaBean;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.DistrictBean;
import com.xiaopu.address.address.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the address library's JDCityPicker (not served by any registry): a dialog that
 * lists the tree given to init level by level (province, city, district; num sets how many
 * levels are shown) and reports the choice to its OnCityItemClickListener.
 */
public class JDCityPicker {

    private Context context;
    private AreaBean area;
    private OnCityItemClickListener listener;
    private int num = 3;

    private Dialog dialog;
    private TextView tvPath;
    private ListView listView;
    private ProvinceBean province;
    private CityBean city;

    public void init(Context context, AreaBean area) {
        this.context = context;
        this.area = area;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void showCityPicker() {
        if (context == null || area == null) {
            return;
        }
        province = null;
        city = null;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tvPath = new TextView(context);
        tvPath.setPadding(32, 24, 32, 24);
        tvPath.setTextColor(0xFF333333);
        root.addView(tvPath);
        listView = new ListView(context);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(position));

        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        showLevel();
        dialog.show();
    }

    private void showLevel() {
        List<?> items;
        if (province == null) {
            items = area.getCityList();
            tvPath.setText("请选择");
        } else if (city == null) {
            items = province.getCityList();
            tvPath.setText(province.getName());
        } else {
            items = city.getCityList();
            tvPath.setText(province.getName() + " " + city.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new ArrayList<Object>(items == null ? new ArrayList<>() : items)));
    }

    private void onItemPicked(int position) {
        if (province == null) {
            province = area.getCityList().get(position);
            if (num <= 1 || isEmpty(province.getCityList())) {
                finish(province, null, null);
                return;
            }
        } else if (city == null) {
            city = province.getCityList().get(position);
            if (num <= 2 || isEmpty(city.getCityList())) {
                finish(province, city, null);
                return;
            }
        } else {
            finish(province, city, city.getCityList().get(position));
            return;
        }
        showLevel();
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    private void finish(ProvinceBean p, CityBean c, DistrictBean d) {
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(p, c, d);
        }
    }
}
