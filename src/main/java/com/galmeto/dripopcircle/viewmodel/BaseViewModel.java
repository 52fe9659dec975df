package com.galmeto.dripopcircle.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * 数据仓库的基类：各子类持有自己的 LiveData，并通过 ApiRequests 发起请求
 */
public abstract class BaseViewModel extends ViewModel {
}
