/*
 * Groups a profile loader (userRepo) and a login loader (roleRepo) as final fields of one
 * ViewModel, which the user center screen reads directly.
 */
package com.galmeto.dripopcircle.ui.fragment;

import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.viewmodel.LoginViewModel;
import com.galmeto.dripopcircle.viewmodel.UserProfileViewModel;

public class UserCenterViewModel extends ViewModel {

    public final UserProfileViewModel userRepo = new UserProfileViewModel();
    public final LoginViewModel roleRepo = new LoginViewModel();

    public UserCenterViewModel() {
    }
}
