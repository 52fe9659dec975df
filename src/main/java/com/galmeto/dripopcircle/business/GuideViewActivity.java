/*
 * Shows a three-image guide full screen, steps through it on taps, then opens MainActivity and
 * closes itself. onCreate binds the views through ButterKnife before initView runs, because
 * initView writes into ivGuide and bottomView. guideIndex holds the position of the next image to
 * show; onViewClicked reads and advances it, and once it reaches the list size the next tap leaves
 * the guide.
 */
package com.galmeto.dripopcircle.business;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmeto.dripopcircle.R;
import com.galmeto.dripopcircle.ui.activity.MainActivity;
import com.galmeto.dripopcircle.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideViewActivity extends BaseActivity {

    public static final String TAG = GuideViewActivity.class.getSimpleName();

    @BindView(R.id.iv_guide)
    ImageView ivGuide;

    @BindView(R.id.bottom_view)
    View bottomView;

    /**
     * Filled only in initView; the order of the adds is the display order.
     */
    private List<Drawable> guideDrawables = new ArrayList<>();
    /**
     * Starts at 0, but initView sets it to 1 after showing the first image. Trace: taps at index 1
     * and 2 show guide2 and guide3 and leave 3; the third tap finds 3 not less than 3 and starts
     * MainActivity.
     */
    private Integer guideIndex = 0;


    private void initView() {
        Drawable guideDrawable1 = activity.getResources().getDrawable(R.drawable.guide1);
        Drawable guideDrawable2 = activity.getResources().getDrawable(R.drawable.guide2);
        Drawable guideDrawable3 = activity.getResources().getDrawable(R.drawable.guide3);
        guideDrawables.add(guideDrawable1);
        guideDrawables.add(guideDrawable2);
        guideDrawables.add(guideDrawable3);
        Glide.with(this).load(guideDrawables.get(0)).apply(new RequestOptions().override(Integer.MIN_VALUE).dontAnimate()).into(ivGuide);
        guideIndex = 1;
        bottomView.setBackgroundColor(Color.parseColor("#4A4A4A"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_view);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.iv_guide})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_guide) {
            if (guideIndex < guideDrawables.size()) {
                Glide.with(this).load(guideDrawables.get(guideIndex)).apply(new RequestOptions().dontAnimate()).into(ivGuide);
                // Every page after the first uses this bottom color instead of the one set in
                // initView.
                bottomView.setBackgroundColor(Color.parseColor("#082B48"));
                guideIndex++;
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }
}
