/*
 * Scans a QR code with the camera and submits the scanned text as a payment request, together with
 * a request bean passed in through the launching intent. onCreate reads the bean and binds the
 * views, onStart starts the camera and onResume starts spotting. A decoded result stops the
 * camera, vibrates and posts the bean as JSON, with the scanned text placed in userToken. The
 * response status then decides between logging out, opening the receipt status screen, or showing
 * a reused failure dialog whose confirm button leaves through onBackPressed.
 */
package com.galmeto.dripopcircle.business.andreceipt;

import android.app.Dialog;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.BaseRequestBean;
import com.galmeto.dripopcircle.bean.SubmitAndPayBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

@Route(path = "/navigateTo/ScanCodeReceiptActivity")
public class ScanCodeReceiptActivity extends BaseActivity implements QRCodeView.Delegate {
	public static final String TAG = ScanCodeReceiptActivity.class.getSimpleName();

	private BaseRequestBean requestBean;
	private Dialog dialog;

	@BindView(R.id.zbarview)
	ZBarView zxingview;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_receipt_money)
	TextView tvReceiptMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_code_receipt);
		ButterKnife.bind(this);
		zxingview.setDelegate(this);

		//receiving data and populate to views
		requestBean = (BaseRequestBean) getIntent().getSerializableExtra("request_bean");
		// Without a bean the views stay unfilled; submitReceipt checks again and shows a toast
		// instead of posting.
		if (requestBean == null) {
			return;
		}
		initView();
	}

	@Override
	protected void onStart() {
		// The camera runs between onStart and onStop, so it is released whenever the activity
		// leaves view.
		zxingview.startCamera();
		zxingview.showScanRect();
		super.onStart();
	}

	@Override
	protected void onStop() {
		zxingview.stopCamera();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		zxingview.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onScanQRCodeSuccess(String result) {
		vibrate2();
		// The camera is stopped before submitting, so scanning pauses while the request is in
		// flight.
		zxingview.stopCamera();
		submitReceipt(result);
	}

	@Override
	public void onScanQRCodeOpenCameraError() {
		showToast(getResources().getString(R.string.camera_permission_close));
	}

	/**
	 * 相机背景光线过暗(或者过亮)回调
	 */
	@Override
	public void onCameraAmbientBrightnessChanged(boolean isDark) {
	}

	@OnClick(R.id.tv_title)
	public void onViewClicked(View view) {
		if (view.getId() == R.id.tv_title) {
			onBackPressed();
		}

	}

	@Override
	public void onBackPressed() {
		// The scanner view is released before the default back handling finishes the activity, and
		// the failure dialog is dismissed so it does not stay behind.
		zxingview.stopCamera();
		zxingview.onDestroy();
		super.onBackPressed();
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	// implementing vibration on scanning success
	private void vibrate2() {
		Vibrator vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
		vibrator.vibrate(200);
	}

	@Override
	protected void onResume() {
		zxingview.startSpot();
		super.onResume();
	}

	private void initView() {
		tvTitle.setText("\u626b\u7801\u6536\u6b3e");
		// The money_flag format string receives the formatted amount; requestBean.money must be
		// non-null because toString is called on it.
		tvReceiptMoney.setText(String.format(getResources().getString(R.string.money_flag),
			StringUtils.formatMoney(requestBean.money.toString())));
	}

	private void submitReceipt(String qrInfo) {
		if (requestBean == null) {
			showToast("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
			return;
		}

		// The scanned text is written into the shared bean itself before it is serialized, so the
		// JSON body carries it as userToken.
		requestBean.userToken = qrInfo;
		String data = GsonUtils.getGson().toJson(requestBean);
		// tag(this) ties the request to this activity for cancellation by tag; isSpliceUrl(true)
		// puts any params on the URL, since the body carries the JSON.
		PostRequest<String> submitAndPayPostRequest = OkGo.<String>post(ApiUrls.getInstance().submitAndPayUrl)
			.tag(this)
			.isSpliceUrl(true)
			.upJson(data);

		submitAndPayPostRequest.execute(new DialogCallback<String>(this, data) {
			@Override
			public void onSuccess(com.lzy.okgo.model.Response<String> response) {
				SubmitAndPayBean submitAndPayBean = GsonUtils.getGson().fromJson(response.body(), SubmitAndPayBean.class);
				// A body that parses to null ends the callback with no message.
				if (submitAndPayBean == null) {
					return;
				}

				// Status 499 logs out and returns to login, 200 goes on to check the pay status,
				// and any other status shows the failure dialog.
				switch (submitAndPayBean.getStatus()) {
					case 499:
						AppUtils.logoutAndGoToLogin(ScanCodeReceiptActivity.this, true);
						break;
					case 200:
						SubmitAndPayBean.BodyBean body = submitAndPayBean.getBody();
						// A pay status of -1 counts as failure; any other value forwards the body
						// under "request_bean", and finish keeps back from returning to the
						// scanner.
						if (-1 == body.getPayStatus()) {          // pay status : -1
							showFailureDialog();
						} else {
							//Submit And Pay is Success, Navigate to Receipt Status Activity
							ARouter.getInstance()
								.build("/navigateTo/AndReceiptStatusActivity")
								.withSerializable("request_bean", body)
								.navigation();
							finish();
						}
						break;
					default:
						showFailureDialog();
				}
			}

			@Override
			public void onError(com.lzy.okgo.model.Response<String> response) {
				// Error display is left to DialogCallback.
				super.onError(response);
			}
		});
	}

	private void showFailureDialog() {
		// The dialog is built once and reused, but its content and listener are set again on every
		// call.
		if (dialog == null) {
			dialog = new Dialog(this, R.style.DialogStyle);
		}

		dialog.setContentView(R.layout.dialog_attention_msg);
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		if (window != null) {
			Button btnConfirm = window.findViewById(R.id.btn_confirm);
			TextView tvContent = window.findViewById(R.id.tv_content);

			tvContent.setText(R.string.receipt_failure);
			btnConfirm.setOnClickListener(v -> onDialogConfirmClicked(v));

			// Showing is skipped while the activity is finishing, so no window opens on a closing
			// activity.
			if (!isFinishing()) {
				dialog.show();
			}
		}
	}

	private void onDialogConfirmClicked(View view) {
		if (dialog != null) {
			dialog.dismiss();
		}
		// Leaving through onBackPressed also stops and releases the scanner view.
		onBackPressed();
	}
}
