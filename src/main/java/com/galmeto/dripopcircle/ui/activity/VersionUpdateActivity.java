/*
 * Version-update screen. On create it posts the signed version check, keeps the parsed result in
 * updateBean, and labels and enables the update button depending on whether a newer version is
 * returned. Pressing the button asks for storage write permission, then shows a dialog with the
 * release notes. The dialog's upgrade action downloads the APK with a progress dialog and passes
 * the file to the system installer through an ACTION_VIEW intent. The root stays invisible until
 * the check finishes either way, and tagged requests are cancelled in onDestroy.
 */
package com.galmeto.dripopcircle.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.App;
import com.galmeto.dripopcircle.app.AppConfig;
import com.galmeto.dripopcircle.app.AppConstants;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.CheckUpdateBean;
import com.galmeto.dripopcircle.callback.JsonCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.RequestEncoder;
import com.galmeto.dripopcircle.utils.SessionUtils;
import com.galmeto.dripopcircle.utils.SignUtils;
import com.galmeto.dripopcircle.utils.ViewUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.NumberFormat;

public class VersionUpdateActivity extends BaseActivity {

    public static final String TAG = VersionUpdateActivity.class.getSimpleName();

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.frame_title_content)
    FrameLayout frameTitleContent;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.activity_version_update)
    View rootView;

    //下载后保存的apk文件名
    private String apkName = "update.apk";

    /**
     * Last parsed check result. It is null until a response is parsed, and showUpdateDialog does
     * nothing while it or its body is null.
     */
    private CheckUpdateBean updateBean;

    /**
     * Created the first time permission is granted and reused after that. Its content view is set
     * again every time it is shown.
     */
    private Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_version_update);
        ViewUtils.fitSystemWindows(this, R.id.activity_version_update);
        ButterKnife.bind(this);
        // Hidden until the version check finishes. Both response callbacks make it visible again.
        rootView.setVisibility(View.INVISIBLE);
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        initTitle();
        checkVersion();
    }

    private void checkVersion() {
        BaseRequestBean requestBean = BaseRequestBean.getInstance();
        requestBean.appOs = "ANDROID";
        requestBean.appName = SessionUtils.getAppName(this);
        requestBean.version = AppConstants.APP_VERSION_NAME;
        // The encoded request serves as both the JSON body and the signature input, together with
        // the same timestamp.
        String encode = RequestEncoder.getInstance().encode(requestBean);

        long time = SignUtils.currentTimestamp();
        OkGo.<String>post(AppConfig.getInstance().checkUpdateUrl)
                .tag(this)
                .isSpliceUrl(true)
                .params("time", time)
                .params("sign", SignUtils.sign(encode, time))
                .upJson(encode)
                .execute(new JsonCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        rootView.setVisibility(View.VISIBLE);
                        Gson gson = new Gson();
                        // Stored in a field rather than a local because the update button's click
                        // handler reads it later.
                        updateBean = gson.fromJson(response.body(), CheckUpdateBean.class);
                        if (updateBean != null) {
                            switch (updateBean.getStatus()) {
                                case 200:
                                    // A 200 with a null body means no newer version, so the button
                                    // is disabled. A non-null body puts getAppVersion() into the
                                    // label and enables it.
                                    if (updateBean.getBody() == null) {
                                        btnUpdate.setText("当前已是最新版本");
                                        btnUpdate.setEnabled(false);
                                    } else {
                                        btnUpdate.setText("有新版本" + updateBean.getBody().getAppVersion());
                                        btnUpdate.setEnabled(true);
                                    }
                                    break;
                                case 499:
                                    SessionUtils.handleLoginExpired(VersionUpdateActivity.this, true);
                                    break;
                                default:
                                    // Any status other than 200 or 499 shows the raw response body
                                    // as the toast.
                                    showToast(response.body());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Here the root is revealed after the callback's base error handling has
                        // run.
                        rootView.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initTitle() {
        tvTitle.setText("版本更新");
        tvCurrentVersion.setText("当前版本：v" + AppConstants.APP_VERSION_NAME);
    }

    @OnClick({R.id.btn_back, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_update:
                // Passes whatever updateBean holds at click time. If the check never filled it,
                // nothing happens.
                showUpdateDialog(updateBean);
                break;
        }
    }

    private void showUpdateDialog(CheckUpdateBean versionBean) {
        // Without a body there is nothing to download, so neither the permission request nor the
        // dialog happens.
        if (versionBean != null && versionBean.getBody() != null) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // The permission result arrives asynchronously. The dialog is built only when it is
            // granted, and a denial and an error both show the same toast.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new io.reactivex.Observer<Boolean>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        if (updateDialog == null) {
                            updateDialog = new Dialog(VersionUpdateActivity.this, R.style.DialogStyle);
                        }

                        // Setting the content view on every grant inflates fresh views, so the
                        // listeners below attach to the new views each time.
                        updateDialog.setContentView(R.layout.dialog_new_version);
                        ViewUtils.fitSystemWindows((ViewGroup) updateDialog.findViewById(R.id.ll_update_dialog));
                        // Touches outside the dialog do not dismiss it.
                        updateDialog.setCanceledOnTouchOutside(false);
                        Window window = updateDialog.getWindow();
                        if (window != null) {
                            TextView tvUpgrade, tvUpdateNote;
                            ImageView ivClose;
                            ivClose = window.findViewById(R.id.iv_close);
                            tvUpgrade = window.findViewById(R.id.tv_upgrade);
                            tvUpdateNote = window.findViewById(R.id.tv_update_note);

                            if (versionBean != null) {
                                String issureNote = versionBean.getBody().getIssureNote();
                                // Semicolons in the notes become line breaks: for example, "a;b"
                                // is shown as two lines. A null note shows an empty text.
                                tvUpdateNote.setText(issureNote == null ? "" : issureNote.replaceAll(";", "\n"));
                            }
                            ivClose.setOnClickListener(view -> updateDialog.dismiss());
                            // The body is read again at click time; the download starts first, and
                            // then the dialog is dismissed.
                            tvUpgrade.setOnClickListener(view -> {
                                CheckUpdateBean.BodyBean bodyBean = versionBean.getBody();
                                if (bodyBean != null) {
                                    downloadApk(bodyBean.getIssureUrl());
                                    if (updateDialog != null) {
                                        updateDialog.dismiss();
                                    }
                                }
                            });
                            // The permission result can arrive after the activity starts
                            // finishing. Skipping show() then avoids opening a dialog on a dying
                            // window.
                            if (!isFinishing()) {
                                updateDialog.show();
                            }
                        }
                    } else {
                        showToast("权限拒绝！");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    showToast("权限拒绝！");
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 下载apk文件
     *
     * @param issureUrl 下载地址
     */
    private void downloadApk(String issureUrl) {
        //创建ProgressDialog
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提醒");
        progressDialog.setMessage("正在下载中,请稍后...");

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The maximum of 100 matches the percentage computed in downloadProgress.
        progressDialog.setMax(100);
        // Not cancellable, so it stays on screen until onSuccess or onError dismisses it.
        progressDialog.setCancelable(false);
        //显示ProgressDialog
        progressDialog.show();
        progressDialog.setProgress(0);

        // The FileCallback is given only the file name apkName and no folder, so the library picks
        // the folder. The call is tagged for cancellation in onDestroy.
        OkGo.<File>get(issureUrl)
                .tag(this)
                .execute(new FileCallback(apkName) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The install intent is sent before the progress dialog is dismissed.
                        installApk(response.body());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        progressDialog.dismiss();
                        showToast("下载出错！");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        System.out.println(progress);
                        // fraction runs from 0 to 1, so for example 0.375 times 100 gives 37.5,
                        // which the int cast truncates to 37.
                        progressDialog.setProgress((int) (progress.fraction * 100));
                    }
                });
    }

    /**
     * 安装apk文件
     *
     * @param file 下载的apk文件
     */
    private void installApk(File file) {
        // If the downloaded file does not exist, the method does nothing.
        if (file.exists()) {
            // Mode 705 gives other users read and traverse rights on the folder; 604 below lets
            // them read the file, while the owner keeps read and write.
            SessionUtils.execShell(new String[]{"chmod", "705", file.getParent()});
            SessionUtils.execShell(new String[]{"chmod", "604", file.getPath()});

            Intent intent = new Intent();
            // 由于不是在Activity环境下启动Activity,需要设置此标签
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            App.getInstance().startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Here the base teardown runs before the tagged requests are cancelled, the reverse of the
        // order used in the other two screens.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}
