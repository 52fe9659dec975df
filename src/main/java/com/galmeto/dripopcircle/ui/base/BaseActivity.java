package com.galmeto.dripopcircle.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galmeto.dripopcircle.utils.ActivityStack;

/**
 * Base of every screen: keeps this activity under the names its subclasses use, registers it in
 * ActivityStack while it lives, and offers the toast, view model and status bar helpers.
 */
public class BaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Activity context;
    protected Activity mActivity;
    protected Context mContext;

    /**
     * The support fragment manager and the fragment a tabbed screen shows now.
     */
    protected FragmentManager fragmentManager;
    protected Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mActivity = this;
        mContext = this;
        fragmentManager = getSupportFragmentManager();
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ActivityStack.activityStack != null) {
            ActivityStack.activityStack.remove(this);
        }
    }

    /**
     * True when the activity is gone or going, so a late callback must not touch it.
     */
    public static boolean isActivityUnusable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Colours the status bar, e.g. "#ffffff".
     */
    public void setStatusBarColorHex(String color) {
        getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
