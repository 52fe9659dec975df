/*
 * Holds a single CaptchaRepository instance that lives as long as this ViewModel does.
 */
package com.galmeto.dripopcircle.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.viewmodel.CaptchaRepository;

public class CommonViewModel extends ViewModel {
    public final CaptchaRepository repository = new CaptchaRepository();
}
