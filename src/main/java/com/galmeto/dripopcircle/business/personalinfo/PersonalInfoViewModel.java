/*
 * Holds one UserProfileViewModel as certRepository and one AccountViewModel as infoRepository,
 * both created with each instance and exposed as final public fields.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.viewmodel.AccountViewModel;
import com.galmeto.dripopcircle.viewmodel.UserProfileViewModel;

public class PersonalInfoViewModel extends ViewModel {
    public final UserProfileViewModel certRepository = new UserProfileViewModel();
    public final AccountViewModel infoRepository = new AccountViewModel();
}
