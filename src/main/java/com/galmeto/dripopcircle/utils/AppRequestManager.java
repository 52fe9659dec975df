/*
 * Subclasses Glide's RequestManager so that requests started from it come back as
 * TypedRequestBuilder, and the default-listener and default-options methods return
 * AppRequestManager for chaining. A caller's asX(), load() or download() call runs through the
 * superclass, which for the casts to hold must create the builder through the as() override here;
 * the override then narrows the result. as() is the one place in this file that constructs a
 * builder, and it hands this manager to the builder as its owner. Options passed to
 * setRequestOptions are turned into AppRequestOptions before the superclass stores them.
 */
package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

/**
 * Narrows the inherited builder methods to TypedRequestBuilder. The casts in asBitmap() through the load() methods hold
 * only while the superclass builds those builders through as(); if it does not, they throw
 * ClassCastException.
 */
public class AppRequestManager extends RequestManager {
    /**
     * Keeps no state of its own; the glide and context given here reach the superclass unchanged
     * and are what as() later passes to each builder.
     */
    public AppRequestManager(@androidx.annotation.NonNull
                                     Glide glide, @androidx.annotation.NonNull
                                     Lifecycle lifecycle, @androidx.annotation.NonNull RequestManagerTreeNode treeNode, @androidx.annotation.NonNull
                                     Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Stored options are always AppRequestOptions. Any other RequestOptions is passed through apply()
     * on a new AppRequestOptions first; an instance already of that type goes to super as is.
     */
    @Override
    protected void setRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions toSet) {
        // The instanceof test keeps an existing AppRequestOptions from being wrapped a second
        // time; any other RequestOptions, including a plain new RequestOptions(), takes the else
        // branch.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // apply() merges toSet's settings onto the fresh AppRequestOptions, so a
            // RequestOptions with centerCrop() set arrives at super as an AppRequestOptions with
            // centerCrop() set.
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public AppRequestManager addDefaultRequestListener(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        // The cast keeps a chain such as addDefaultRequestListener(l).load(url) on
        // AppRequestManager, so that load() returns TypedRequestBuilder; it holds while the
        // superclass returns this same manager.
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions options) {
        // Synchronized like setDefaultRequestOptions, so the two default-option calls on one
        // manager share its monitor and never interleave.
        return (AppRequestManager) super.applyDefaultRequestOptions(options);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> as(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
        // The new builder shares this manager's glide and context. For example, asBitmap()
        // reaching here with Bitmap.class yields TypedRequestBuilder<Bitmap>, whose transcode
        // class is fixed to Bitmap.
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Bitmap> asBitmap() {
        // super.asBitmap() calls back into as(Bitmap.class) above; the cast only restores the
        // static type of what that call built.
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<File> asFile() {
        return (TypedRequestBuilder<File>) super.asFile();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (TypedRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<File> download(@androidx.annotation.Nullable Object model) {
        return (TypedRequestBuilder<File>) super.download(model);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<File> downloadOnly() {
        return (TypedRequestBuilder<File>) super.downloadOnly();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable Bitmap bitmap) {
        // Every load() overload here puts its model on a Drawable builder, so a Bitmap, Uri or
        // String model yields TypedRequestBuilder<Drawable>; to get another type, call asBitmap()
        // or another asX() first.
        return (TypedRequestBuilder<Drawable>) super.load(bitmap);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.load(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.load(uri);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.load(file);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable @androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer resourceId) {
        // Integer rather than int, so null can be passed; the RawRes and DrawableRes annotations
        // let lint check that a non-null value is one of those resource ids.
        return (TypedRequestBuilder<Drawable>) super.load(resourceId);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable Object model) {
        // Java picks this catch-all overload only when no narrower load() matches the argument's
        // static type, so a Uri held in an Object variable lands here.
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable String string) {
        return (TypedRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.load(url);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> load(@androidx.annotation.Nullable byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.load(model);
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized AppRequestManager setDefaultRequestOptions(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions options) {
        // Synchronized and cast for the same reasons as applyDefaultRequestOptions above.
        return (AppRequestManager) super.setDefaultRequestOptions(options);
    }

}
