/*
 * Centered popup that collects an attendance note and, when the confirm button is tapped, hands it
 * to the hosting context through AttendanceCallback.attendance; cancel just closes it.
 */
package com.galmeto.dripopcircle.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.callback.AttendanceCallback;
import com.lxj.xpopup.core.CenterPopupView;

public class AttendanceNotePop extends CenterPopupView {

    private AttendanceCallback callback;

    public AttendanceNotePop(@NonNull Context context) {
        super(context);
        // The context itself must implement AttendanceCallback; any other context makes this cast
        // throw a ClassCastException during construction.
        callback = (AttendanceCallback) context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_attendance_note_msg;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView cancel = findViewById(R.id.tv_cancel);
        EditText edit_note = findViewById(R.id.edit_note);
        TextView attendance = findViewById(R.id.tv_attendance);
        cancel.setOnClickListener(v -> dismiss());
        attendance.setOnClickListener(v -> {
            // The note is sent as typed, possibly empty, before the popup is dismissed.
            callback.attendance(edit_note.getText().toString());
            dismiss();
        });
    }
}
