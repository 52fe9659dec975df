/*
 * Bottom popup showing protocol text, an optional description, an optional agreement checkbox
 * group and up to two buttons whose clicks go to a SelectListener. The view fields are filled in
 * onCreate, after the popup library builds the content from getImplLayoutId. Before that they are
 * null, so every setter except setOnSelectListener would throw. Empty button text or description
 * hides that view instead of showing it blank. isProtocolAgreed combines the checkbox with the
 * visibility of its group.
 */
package com.galmeto.dripopcircle.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.galmeto.dripopcircle.R;
import com.lxj.xpopup.core.BottomPopupView;

public class DialogEnterProtocol extends BottomPopupView implements View.OnClickListener {
    private CheckBox checkAgree;
    private Context context;
    private Group group;
    private SuperButton leftButton;
    private SelectListener listener;
    private RecyclerView recyclerView;
    private SuperButton rightButton;
    private TextView titleView;
    private TextView protocolView;
    private TextView serviceView;
    private TextView descView;

    public interface SelectListener {
        void onLeftClick();

        void onRightClick();
    }

    public DialogEnterProtocol(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 8 is View.GONE: a removed checkbox group counts as agreed, otherwise the box must be
     * checked. A group set to INVISIBLE (4) still needs the check.
     */
    public boolean isProtocolAgreed() {
        return this.group.getVisibility() == 8 || this.checkAgree.isChecked();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the two button ids are handled; any other id, or any click with no listener set,
        // does nothing.
        if (id != R.id.sb_left) {
            if (id == R.id.sb_right && this.listener != null) {
                this.listener.onRightClick();
            }
        } else if (this.listener != null) {
            this.listener.onLeftClick();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.titleView = findViewById(R.id.tv_title);
        this.protocolView = findViewById(R.id.tv_protocol);
        this.serviceView = findViewById(R.id.tv_service);
        this.recyclerView = findViewById(R.id.recycleView);
        this.checkAgree = findViewById(R.id.check_agree);
        this.group = findViewById(R.id.group);
        this.leftButton = findViewById(R.id.sb_left);
        this.rightButton = findViewById(R.id.sb_right);
        this.descView = findViewById(R.id.tv_desc);
        // The service text and list are hidden each time the popup is created, and nothing in this
        // class shows them again.
        this.serviceView.setVisibility(8);
        this.recyclerView.setVisibility(8);
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.protocol_pop;
    }

    /**
     * Takes View visibility constants; GONE also makes isProtocolAgreed return true whatever the
     * checkbox state.
     */
    public void setCheckBoxVisibility(int visibility) {
        this.group.setVisibility(visibility);
    }

    public void setDescText(String text) {
        // Null or "" hides the view; 0 is View.VISIBLE, which brings it back if an earlier empty
        // call hid it.
        if (TextUtils.isEmpty(text)) {
            this.descView.setVisibility(8);
            return;
        }
        this.descView.setText(text);
        this.descView.setVisibility(0);
    }

    public void setLeftText(String text) {
        if (TextUtils.isEmpty(text)) {
            this.leftButton.setVisibility(8);
            return;
        }
        this.leftButton.setText(text);
        this.leftButton.setVisibility(0);
    }

    public void setOnSelectListener(SelectListener selectListener) {
        this.listener = selectListener;
    }

    public void setProtocolText(CharSequence charSequence) {
        this.protocolView.setText(charSequence);
    }

    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            this.rightButton.setVisibility(8);
            return;
        }
        this.rightButton.setText(text);
        this.rightButton.setVisibility(0);
    }
}
