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
 * Narrows the inherited builder methods to TypedRequestBuilder. The casts in v() through g() hold
 * only while the superclass builds those builders through u(); if it does not, they throw
 * ClassCastException.
 */
public class AppRequestManager extends RequestManager {
    public AppRequestManager(@androidx.annotation.NonNull
                                     Glide glide, @androidx.annotation.NonNull
                                     Lifecycle lifecycle, @androidx.annotation.NonNull RequestManagerTreeNode treeNode, @androidx.annotation.NonNull
                                     Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Stored options are always AppRequestOptions. Any other RequestOptions is passed through a()
     * on a new AppRequestOptions first; an instance already of that type goes to super as is.
     */
    @Override
    protected void Y(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.Y(toSet);
        } else {
            super.Y(new AppRequestOptions().a(toSet));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public AppRequestManager s(com.bumptech.glide.request.RequestListener<Object> requestListener) {
        // The cast assumes super returns this manager; any other RequestManager instance would
        // throw ClassCastException.
        return (AppRequestManager) super.s(requestListener);
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized AppRequestManager t(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions options) {
        return (AppRequestManager) super.t(options);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <ResourceType> TypedRequestBuilder<ResourceType> u(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
        // Every builder this manager constructs comes from here, with this manager attached, so
        // chained calls return TypedRequestBuilder rather than the base builder.
        return new TypedRequestBuilder<>(d, this, resourceClass, e);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Bitmap> v() {
        return (TypedRequestBuilder<Bitmap>) super.v();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> w() {
        return (TypedRequestBuilder<Drawable>) super.w();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<File> x() {
        return (TypedRequestBuilder<File>) super.x();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<com.bumptech.glide.load.k.g.c_2> y() {
        // The cast only narrows the builder type; the resource type comes from super unchanged.
        return (TypedRequestBuilder<com.bumptech.glide.load.k.g.c_2>) super.y();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<File> B(@androidx.annotation.Nullable Object model) {
        // Returns a File builder whatever the model type is; the model is forwarded as is and may
        // be null.
        return (TypedRequestBuilder<File>) super.B(model);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<File> C() {
        return (TypedRequestBuilder<File>) super.C();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> j(@androidx.annotation.Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<Drawable>) super.j(bitmap);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> i(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<Drawable>) super.i(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> f(@androidx.annotation.Nullable Uri uri) {
        return (TypedRequestBuilder<Drawable>) super.f(uri);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> h(@androidx.annotation.Nullable File file) {
        return (TypedRequestBuilder<Drawable>) super.h(file);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> n(@androidx.annotation.Nullable @androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer resourceId) {
        return (TypedRequestBuilder<Drawable>) super.n(resourceId);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> m(@androidx.annotation.Nullable Object model) {
        return (TypedRequestBuilder<Drawable>) super.m(model);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> r(@androidx.annotation.Nullable String string) {
        return (TypedRequestBuilder<Drawable>) super.r(string);
    }

    @Deprecated
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> e(@androidx.annotation.Nullable URL url) {
        return (TypedRequestBuilder<Drawable>) super.e(url);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<Drawable> g(@androidx.annotation.Nullable byte[] model) {
        return (TypedRequestBuilder<Drawable>) super.g(model);
    }

    @androidx.annotation.NonNull
    @Override
    public synchronized AppRequestManager W(@androidx.annotation.NonNull com.bumptech.glide.request.RequestOptions options) {
        return (AppRequestManager) super.W(options);
    }

}
