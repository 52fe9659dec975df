/*
 * Lets the user type a server host and optional port, rebuilds the global App.baseUrl from them,
 * then calls logoutAndGoToLogin on the current activity. The confirm button dismisses the dialog
 * even when the empty-host check fails and nothing is applied.
 */
package com.galmeto.dripopcircle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.xiaopu.address.address.Toast.ToastUtils;

public class EnvironmentDialog extends Dialog implements View.OnClickListener {
    private EditText apiEdit;
    private EditText portEdit;

    public EnvironmentDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_switch_environment);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        findViewById(R.id.stv_cancel).setOnClickListener(this);
        findViewById(R.id.stv_register).setOnClickListener(this);
        this.apiEdit = findViewById(R.id.edit_api);
        this.portEdit = findViewById(R.id.edit_port);
    }

    private void applyServerAddress() {
        // The emptiness check uses the raw text, while the URL below uses the trimmed text.
        if (this.apiEdit.getText().toString().length() == 0) {
            ToastUtils.showShortToast("不可为空！");
            return;
        }
        String port = this.portEdit.getText().toString();
        if (!TextUtils.isEmpty(port)) {
            App.baseUrl = "http://" + this.apiEdit.getText().toString().trim() + port;
        } else {
            App.baseUrl = "http://" + this.apiEdit.getText().toString().trim() + ":8080";
        }
        AppUtils.logoutAndGoToLogin(App.getInstance().getCurrentActivity(), false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.stv_cancel) {
            dismiss();
        } else if (id == R.id.stv_register) {
            // Dismiss follows whether or not the address was accepted.
            applyServerAddress();
            dismiss();
        }
    }
}
