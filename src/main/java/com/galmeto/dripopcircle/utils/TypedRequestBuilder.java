package com.galmeto.dripopcircle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Re-declares the inherited builder methods with this class as the return type, so a chain started
 * here stays a TypedRequestBuilder and keeps reaching these overrides. Each method only calls
 * super and casts the result. The cast checks the raw class at runtime, so it holds only while
 * super returns this instance or another TypedRequestBuilder; anything else throws
 * ClassCastException.
 */
public class TypedRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are made only inside this package, for example by
     * AppRequestManager.u() for each resource class.
     */
    TypedRequestBuilder(@androidx.annotation.NonNull com.bumptech.glide.Glide glide, @androidx.annotation.NonNull com.bumptech.glide.RequestManager requestManager, @androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Takes its state from other under a new transcode class; c1() uses it to derive a File
     * builder from this one.
     */
    TypedRequestBuilder(@androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull com.bumptech.glide.RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * The 0.0 to 1.0 range is only a lint hint; an out-of-range value such as 1.5 still reaches
     * super unchanged.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> G0(@androidx.annotation.FloatRange(from = 0.0, to = 1.0) float value) {
        return (TypedRequestBuilder<TranscodeType>) super.G0(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> H0(boolean skip) {
        return (TypedRequestBuilder<TranscodeType>) super.H0(skip);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> I0(@androidx.annotation.Nullable Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.I0(theme);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> B1(float sizeMultiplier) {
        return (TypedRequestBuilder<TranscodeType>) super.B1(sizeMultiplier);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> C1(@androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType> builder) {
        return (TypedRequestBuilder<TranscodeType>) super.C1(builder);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> T0(@androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (TypedRequestBuilder<TranscodeType>) super.T0(listener);
    }

    @SafeVarargs
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public final TypedRequestBuilder<TranscodeType> D1(@androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... builders) {
        return (TypedRequestBuilder<TranscodeType>) super.D1(builders);
    }

    /**
     * c1() relies on this override: its chained a() call already returns
     * TypedRequestBuilder<File>, so it needs no extra cast.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> a(@androidx.annotation.NonNull BaseRequestOptions<?> options) {
        return (TypedRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * The lower bound of 0 is only a lint hint; a negative value is passed to super as is.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> J0(@androidx.annotation.IntRange(from = 0) int value) {
        return (TypedRequestBuilder<TranscodeType>) super.J0(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> c() {
        return (TypedRequestBuilder<TranscodeType>) super.c();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> K0(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.K0(transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> d() {
        return (TypedRequestBuilder<TranscodeType>) super.d();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> N0(@androidx.annotation.NonNull Class<Y> clazz, @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.N0(clazz, transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> k() {
        return (TypedRequestBuilder<TranscodeType>) super.k();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> P0(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.P0(transformations);
    }

    /**
     * The cast holds only if the superclass clone yields an object of this runtime class. A copy
     * made that way is still a TypedRequestBuilder, so chains on it keep the narrowed types.
     */
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Deprecated
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> Q0(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.Q0(transformations);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> p(@androidx.annotation.NonNull Class<?> clazz) {
        return (TypedRequestBuilder<TranscodeType>) super.p(clazz);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> E1(@androidx.annotation.NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> options) {
        return (TypedRequestBuilder<TranscodeType>) super.E1(options);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> q() {
        return (TypedRequestBuilder<TranscodeType>) super.q();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> R0(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.R0(flag);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> s(@androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.s(strategy);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> S0(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.S0(flag);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> t() {
        return (TypedRequestBuilder<TranscodeType>) super.t();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> u() {
        return (TypedRequestBuilder<TranscodeType>) super.u();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> v(@androidx.annotation.NonNull DownsampleStrategy strategy) {
        return (TypedRequestBuilder<TranscodeType>) super.v(strategy);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> w(@androidx.annotation.NonNull Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.w(format);
    }

    /**
     * Lint flags constants outside 0 to 100, but nothing here checks at runtime; 150 would reach
     * super unchanged.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> x(@androidx.annotation.IntRange(from = 0, to = 100) int value) {
        return (TypedRequestBuilder<TranscodeType>) super.x(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> y(@androidx.annotation.DrawableRes int id) {
        return (TypedRequestBuilder<TranscodeType>) super.y(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> z(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.z(drawable);
    }

    @androidx.annotation.NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> b1(@androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType> builder) {
        return (TypedRequestBuilder<TranscodeType>) super.b1(builder);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> A(@androidx.annotation.DrawableRes int id) {
        return (TypedRequestBuilder<TranscodeType>) super.A(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> B(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.B(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> C() {
        return (TypedRequestBuilder<TranscodeType>) super.C();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> D(@androidx.annotation.NonNull DecodeFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.D(format);
    }

    /**
     * Same lint-only lower bound as J0, here on a long; negatives are not rejected here.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> E(@androidx.annotation.IntRange(from = 0) long value) {
        return (TypedRequestBuilder<TranscodeType>) super.E(value);
    }


    /**
     * Always yields a File builder, whatever TranscodeType is, because the constructor fixes the
     * transcode class to File. The new builder takes its state from this one, then d0 is passed
     * through a() on the new builder, not on this one.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    protected TypedRequestBuilder<File> c1() {
        return new TypedRequestBuilder<>(File.class, this).a(d0);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> l1(@androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        return (TypedRequestBuilder<TranscodeType>) super.l1(listener);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> j(@androidx.annotation.Nullable Bitmap bitmap) {
        return (TypedRequestBuilder<TranscodeType>) super.j(bitmap);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> i(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.i(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> f(@androidx.annotation.Nullable Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.f(uri);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> h(@androidx.annotation.Nullable File file) {
        return (TypedRequestBuilder<TranscodeType>) super.h(file);
    }

    /**
     * The Integer may be null; it is forwarded without unboxing, so null never throws here.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> n(@androidx.annotation.Nullable @androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer id) {
        return (TypedRequestBuilder<TranscodeType>) super.n(id);
    }

    /**
     * Accepts any model type; it is forwarded as is, so the typed overloads around it give no
     * extra compile-time checking.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> m(@androidx.annotation.Nullable Object o) {
        return (TypedRequestBuilder<TranscodeType>) super.m(o);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> r(@androidx.annotation.Nullable String string) {
        return (TypedRequestBuilder<TranscodeType>) super.r(string);
    }

    @Deprecated
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> e(@androidx.annotation.Nullable URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.e(url);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> g(@androidx.annotation.Nullable byte[] bytes) {
        return (TypedRequestBuilder<TranscodeType>) super.g(bytes);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> m0(boolean cloneAdditional) {
        return (TypedRequestBuilder<TranscodeType>) super.m0(cloneAdditional);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> n0() {
        return (TypedRequestBuilder<TranscodeType>) super.n0();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> o0() {
        return (TypedRequestBuilder<TranscodeType>) super.o0();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> p0() {
        return (TypedRequestBuilder<TranscodeType>) super.p0();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> q0() {
        return (TypedRequestBuilder<TranscodeType>) super.q0();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> s0(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.s0(transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> u0(@androidx.annotation.NonNull Class<Y> resourceClass, @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.u0(resourceClass, transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> v0(int size) {
        return (TypedRequestBuilder<TranscodeType>) super.v0(size);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> w0(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.w0(width, height);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> x0(@androidx.annotation.DrawableRes int resourceId) {
        return (TypedRequestBuilder<TranscodeType>) super.x0(resourceId);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> y0(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.y0(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> z0(@androidx.annotation.NonNull Priority priority) {
        return (TypedRequestBuilder<TranscodeType>) super.z0(priority);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> E0(@androidx.annotation.NonNull com.bumptech.glide.load.Option<Y> option, @androidx.annotation.NonNull Y y) {
        return (TypedRequestBuilder<TranscodeType>) super.E0(option, y);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> F0(@androidx.annotation.NonNull com.bumptech.glide.load.Key key) {
        return (TypedRequestBuilder<TranscodeType>) super.F0(key);
    }
}
