/*
 * Screen that fetches a gift QR code and an item list from the server once on creation and shows
 * them. onCreate binds views, hides the root layout, sets up the list, then posts an empty JSON
 * request. The response callback reveals the root layout and parses the JSON. On status 200 it
 * hands the body to showGiftBody, which queues the QR rendering on the main looper and fills the
 * RecyclerView through a GiftAdapter made on first use. Status 499 logs out and opens login, and
 * any other status shows the server message as a toast.
 */
package com.galmeto.dripopcircle.business.gift;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.app.ApiUrls;
import com.galmeto.dripopcircle.bean.GiftQrCodeBean;
import com.galmeto.dripopcircle.callback.DialogCallback;
import com.galmeto.dripopcircle.ui.adapter.GiftAdapter;
import com.galmeto.dripopcircle.ui.base.BaseActivity;
import com.galmeto.dripopcircle.utils.AppUtils;
import com.galmeto.dripopcircle.utils.GsonUtils;
import com.galmeto.dripopcircle.utils.QrCodeUtils;
import com.galmeto.dripopcircle.utils.WrapContentLinearLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

public class GiftCodeActivity extends BaseActivity {
    public static final String TAG = GiftCodeActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_gift_qrcode)
    ImageView ivGiftCode;

    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    /**
     * Null until the first non-empty item list arrives; showGiftBody creates it once and reuses it
     * after that.
     */
    private GiftAdapter adapter;

    @BindView(R.id.layout_root)
    LinearLayout rootLayout;

    private void initView() {
        tvTitle.setText("权益礼包");

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is disabled, so the list does not dispatch nested scroll events to a
        // scrolling parent.
        mRecycleView.setNestedScrollingEnabled(false);
    }

    private void requestGiftCode() {
        // The body is an empty JSON string, and the request is tagged with this activity so OkGo
        // can find or cancel it by that tag.
        PostRequest<String> request = OkGo.<String>post(ApiUrls.getInstance().giftQrCodeUrl)
                .tag(this)
                .isSpliceUrl(true)
                .upJson("");

        request.execute(new DialogCallback<String>(this, "") {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The layout is revealed after an error too, so the screen does not stay blank
                // once the request fails.
                rootLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Revealed before parsing, so a null parse result or a non-200 status still leaves
                // the screen visible.
                rootLayout.setVisibility(View.VISIBLE);
                GiftQrCodeBean bean = GsonUtils.getGson().fromJson(response.body(), GiftQrCodeBean.class);
                // Gson returns null for a null or empty body, which ends handling here.
                if (null == bean) {
                    return;
                }

                int status = bean.getStatus();
                switch (status) {
                    case 200:
                        showGiftBody(bean.getBody());
                        break;
                    case 499:
                        // Status 499 hands off to AppUtils to log out and open the login screen.
                        AppUtils.logoutAndGoToLogin(GiftCodeActivity.this, true);
                        break;
                    default:
                        showToast(bean.getMessage());
                        break;
                }
            }
        });
    }

    private void showGiftBody(GiftQrCodeBean.BodyBean body) {
        if (null == body) {
            return;
        }
        String qrCode = body.getQrcode();
        // Rendering is queued on the main looper so the ImageView is set on the main thread; when
        // called from the main thread, the list setup below runs before it.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(() -> {
            showQrCode(qrCode);
        });

        List<GiftQrCodeBean.BodyBean.QListBean> qList = body.getQList();
        // A missing or empty list leaves the RecyclerView untouched, but the QR code has already
        // been queued.
        if (null == qList || qList.size() <= 0) {
            return;
        }

        // The list is made visible only when the adapter is first built; a later call reuses that
        // adapter, which keeps the list it was created with, and only redraws it.
        if (null == adapter) {
            adapter = new GiftAdapter(R.layout.item_gift_layout, qList);
            mRecycleView.setAdapter(adapter);
            mRecycleView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    private void showQrCode(String qrCode) {
        // The bitmap is always 400 by 400 pixels, whatever the ImageView's size.
        Bitmap qrCodeBitmap = QrCodeUtils.encodeQrCode(qrCode, 400, 400, null);
        ivGiftCode.setImageBitmap(qrCodeBitmap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_code);
        ButterKnife.bind(this);
        // INVISIBLE keeps the layout's space but hides it until one of the request callbacks
        // reveals it.
        rootLayout.setVisibility(View.INVISIBLE);
        initView();
        requestGiftCode();
    }

    @OnClick({R.id.tv_title})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // The title view doubles as the back control: tapping it finishes this screen.
        if (viewId == R.id.tv_title) {
            finish();
        }
    }
}
