/*
 * Lets the user edit one profile field (the nickname, wx or qq), chosen by the "change_type"
 * intent extra. bindChangeType reads that extra and the stored user, then sets the title, label,
 * hint, length limit and current value. SaveButtonWatcher keeps the save button enabled only while
 * the field has text. A save tap that clickGuard lets through goes to submitChange, which posts
 * the value for the field matching changeType and, on success, writes the returned user back to
 * UserPrefs. The route path lets ARouter open the screen by that path.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.UpdateEmployeeInfoBean;
import com.galmeto.dripopcircle.bean.user.UserBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.ButtonUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.utils.UserPrefs;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.model.Response;

/**
 * 修改用户名
 */
@Route(path = "/navigateTo/changeNameActivity")
public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_user_name)
    EditTextField editUserName;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_change_type)
    TextView tvChangeType;

    private AttentionView attentionView;

    public static final String TAG = ChangeNameActivity.class.getSimpleName();

    /**
     * 1 edits the nickname (sent as realName), 3 the wx field and 4 the qq field; -1 means the
     * extra was missing.
     */
    private int changeType;
    /**
     * Stays null if bindChangeType returns early, in which case submitChange does nothing.
     */
    private UserBean user;
    /**
     * Created in onCreate, before any click can arrive.
     */
    private RateLimiter clickGuard;

    private class SaveButtonWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        /**
         * Reads the field itself rather than s. For example, deleting the last character disables
         * the button and gives it the gray background.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // 保存按钮可点击
            if (editUserName.getText().toString().length() > 0) {
                ButtonUtils.setButtonState(btnSave, true,
                        R.drawable.shape_login_btn_press);
            } else {
                ButtonUtils.setButtonState(btnSave, false,
                        R.drawable.shape_gray_frame_gray_bg);
            }
        }
    }

    private void initView() {

        SaveButtonWatcher saveButtonWatcher = new SaveButtonWatcher();
        editUserName.addTextChangedListener(saveButtonWatcher);
        attentionView = new AttentionView(this);
    }

    private void submitChange(){
        // Without a stored user there is no userId to send.
        if (user==null)return;

        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.userInfoType = changeType;
        baseRequestBean.userId = user.getUserId();
        baseRequestBean.departmentId = user.getDepartmentId();

        // Any other changeType sends only the type and the ids, with no edited value.
        switch (changeType){
            case 1:
                //修改昵称
                baseRequestBean.realName = editUserName.getText().toString();
                break;
            case 3:
                baseRequestBean.wx = editUserName.getText().toString();
                break;
            case 4:
                baseRequestBean.qq = editUserName.getText().toString();
                break;
    }
        String body = GsonUtils.getGson().toJson(baseRequestBean);
        com.lzy.okgo.OkGo.<String>post(ApiUrls.getInstance().updateEmployeeInfoUrl)
                .tag(this).isSpliceUrl(true).upJson(body).execute(new DialogCallback<String>(this,body) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UpdateEmployeeInfoBean body = GsonUtils.getGson().fromJson(response.body(),UpdateEmployeeInfoBean.class);
                if (body==null){
                    return;
                }
                int status = body.getStatus();
                switch (status){
                    // The returned user replaces the cached one, so later reads of UserPrefs see
                    // the new value.
                    case 200:
                        //成功了  更新本地的存储
                        UserPrefs.setUserInfo(ChangeNameActivity.this,body.getBody());
                        attentionView.setContent(getString(R.string.modify_success),true);
                        break;
                    case 499:
                        AppUtils.logoutAndGoToLogin(ChangeNameActivity.this,true);
                        break;
                    default:
                        // Non-200 messages go to the attention view rather than a toast.
                        attentionView.setContent(body.getMessage());
                        break;
                }
            }
        });
    }

    private void bindChangeType(){
        changeType = getIntent().getIntExtra("change_type",-1);
        // Without the extra, the screen keeps its layout defaults and user stays null.
        if (changeType==-1){
            return;
        }

        user = UserPrefs.getUserInfo(this);
        if (user==null)return;

        switch (changeType){
            case 1:
                tvTitle.setText(R.string.change_name);
                tvChangeType.setText("昵称");
                editUserName.setHint(R.string.input_name);
                editUserName.setText(StringUtils.toDisplayText(user.getRealname()));
                break;
            case 3:
                tvTitle.setText(R.string.change_wx);
                tvChangeType.setText("微信");
                editUserName.setHint(R.string.input_wx);
                // setFilters replaces any existing filters. The 30-character limit applies only to
                // wx and qq, not the nickname.
                InputFilter.LengthFilter wxLengthFilter = new InputFilter.LengthFilter(30);
                InputFilter[] wxFilters = new InputFilter[1];
                wxFilters[0] = wxLengthFilter;
                editUserName.setFilters(wxFilters);
                editUserName.setText(StringUtils.toDisplayText(user.getWx()));
                break;
            case 4:
                tvTitle.setText(R.string.change_qq);
                tvChangeType.setText("QQ");
                editUserName.setHint(R.string.input_qq);
                InputFilter.LengthFilter qqLengthFilter = new InputFilter.LengthFilter(30);
                InputFilter[] qqFilters = new InputFilter[1];
                qqFilters[0]=qqLengthFilter;
                editUserName.setFilters(qqFilters);
                editUserName.setText(StringUtils.toDisplayText(user.getQq()));
                break;
            default:
                break;
        }
        // Puts the cursor after the prefilled text.
        int nameLength = editUserName.getText().length();
        editUserName.setSelection(nameLength);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        clickGuard = new RateLimiter();
        // initView runs before bindChangeType so the watcher is already attached when setText
        // fills the field; the save button then starts in the state that matches the prefilled
        // text.
        initView();
        bindChangeType();
    }

    @OnClick({R.id.tv_title, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_save:
                // A tap that clickGuard.check() flags is dropped before any request is built.
                if (clickGuard.check())
                    return;
                submitChange();
                break;
            default:
                break;
        }
    }
}
