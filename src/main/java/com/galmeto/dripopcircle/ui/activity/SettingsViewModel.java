/*
 * Each start-up request is wrapped in a Check that pairs a request factory with the LiveData its
 * outcome is posted to. A screen observes getResult() and calls check(). Each call subscribes to a
 * fresh Observable from the supplier, moved onto the io and main schedulers. The ApiObserver
 * callbacks turn success, error or failure into one Resource.
 */
package com.galmeto.dripopcircle.ui.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.api.ApiRequests;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.bean.appinfo.CheckUpdateResultBean;
import com.galmeto.dripopcircle.bean.main.FzftShowCheckResultBean;
import com.galmeto.dripopcircle.bean.main.HbUnclaimedNumResultBean;
import com.galmeto.dripopcircle.net.ApiObserver;
import com.galmeto.dripopcircle.net.RxSchedulers;
import com.galmeto.dripopcircle.viewmodel.Resource;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import io.reactivex.Observable;

/**
 * The checks the main screen runs on start, one after another: the version update, the fzft
 * notice and the unclaimed red envelopes. Each posts the server's answer to its own result.
 */
public class SettingsViewModel extends ViewModel {

    /**
     * Method references let one Check type serve all three calls; only the version check needs
     * arguments, so it goes through checkUpdate.
     */
    public final Check<FzftShowCheckResultBean> fzftCheck = new Check<>(ApiRequests::fzftShowCheck);
    public final Check<CheckUpdateResultBean> versionCheck = new Check<>(SettingsViewModel::checkUpdate);
    public final Check<HbUnclaimedNumResultBean> unclaimedCheck = new Check<>(ApiRequests::getHbUnclaimedNum);

    /**
     * Builds the form the update check sends: the platform as "ANDROID" and the running version
     * name, with an empty second map.
     */
    private static Observable<ResponseBean<CheckUpdateResultBean>> checkUpdate() {
        Map<String, Object> partMap = new HashMap<>(2);
        partMap.put("appOs", "ANDROID");
        partMap.put("version", AppConstants.APP_VERSION_NAME);
        return ApiRequests.checkUpdate(partMap, new HashMap<>());
    }

    public static class Check<T> {
        private final MutableLiveData<Resource<T>> result = new MutableLiveData<>();
        /**
         * Called anew on every check(), so a repeated check sends a new request rather than
         * replaying an old answer.
         */
        private final Supplier<Observable<ResponseBean<T>>> request;

        /**
         * Package-private, so only code in this package creates checks.
         */
        Check(Supplier<Observable<ResponseBean<T>>> request) {
            this.request = request;
        }

        public MutableLiveData<Resource<T>> getResult() {
            return result;
        }

        /**
         * postValue may be called from any thread; if several posts land before the main thread
         * handles them, observers see only the last.
         */
        public void check() {
            request.get()
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new ApiObserver<ResponseBean<T>>() {
                        @Override
                        protected void onError(String msg) {
                            // An error keeps the message for the screen to show, while a failure
                            // below posts no message, and a success carries the body with the
                            // server's message.
                            result.postValue(new Resource<>(null, false, msg));
                        }

                        @Override
                        protected void onFail(String msg) {
                            result.postValue(new Resource<>(null, false));
                        }

                        @Override
                        protected void onSuccess(ResponseBean<T> response) {
                            result.postValue(new Resource<>(response.getBody(), true, response.getMessage()));
                        }
                    });
        }
    }
}
