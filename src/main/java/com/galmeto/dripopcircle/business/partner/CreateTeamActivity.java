/*
 * Screen where a user names and creates a partner team. On creation it binds the views, adds a
 * text watcher that strips every character except ASCII letters, digits and CJK ideographs from
 * the team name as it is typed, and requests the zfblx URL. The create button is throttled by a
 * RateLimiter and posts the name as JSON. A 200 status opens TeamInfoActivity and closes this
 * screen, 499 logs the user out, and any other status shows the server message in an
 * AttentionView. The rule link opens the stored zfblx URL through an ARouter web route, but only
 * after that URL has arrived.
 */
package com.galmeto.dripopcircle.business.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CreateTeamBean;
import com.galmeto.dripopcircle.bean.ZfblxUrlBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.RateLimiter;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.galmeto.dripopcircle.widget.AttentionView;
import com.galmeto.dripopcircle.widget.EditTextField;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 创建合伙人团队界面
 */

public class CreateTeamActivity extends BaseActivity {

    public static final String TAG = CreateTeamActivity.class.getSimpleName();

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_team_name)
    EditTextField editTeamName;

    /**
     * Guards the create button; it is built in onCreate before any click can arrive.
     */
    private RateLimiter clickFilter;
    /**
     * Shows server error messages for both requests; it is created in initView, so it exists
     * before either response can come back.
     */
    private AttentionView attentionView;

    /**
     * Stays null until requestZfblxUrl gets a 200 response with a body, and the rule link does
     * nothing while it is null or empty.
     */
    private String zfblxUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        ButterKnife.bind(this);

        // Created before initView and the request, so onViewClicked never sees a null limiter.
        clickFilter = new RateLimiter();
        initView();

        // Started when the screen is created so the URL is usually ready by the time the rule link
        // is tapped.
        requestZfblxUrl();
    }

    private void initView() {
        tvTitle.setText("邀请合伙人");

        attentionView = new AttentionView(this);

        //对团队名进行了些特殊符号的过滤
        editTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than only the changed range, so pasted text is
                // filtered in one pass.
                String text = editTeamName.getText().toString();
                String filterString = filterInvalidChars(text.toString());
                // Writes back only when something was removed. The setText call fires this watcher
                // again, but the text is already filtered and equal, so the second pass stops here
                // instead of looping.
                if (!text.equals(filterString)) {
                    editTeamName.setText(filterString);
                    // Moves the cursor to the end, because replacing the text would otherwise
                    // reset its position.
                    editTeamName.setSelection(filterString.length());
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {

            }
        });
    }

    /**
     * 消除特殊字符
     */
    public static String filterInvalidChars(String str) throws PatternSyntaxException {
        // Matches any single character outside a-z, A-Z, 0-9 and U+4E00 to U+9FA5. For example,
        // "My Team_1!中" becomes "MyTeam1中", because spaces and punctuation are removed as well.
        Pattern p = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]");
        Matcher m = p.matcher(str);
        // Whitespace is already removed by the pattern, so trim only changes the result if other
        // characters slip through.
        return m.replaceAll("").trim();
    }

    private void createTeam() {
        String teamName = editTeamName.getText().toString();
        // Returns without any message when the name is empty, for example after the filter has
        // removed every character the user typed.
        if (TextUtils.isEmpty(teamName)) {
            return;
        }
        // The name is set on the bean that getInstance returns and then serialized whole, so any
        // other fields already on that bean go out with it.
        BaseRequestBean baseRequestBean = BaseRequestBean.getInstance();
        baseRequestBean.teamName = teamName;
        String json = GsonUtils.getGson().toJson(baseRequestBean);
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().createTeamUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson(json)
                .execute(new DialogCallback<String>(this, json) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole body is parsed as CreateTeamBean; a null result such as an
                        // empty body ends the callback without any message.
                        CreateTeamBean teamBean = GsonUtils.getGson().fromJson(response.body(), CreateTeamBean.class);
                        if (teamBean == null) {
                            return;
                        }
                        switch (teamBean.getStatus()) {
                            case 200:
                                showToast("团队创建成功！");
                                Intent intent = new Intent(CreateTeamActivity.this, TeamInfoActivity.class);
                                startActivity(intent);
                                // Finishing after opening TeamInfoActivity keeps this creation
                                // form out of the back stack.
                                finish();
                                break;
                            case 499:
                                // Status 499 is handled by sending the user back to login instead
                                // of showing a message.
                                AppUtils.logoutAndGoToLogin(CreateTeamActivity.this, false);
                                break;
                            default:
                                // nullToEmpty lets a status without a message clear the attention
                                // text instead of passing null.
                                attentionView.setContent(StringUtils.nullToEmpty(teamBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    private void requestZfblxUrl() {
        ((PostRequest) com.lzy.okgo.OkGo.post(ApiUrls.getInstance().zfbLxUrl)
                .tag(this))
                .isSpliceUrl(true)
                .upJson("")
                .execute(new DialogCallback<String>(this, "") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ZfblxUrlBean zfblxUrlBean = GsonUtils.getGson().fromJson(response.body(), ZfblxUrlBean.class);
                        if (zfblxUrlBean == null) {
                            return;
                        }
                        switch (zfblxUrlBean.getStatus()) {
                            case 200:
                                // A 200 response without a body leaves zfblxUrl unchanged, so the
                                // rule link stays inactive.
                                if (zfblxUrlBean.getBody() != null) {
                                    zfblxUrl = zfblxUrlBean.getBody().getZfblxUrl();
                                }
                                break;
                            case 499:
                                AppUtils.logoutAndGoToLogin(CreateTeamActivity.this, false);
                                break;
                            default:
                                attentionView.setContent(StringUtils.nullToEmpty(zfblxUrlBean.getMessage()));
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.btn_create_team, R.id.stv_zfblx_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.btn_create_team:
                // A true result from check() drops the click, so repeated taps do not post the
                // team twice.
                if (clickFilter.check()){
                    return;
                }
                createTeam();
                break;
            case R.id.stv_zfblx_rule:
                // Silently ignores the tap until the URL request has succeeded.
                if (!TextUtils.isEmpty(zfblxUrl)) {
                    ARouter.getInstance().build("/navigateTo/activityWebActivity")
                            .withString("linkUrl", zfblxUrl)
                            .navigation();
                }
                break;
        }
    }
}
