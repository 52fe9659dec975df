package com.galmeto.dripopcircle.net;

import android.app.Activity;

import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.bean.ResponseBean;
import com.galmeto.dripopcircle.utils.SessionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an api.ApiRequests answer. The server's status decides: 200 goes to onSuccess, 499
 * (the session has ended) sends the user to login, any other status goes to onError with the
 * server's message. A request that gets no answer it can parse goes to onFail with the cause.
 */
public abstract class ApiObserver<T extends ResponseBean<?>> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        switch (response.getStatus()) {
            case 200:
                onSuccess(response);
                break;
            case 499:
                Activity current = App.getInstance().getCurrentActivity();
                SessionUtils.handleLoginExpired(current != null ? current : App.getInstance(), true);
                break;
            default:
                onError(response.getMessage());
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onError(String msg);

    protected abstract void onFail(String msg);

    protected abstract void onSuccess(T response);
}
