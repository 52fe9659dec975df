/*
 * Shows the cities of a province passed in through the intent and saves the chosen city as the
 * current location. The province arrives as a parcelable under "request_bean", together with a
 * "sources_info" code. initView takes the city list from the province and builds the adapter only
 * when that list is non-empty. A tap builds a LocationBean from the province and the city and
 * stores it under one of two preference keys, chosen by the source code. It then finishes
 * LocationActivity through ActivityStack and finishes itself.
 */
package com.galmeto.dripopcircle.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.LocationBean;
import com.galmeto.dripopcircle.ui.adapter.SelectCityAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ActivityStack;
import com.galmeto.dripopcircle.utils.SpHelper;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.xiaopu.address.address.bean.CityBean;
import com.xiaopu.address.address.bean.ProvinceBean;

import java.util.ArrayList;

/**
 * 描述 切换城市
 */
@Route(path = "/navigateTo/CityActivity")
public class CityActivity extends BaseActivity {

    public static final String TAG = CityActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private ProvinceBean province;
    /**
     * Starts empty but is replaced by the province's own list, which may be null; the check before
     * building the adapter allows for that.
     */
    private ArrayList<CityBean> cities = new ArrayList<>();
    private SelectCityAdapter cityAdapter;
    /**
     * Source code from the intent, 0 when absent. Value 2 sends the saved location to
     * "hk_location", and any other value sends it to "location_bean".
     */
    private int sourcesInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);

        initView();
    }

    @SuppressWarnings("unchecked")
    private void initView() {
        Intent intent = getIntent();
        province = intent.getParcelableExtra("request_bean");
        if (province != null) {
            cities = province.getCityList();
        }
        sourcesInfo = intent.getIntExtra("sources_info", 0);
        tvTitle.setText("选择城市");

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(wrapContentLinearLayoutManager);
        // With no cities, no adapter is set, so the list stays blank and nothing can be tapped.
        if (cities != null && cities.size() != 0) {
            setupAdapter();
        }
    }

    private void setupAdapter() {
        cityAdapter = new SelectCityAdapter(R.layout.item_city_layout, cities);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCityClick(adapter, view, position);
        });
    }

    private void onCityClick(BaseQuickAdapter adapter, View view, int position) {
        // position + 1 <= size is the same as position < size. With 3 cities, positions 0 to 2
        // pass and 3 is rejected.
        if (cities.size() != 0 && position + 1 <= cities.size()) {
            CityBean bean = cities.get(position);
            // province is non-null here, because cities only becomes non-empty when a province was
            // passed in.
            LocationBean locationBean = new LocationBean(province.getName(), province.getId(),
                    bean.getName(), bean.getId());

            if (2 != sourcesInfo) {
                SpHelper.setLocation("location_bean", locationBean);
            } else {
                SpHelper.setLocation("hk_location", locationBean);
            }
            // Closes the province screen as well as this one, so the user does not return to it
            // after choosing.
            ActivityStack.getInstance().finishActivityByClass(LocationActivity.class);
            finish();
        }
    }

    @OnClick({R.id.tv_title, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            // The right-hand text is bound, but clicks on it do nothing.
            case R.id.tv_right:
                break;
        }
    }

}
