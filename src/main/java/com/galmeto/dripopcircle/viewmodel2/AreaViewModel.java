package com.galmeto.dripopcircle.viewmodel2;

import androidx.lifecycle.u;

import com.galmeto.dripopcircle.viewmodel.AreaRepository;

/**
 * Each instance holds its own AreaRepository, created with it.
 */
public class AreaViewModel extends u {
    public AreaRepository repository = new AreaRepository();
}
