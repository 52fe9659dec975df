/*
 * Keeps one AreaRepository alive across configuration changes for the province picker screen.
 */
package com.galmeto.dripopcircle.viewmodel2;

import androidx.lifecycle.ViewModel;

import com.galmeto.dripopcircle.viewmodel.AreaRepository;

public class AreaViewModel extends ViewModel {
    public AreaRepository repository = new AreaRepository();
}
