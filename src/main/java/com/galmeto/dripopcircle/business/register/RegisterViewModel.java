package com.galmeto.dripopcircle.business.register;

import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.viewmodel.AccountViewModel;
import com.galmeto.dripopcircle.viewmodel.CaptchaRepository;
import com.galmeto.dripopcircle.viewmodel.VerifyCodeViewModel;

/**
 * The register screen's data: the agreements to show, the verification code, the registration and
 * the login after it, and the app info; each ViewModel instance creates its repositories once.
 */
public class RegisterViewModel extends ViewModel {

    public final CaptchaRepository codeRepository = new CaptchaRepository();
    public final VerifyCodeViewModel pageRepository = new VerifyCodeViewModel();
    public final AccountViewModel infoRepository = new AccountViewModel();
    public final AccountViewModel smsRepository = new AccountViewModel();
}
