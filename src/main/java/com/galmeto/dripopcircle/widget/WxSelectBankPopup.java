/*
 * Lets the user search bank branches within one city from a bottom sheet and hands the chosen
 * branch back to the hosting activity. Typing goes from afterTextChanged to startSearch, which
 * feeds a PublishSubject; after a 200 ms debounce each query becomes a POST of branchName and city
 * in getSearchObservable. Its success handler swaps in the returned branch list and emits, and the
 * main-thread observer then rebinds the adapter to mList. Tapping a row passes that row of mList
 * to WxSelectBankCallback and dismisses the sheet. The context must be an Activity that implements
 * WxSelectBankCallback.
 */
package com.galmeto.dripopcircle.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.net.http.HttpClient;
import common.ui.toast.ToastHelper;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.BranchListBean;
import com.galmeto.dripopcircle.bean.WxBranchBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.callback.WxSelectBankCallback;
import com.galmeto.dripopcircle.ui.adapter.WxSelectBankAdapter;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.KeyboardUtils;
import com.galmeto.dripopcircle.utils.LogUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description: 自定义底部弹窗
 */
public class WxSelectBankPopup extends BottomPopupView {
    VerticalRecyclerView recyclerView;
    private WxSelectBankAdapter adapter;
    /**
     * Replaced by the response's list on each successful search; the click handler reads this
     * field at click time, while the adapter follows it only after showSearchResult rebinds.
     */
    private List<BranchListBean> mList = new ArrayList<>();
    private EditText editText;
    private LinearLayout llDown;
    private WxSelectBankCallback wxSelectBankCallback;
    private Activity activity;
    private PublishSubject<String> mPublishSubject;
    /**
     * City name sent with every branch query.
     */
    private String branchCityName;
    private CompositeDisposable mCompositeDisposable;

    public WxSelectBankPopup(@NonNull Context context, @NonNull String branchCityName) {
        super(context);
        // Both casts throw ClassCastException at construction if the context is not an Activity
        // implementing WxSelectBankCallback.
        this.activity = (Activity) context;
        this.wxSelectBankCallback = (WxSelectBankCallback) context;
        this.branchCityName = branchCityName;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 90% of the value from XPopupUtils.getWindowHeight, truncated toward zero. For
        // example, 1920 gives 1728.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.9f);
    }

    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);
        editText = findViewById(R.id.edit_temp);
        llDown = findViewById(R.id.ll_down);
        LinearLayout linearLayout = findViewById(R.id.layout_root);
        WrapContentLinearLayoutManager _LinearLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(_LinearLayoutManager);
        adapter = new WxSelectBankAdapter(R.layout.item_select_bank, mList);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // position indexes mList, so it matches the visible row only while the adapter is
            // bound to the list this field holds.
            wxSelectBankCallback.wxSelectBank(mList.get(position));
            dismiss();
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text needs at least two characters to search: "a" or " b " empties
                // the rows, while "ab" is sent on; the isEmpty test is already covered by the
                // length test.
                if (s.toString().trim().isEmpty() || s.toString().trim().length() < 2) {
                    mList.clear();
                    adapter.setNewData(mList);
                } else {
                    startSearch(s.toString().trim());
                }

            }
        });
        llDown.setOnClickListener(v -> dismiss());
        // Every query of two or more characters is pushed into this subject. The lambdas below
        // keep only non-blank strings and map each one to getSearchObservable, and onNext redraws
        // the list. A failed request ends only its own search, so later queries still search.
        mPublishSubject = PublishSubject.<String>create();
        // 使用 Subject 的操作符声明事件处理方式
        mPublishSubject
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(s -> s.trim().length() > 0)
                .switchMap(s -> getSearchObservable(s).onErrorResumeNext(Observable.<String>empty()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((new io.reactivex.observers.DisposableObserver<String>() {
                    // Runs on the main thread because observeOn switches there before subscribe.
                    // Debounce passes a query only after 200 ms without a newer one, so typing
                    // "ab" then "abc" quickly sends only "abc", and switchMap disposes the emitter
                    // of a search still running when a newer query arrives.
                    @Override
                    public void onNext(String s) {
                        showSearchResult(s);
                    }

                    // Request failures are replaced by an empty stream inside switchMap, so they
                    // do not arrive here.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                }));
        mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(mCompositeDisposable);
    }

    // 返回自定义弹窗的布局
    @Override
    protected int getImplLayoutId() {
        return R.layout.wx_custom_bottom_popup;
    }

    @Override
    protected void onDismiss() {
        // Hides the soft keyboard through the activity so it does not stay up after the sheet
        // closes.
        KeyboardUtils.hideSoftInput(activity);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    private void startSearch(String query) {
        mPublishSubject.onNext(query);
    }

    private Observable<String> getSearchObservable(String query) {
        // The request starts only when switchMap subscribes, and subscribeOn moves that start to
        // an io thread. The stream emits at most one value, the query text; the results travel
        // through mList, not through the emission.
        return Observable.<String>create(emitter -> {
            BaseRequestBean requestBean = BaseRequestBean.getInstance();
            requestBean.branchName = query;
            requestBean.city = branchCityName;
            String requestJson = GsonUtils.getGson().toJson(requestBean);
            // Inside this lambda, this refers to the popup, so every request is tagged with the
            // popup instance.
            HttpClient.<String>post(ApiUrls.getInstance().wxBranchListUrl)
                    .tag(this)
                    .isSpliceUrl(true)
                    .upJson(requestJson)
                    .execute(new DialogCallback<String>(activity, requestJson) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            WxBranchBean bean = GsonUtils.getGson().fromJson(response.body(), WxBranchBean.class);
                            if (bean == null) return;
                            // On 200, mList is replaced before the query is emitted, so
                            // showSearchResult sees the new list; an answer to a search that a newer
                            // one superseded is dropped. On any other status a toast is shown, and the
                            // stream neither emits nor completes.
                            if (bean.getStatus() == 200) {
                                if (emitter.isDisposed()) return;
                                WxBranchBean.BodyBean bodyBean = bean.getBody();
                                mList.clear();
                                // The old list object is emptied before the field is repointed;
                                // the adapter keeps the list it was last given until
                                // showSearchResult runs.
                                mList = bodyBean.getBranchList();
                                LogUtils.info("SearchBank", "结束请求，关键词为：" + query);
                                emitter.onNext(query);  // 发射数据
                                emitter.onComplete();    // 完成发射
                            } else {
                                ToastHelper.show(bean.getMessage());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (!emitter.isDisposed()) { // 未解绑时才发射错误
                                // The exception only marks failure; the onErrorResumeNext in
                                // onCreate turns it into an empty result for this one query.
                                emitter.onError(new InterruptedException());
                            }
                        }
                    });
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * keyword is not used. The adapter is rebound because mList now points at a different list object.
     */
    private void showSearchResult(String keyword) {
        adapter.setNewData(mList);
    }


}
