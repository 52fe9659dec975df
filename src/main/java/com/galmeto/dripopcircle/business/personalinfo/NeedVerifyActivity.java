/*
 * Shows a prompt screen with a name and an image taken from the launching intent, plus a button
 * that opens VerifyCertActivity. initView reads the "title" string extra and the "img_link" value
 * from the same extras. Each view keeps its layout default when its value is missing or empty.
 * Tapping the title bar closes the screen.
 */
package com.galmeto.dripopcircle.business.personalinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

public class NeedVerifyActivity extends BaseActivity {
    public static final String TAG = NeedVerifyActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_go)
    TextView tvGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_verify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("认证实名信息");
        Intent intent = getIntent();
        // Without an intent, the name and image keep their layout defaults.
        if (null == intent) {
            return;
        }
        Bundle bundle = intent.getExtras();
        String title = intent.getStringExtra("title");

        // An empty or missing title leaves tvName's layout text in place.
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        }


        if (null != bundle) {
            String url = bundle.getString("img_link");
            if (!TextUtils.isEmpty(url)) {
                // Glide ties the load to this activity's lifecycle and shows def_big if the URL
                // fails to load.
                Glide
                        .with(this)
                        .load(url)
                        .apply(new RequestOptions().error(R.drawable.def_big))
                        .into(iv);

            }
        }

    }

    @OnClick({R.id.tv_title, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            case R.id.tv_go:
                // This screen is not finished here, so pressing back returns to it.
                startActivity(new Intent(this,VerifyCertActivity.class));
                break;
            default:
                break;
        }
    }
}
