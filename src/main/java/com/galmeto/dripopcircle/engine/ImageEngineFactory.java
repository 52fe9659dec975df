/*
 * Loads the picture picker's thumbnails, folder covers and preview with Glide. A single instance
 * is created lazily, and create, createEngine and getEngine all return it.
 */
package com.galmeto.dripopcircle.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine: the picker shows pictures through Glide. One shared instance,
 * which the screens ask for under several names.
 */
public class ImageEngineFactory implements ImageEngine {

    /**
     * Created on the first request and kept for the life of the process.
     */
    private static ImageEngineFactory instance;

    private ImageEngineFactory() {
    }

    /**
     * Synchronized so that two threads asking at the same moment still get one instance.
     */
    public static synchronized ImageEngineFactory getInstance() {
        if (instance == null) {
            instance = new ImageEngineFactory();
        }
        return instance;
    }

    public static ImageEngineFactory create() {
        return getInstance();
    }

    public static ImageEngineFactory createEngine() {
        return getInstance();
    }

    public static ImageEngineFactory getEngine() {
        return getInstance();
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Loads at full size with no crop, straight into the view.
        Glide.with(context).load(url).into(imageView);
    }

    /** The preview: the picture, telling the picker when it has loaded or failed. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The loading indicator starts before the request, and both outcomes below hide it, so it
        // is hidden whether the load fails or succeeds.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide still apply its own failure handling to the view.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide set the picture into the view as usual.
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded as bitmaps at 180 by 180 pixels and center-cropped to fill the
        // square.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells load at 200 by 200 pixels and are center-cropped, so each cell is decoded
        // near its shown size instead of at full resolution.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
