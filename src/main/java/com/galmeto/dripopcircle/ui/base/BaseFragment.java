package com.galmeto.dripopcircle.ui.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the main screen's tabs: the host activity and context once attached, the root view a
 * tab inflates once and keeps, and its view models.
 */
public class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    protected Context mContext;
    protected View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = (FragmentActivity) context;
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }
}
