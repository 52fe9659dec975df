/*
 * Lets the user find a phone model by typing part of its brand and model name, and returns the
 * chosen model to the caller. onCreate attaches the text watcher, then builds from the intent's
 * brand list a flat list of "brand  model" strings and a map from each string to its model bean.
 * Each text change filters those strings into a new adapter, ignoring spaces and case. Tapping a
 * match sends its bean back with result code 100 and closes the page.
 */
package com.galmeto.dripopcircle.business.screensaver;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.bean.ScreenPhoneDataBean;
import com.galmeto.dripopcircle.ui.adapter.SearchPhoneModelAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.galmeto.dripopcircle.widget.EditTextField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description ：搜索碎屏手机型号界面
 */
public class SearchPhoneModelActivity extends BaseActivity {

    public static final String TAG = SearchPhoneModelActivity.class.getSimpleName();

    @BindView(R.id.edit_key)
    EditTextField mSearchKey;
    @BindView(R.id.rv_phone_list)
    RecyclerView rvPhoneList;

    /**
     * Replaced on every non-empty search and reattached unchanged when the box is cleared; it is
     * null until the first search.
     */
    private SearchPhoneModelAdapter adapter;
    /**
     * Every "brand  model" key, in brand order and then model order; filled once by
     * buildSearchIndex.
     */
    private ArrayList<String> allItems = new ArrayList<>();
    /**
     * Current matches. The adapter and the click handler both index into this list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> matchedItems = new ArrayList<>();
    /**
     * Maps each key to its model bean; a later model with the same key replaces the earlier one in
     * the map.
     */
    private HashMap<String, ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean> modelMap;

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_phone_model);
        ButterKnife.bind(this);
        ViewUtils.adaptRootLayout(this, R.id.layout_root);
        // initViews runs first, but the index is still built inside onCreate, before the user can
        // type.
        initViews();
        loadPhoneList();
    }

    /**
     * 获取碎屏机型列表
     */
    private void loadPhoneList() {
        ScreenPhoneDataBean bean = (ScreenPhoneDataBean) getIntent().getSerializableExtra("request_bean");
        // Without the extra the index stays empty, so every search returns no matches.
        if (bean == null) {
            showToast("数据有误，请稍后重试！");
            return;
        }
        //构建名称和已封装好的数据bean映射
        buildSearchIndex(bean);
    }

    /**
     * 利用得到的数据，构建搜索用的机型列表
     *
     * @param bean 绑定数据
     */
    private void buildSearchIndex(ScreenPhoneDataBean bean) {
        /**
         * 构建厂商-机型映射
         */
        modelMap = new HashMap<>();
        // Requires a body with a non-null brand list, and non-null model lists within it.
        List<ScreenPhoneDataBean.BodyBean.BrandListBean> brandList = bean.getBody().getBrandList();
        //循环遍历设置手机品牌的类型
        for (int i = 0; i < brandList.size(); i++) {
            //获取手机机型列表数据
            ScreenPhoneDataBean.BodyBean.BrandListBean brandBean = brandList.get(i);
            String brandName = brandBean.getItemName();
            List<ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean> modelList = brandBean.getModelList();

            //遍历并创建手机型号的类型
            for (int j = 0; j < modelList.size(); j++) {
                ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean modelListBean = modelList.get(j);
                // Each model bean is tagged with its brand name and the brand's index in brandList
                // before it is stored, so the caller receives both along with the bean.
                modelListBean.setBrandName(brandName);
                modelListBean.setBrandPosition(i);
                // Two spaces join brand and model; for example, brand "A1" and model "X 2" give
                // the key "A1  X 2".
                String searchKey = brandName + "  " + modelListBean.getItemName();
                modelMap.put(searchKey, modelListBean);
                allItems.add(searchKey);
            }
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mSearchKey.addTextChangedListener(new SearchTextWatcher());
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPhoneList.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }


    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void afterTextChanged(Editable s) {
            // 如果搜索关键字为空，则重新设置当前的适配器
            if (TextUtils.isEmpty(s)) {
                // An empty box reattaches the last adapter. matchedItems is not cleared here, so
                // the list still shows the previous matches, or nothing before the first search.
                rvPhoneList.setAdapter(adapter);
            } else {
                matchedItems.clear();
                /**
                 * 进行搜索提示数据整理
                 */
                for (int i = 0; i < allItems.size(); i++) {
                    String _string = allItems.get(i);
                    // Both sides have every space removed and are lowercased. For example, typing
                    // "x2" is compared against "a1x2" (from "A1  X 2"), which contains it, so that
                    // entry matches.
                    if (_string.replace(" ", "").toLowerCase()
                            .contains(s.toString().replace(" ", "").toLowerCase())) {
                        matchedItems.add(_string);
                    }
                }
                // A new adapter is built on each keystroke over the shared matchedItems list, and
                // the click listener is attached again each time.
                adapter = new SearchPhoneModelAdapter(R.layout.item_search_phone_layout, matchedItems);
                adapter.notifyDataSetChanged();
                rvPhoneList.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    // position + 1 > size is the same as position >= size, so a position past the
                    // end of the current list is ignored.
                    if (matchedItems.size() == 0 || position + 1 > matchedItems.size()) {
                        return;
                    }
                    ScreenPhoneDataBean.BodyBean.BrandListBean.ModelListBean modelListBean = modelMap.get(matchedItems.get(position));
                    Intent intent = new Intent();
                    // If no bean exists for the key, the result is still sent, just without the
                    // phone_model extra.
                    if (modelListBean != null) {
                        intent.putExtra("phone_model", modelListBean);
                    }
                    /**
                     * 通过setResult回传值给上一个页面
                     */
                    setResult(100, intent);
                    // setResult above must come before finish so the result reaches the caller.
                    finish();
                });
            }
        }
    }
}
