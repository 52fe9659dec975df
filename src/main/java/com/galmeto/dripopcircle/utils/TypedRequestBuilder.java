/*
 * Extends Glide's RequestBuilder so that each chained call keeps returning TypedRequestBuilder
 * with the same TranscodeType, letting a request started from AppRequestManager be configured and
 * loaded without losing its type. Every method except getDownloadOnlyRequest delegates to the
 * superclass and casts the result; the casts hold while the inherited method returns this builder
 * or a copy of the same runtime class. getDownloadOnlyRequest is the one method with its own
 * construction logic: it uses the copying constructor to turn any builder into a File builder. New
 * builders come from the two package-private constructors, which AppRequestManager.as() and
 * getDownloadOnlyRequest call, or from clone().
 */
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
 * TranscodeType is the resource type a finished request delivers; AppRequestManager uses Bitmap,
 * Drawable, File and GifDrawable.
 */
public class TypedRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are made only inside this package, for example by
     * AppRequestManager.as() for each resource class.
     */
    TypedRequestBuilder(@androidx.annotation.NonNull com.bumptech.glide.Glide glide, @androidx.annotation.NonNull com.bumptech.glide.RequestManager requestManager, @androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull Context context) {
        // transcodeClass carries TranscodeType at run time, since Java erases generics; it is
        // passed to the superclass as is.
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Takes its state from other under a new transcode class; getDownloadOnlyRequest() uses it to derive a File
     * builder from this one.
     */
    TypedRequestBuilder(@androidx.annotation.NonNull Class<TranscodeType> transcodeClass, @androidx.annotation.NonNull com.bumptech.glide.RequestBuilder<?> other) {
        // other is typed RequestBuilder<?>, so its transcode type may differ from transcodeClass;
        // a Drawable builder can be the source of a File builder this way.
        super(transcodeClass, other);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> sizeMultiplier(@androidx.annotation.FloatRange(from = 0.0, to = 1.0) float value) {
        // The FloatRange bound is checked only by lint; a value of 0.5 asks Glide to load at half
        // the target's size, for example 200×150 for a 400×300 view.
        return (TypedRequestBuilder<TranscodeType>) super.sizeMultiplier(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
        // true bypasses the memory cache for this request only; disk caching is controlled
        // separately through diskCacheStrategy().
        return (TypedRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> theme(@androidx.annotation.Nullable Resources.Theme theme) {
        return (TypedRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        // Loads this same request at sizeMultiplier of full size as a thumbnail; for example, 0.25
        // gives a quarter-size preview shown until the full result arrives.
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> thumbnail(@androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType> builder) {
        // The parameter has the plain RequestBuilder type, so the thumbnail builder need not be a
        // TypedRequestBuilder, only share TranscodeType; null is allowed by the annotation.
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(builder);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> addListener(@androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Adds listener next to any added before, whereas listener() below replaces them.
        return (TypedRequestBuilder<TranscodeType>) super.addListener(listener);
    }

    @SafeVarargs
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public final TypedRequestBuilder<TranscodeType> thumbnail(@androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType>... builders) {
        // Java allows @SafeVarargs on an instance method only when it is final or private, so this
        // overload cannot be overridden further; the builders array goes to super unchanged.
        return (TypedRequestBuilder<TranscodeType>) super.thumbnail(builders);
    }

    /**
     * getDownloadOnlyRequest() relies on this override: its chained apply() call already returns
     * TypedRequestBuilder<File>, so it needs no extra cast.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> apply(@androidx.annotation.NonNull BaseRequestOptions<?> options) {
        return (TypedRequestBuilder<TranscodeType>) super.apply(options);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> timeout(@androidx.annotation.IntRange(from = 0) int value) {
        // Like frame(), the IntRange bound is a lint hint; the int is forwarded to the superclass
        // without a check here.
        return (TypedRequestBuilder<TranscodeType>) super.timeout(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> centerCrop() {
        // centerCrop() and the fixed crops below each set a Bitmap transformation on this builder;
        // chaining two, say centerCrop() then fitCenter(), leaves the later one in effect.
        return (TypedRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> transform(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Takes a single Bitmap transformation; the varargs transform() below combines several.
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> centerInside() {
        return (TypedRequestBuilder<TranscodeType>) super.centerInside();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> transform(@androidx.annotation.NonNull Class<Y> clazz, @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // clazz names the resource type the transformation acts on, such as GifDrawable.class; Y
        // only ties clazz and transformation together and does not change TranscodeType.
        return (TypedRequestBuilder<TranscodeType>) super.transform(clazz, transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> circleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> transform(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        // Several transformations are combined and run in the order given; passing exactly one
        // behaves like transform(transformation).
        return (TypedRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> clone() {
        // Gives an independent builder, so a shared base with placeholder and error set can be
        // cloned and loaded with different models without one load changing the other; the cast
        // holds while the inherited clone keeps this runtime class.
        return (TypedRequestBuilder<TranscodeType>) super.clone();
    }

    @Deprecated
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> transforms(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (TypedRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> decode(@androidx.annotation.NonNull Class<?> clazz) {
        // clazz sets the resource class to decode into, for example Bitmap.class, apart from
        // TranscodeType.
        return (TypedRequestBuilder<TranscodeType>) super.decode(clazz);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> transition(@androidx.annotation.NonNull com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> options) {
        // The bound `? super TranscodeType` lets a TypedRequestBuilder<Drawable> take transition
        // options declared for Drawable or any supertype of it.
        return (TypedRequestBuilder<TranscodeType>) super.transition(options);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> disallowHardwareConfig() {
        // Stops decoding into hardware Bitmaps, whose pixels cannot be read or drawn in software
        // afterwards.
        return (TypedRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> diskCacheStrategy(@androidx.annotation.NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        // strategy decides what this request writes to and reads from the disk cache; it works
        // next to skipMemoryCache() and does not replace it.
        return (TypedRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (TypedRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> dontAnimate() {
        // Turns off the transition animation for this request; dontTransform() below instead
        // removes the transformations.
        return (TypedRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> dontTransform() {
        return (TypedRequestBuilder<TranscodeType>) super.dontTransform();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> downsample(@androidx.annotation.NonNull DownsampleStrategy strategy) {
        // strategy picks how the source is scaled down toward the target size during decoding,
        // before any transformation runs.
        return (TypedRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> encodeFormat(@androidx.annotation.NonNull Bitmap.CompressFormat format) {
        return (TypedRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> encodeQuality(@androidx.annotation.IntRange(from = 0, to = 100) int value) {
        // encodeFormat and encodeQuality apply when a Bitmap is written to the disk cache; quality
        // runs from 0 to 100, a range that lint checks but this method does not.
        return (TypedRequestBuilder<TranscodeType>) super.encodeQuality(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> error(@androidx.annotation.DrawableRes int id) {
        // id is a drawable resource shown when the load fails; error(Drawable) takes a ready
        // drawable instead, and error(builder) starts a whole replacement request.
        return (TypedRequestBuilder<TranscodeType>) super.error(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> error(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @androidx.annotation.NonNull
    @Override
    public TypedRequestBuilder<TranscodeType> error(@androidx.annotation.Nullable com.bumptech.glide.RequestBuilder<TranscodeType> builder) {
        // This overload has no @CheckResult, unlike its neighbours, so lint does not flag a call
        // whose returned builder is dropped; builder runs only after this request fails.
        return (TypedRequestBuilder<TranscodeType>) super.error(builder);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> fallback(@androidx.annotation.DrawableRes int id) {
        // The fallback is shown when the model is null, while error() covers a non-null model that
        // fails; with no fallback set, a null model shows the error drawable.
        return (TypedRequestBuilder<TranscodeType>) super.fallback(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> fallback(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> fitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> format(@androidx.annotation.NonNull DecodeFormat format) {
        // format selects the Bitmap configuration to decode with, for example
        // DecodeFormat.PREFER_RGB_565 for fewer bytes per pixel.
        return (TypedRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * Same lint-only lower bound as timeout, here on a long; negatives are not rejected here.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> frame(@androidx.annotation.IntRange(from = 0) long value) {
        return (TypedRequestBuilder<TranscodeType>) super.frame(value);
    }


    /**
     * Always yields a File builder, whatever TranscodeType is, because the constructor fixes the
     * transcode class to File. The new builder takes its state from this one, then DOWNLOAD_ONLY_OPTIONS is passed
     * through apply() on the new builder, not on this one.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    protected TypedRequestBuilder<File> getDownloadOnlyRequest() {
        return new TypedRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> listener(@androidx.annotation.Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // Replaces every listener added before with this one; passing null removes them all.
        return (TypedRequestBuilder<TranscodeType>) super.listener(listener);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable Bitmap bitmap) {
        // Each load() below records its argument as the model and keeps the TranscodeType chosen
        // earlier, so asBitmap().load(uri) still delivers a Bitmap.
        return (TypedRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable Uri uri) {
        return (TypedRequestBuilder<TranscodeType>) super.load(uri);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable File file) {
        return (TypedRequestBuilder<TranscodeType>) super.load(file);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable @androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer id) {
        // A null Integer passes the annotation; non-null ids are marked for lint as raw or
        // drawable resources.
        return (TypedRequestBuilder<TranscodeType>) super.load(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable Object o) {
        return (TypedRequestBuilder<TranscodeType>) super.load(o);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable String string) {
        return (TypedRequestBuilder<TranscodeType>) super.load(string);
    }

    @Deprecated
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable URL url) {
        return (TypedRequestBuilder<TranscodeType>) super.load(url);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> load(@androidx.annotation.Nullable byte[] bytes) {
        // bytes holds encoded image data, such as a JPEG read into memory, not raw pixels.
        return (TypedRequestBuilder<TranscodeType>) super.load(bytes);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean cloneAdditional) {
        // When true, the request fails instead of reaching the source if the result is in neither
        // the memory cache nor the disk cache.
        return (TypedRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(cloneAdditional);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        // The optional variants differ from centerCrop() and the other crops above: a resource
        // type with no matching transformation is left untransformed instead of raising an error.
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> optionalFitCenter() {
        return (TypedRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> optionalTransform(@androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Skips resource types the transformation does not cover, as the optional crops above do.
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> optionalTransform(@androidx.annotation.NonNull Class<Y> resourceClass, @androidx.annotation.NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (TypedRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> override(int size) {
        // override(size) equals override(size, size): override(200) loads at 200×200 whatever the
        // target view measures.
        return (TypedRequestBuilder<TranscodeType>) super.override(size);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> override(int width, int height) {
        return (TypedRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(@androidx.annotation.DrawableRes int resourceId) {
        // Shown while the load runs; resourceId must be a drawable resource, while the Drawable
        // overload below takes an instance.
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> placeholder(@androidx.annotation.Nullable Drawable drawable) {
        return (TypedRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> priority(@androidx.annotation.NonNull Priority priority) {
        // priority affects the order in which pending requests are started.
        return (TypedRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public <Y> TypedRequestBuilder<TranscodeType> set(@androidx.annotation.NonNull com.bumptech.glide.load.Option<Y> option, @androidx.annotation.NonNull Y y) {
        // Y ties the option to its value type, so set(option, y) does not compile when y has the
        // wrong type for option.
        return (TypedRequestBuilder<TranscodeType>) super.set(option, y);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    @Override
    public TypedRequestBuilder<TranscodeType> signature(@androidx.annotation.NonNull com.bumptech.glide.load.Key key) {
        // key is mixed into the cache key, so changing it, for example to a file's modified time,
        // makes earlier cached results miss.
        return (TypedRequestBuilder<TranscodeType>) super.signature(key);
    }
}
