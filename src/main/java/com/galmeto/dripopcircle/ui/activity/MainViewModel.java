package com.galmeto.dripopcircle.ui.activity;

import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.viewmodel.AccountViewModel;
import com.galmeto.dripopcircle.viewmodel.CaptchaRepository;
import com.galmeto.dripopcircle.viewmodel.VerifyCodeViewModel;

/**
 * The login screen's data: the dynamic code, the login itself, the agreements to show and the app
 * info; each ViewModel instance creates its repositories once.
 */
public class MainViewModel extends ViewModel {

    public final VerifyCodeViewModel loginRepository = new VerifyCodeViewModel();
    public final AccountViewModel userRepository = new AccountViewModel();
    public final CaptchaRepository orderRepository = new CaptchaRepository();
    public final AccountViewModel appInfoRepository = new AccountViewModel();
}
