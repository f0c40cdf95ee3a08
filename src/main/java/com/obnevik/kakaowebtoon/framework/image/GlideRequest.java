package com.obnevik.kakaowebtoon.framework.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * {@link RequestBuilder}의 빌더 메서드들이 {@code GlideRequest}를 반환하도록 재정의한다.
 *
 * @see GlideRequests
 */
public class GlideRequest extends RequestBuilder {
    /**
     * Package-private, so requests come from GlideRequests.as(), which passes itself as the
     * manager. The transcode class fixes the resource type the request delivers.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Copies the state of another builder under a new transcode class. This is how a request is
     * switched to File for download-only loads.
     */
    GlideRequest(@NonNull Class transcodeClass, @NonNull RequestBuilder other) {
        super(transcodeClass, other);
    }

    @Override
    protected GlideRequest getDownloadOnlyRequest() {
        // The copy keeps this request's model and options. DOWNLOAD_ONLY_OPTIONS is applied after
        // copying, so its settings take precedence over the copied ones.
        return new GlideRequest(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * {@link #apply(BaseRequestOptions)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#apply(BaseRequestOptions)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest apply(@NonNull BaseRequestOptions requestOptions) {
        // Every override in this class casts the superclass result back to GlideRequest. The cast
        // holds because the superclass hands back this builder or one derived from it, whose
        // runtime class stays GlideRequest. If a super method returned a plain RequestBuilder, the
        // call would throw ClassCastException here.
        return (GlideRequest) super.apply(requestOptions);
    }

    /**
     * @see RequestBuilder#thumbnail(RequestBuilder)
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest thumbnail(@Nullable RequestBuilder thumbnailRequest) {
        return (GlideRequest) super.thumbnail(thumbnailRequest);
    }

    /**
     * @see RequestBuilder#thumbnail(RequestBuilder[])
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public final GlideRequest thumbnail(@Nullable RequestBuilder... thumbnailRequests) {
        // @SafeVarargs is allowed on this instance method only because it is final, and removing
        // final makes it a compile error. Null and an empty array are passed to the superclass
        // unchanged.
        return (GlideRequest) super.thumbnail(thumbnailRequests);
    }

    /**
     * @see RequestBuilder#thumbnail(List)
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequest thumbnail(@Nullable List thumbnailRequests) {
        return (GlideRequest) super.thumbnail(thumbnailRequests);
    }

    /**
     * @see RequestBuilder#thumbnail(float)
     */
    @NonNull
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest thumbnail(float sizeMultiplier) {
        return (GlideRequest) super.thumbnail(sizeMultiplier);
    }

    /**
     * @see RequestBuilder#addListener(RequestListener)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest addListener(@Nullable RequestListener requestListener) {
        return (GlideRequest) super.addListener(requestListener);
    }

    /**
     * @see RequestBuilder#error(RequestBuilder)
     */
    @NonNull
    @Override
    public GlideRequest error(@Nullable RequestBuilder errorBuilder) {
        // Unlike most builders here, it has no @CheckResult, so ignoring the returned request
        // raises no lint warning. The error request runs only when this one fails.
        return (GlideRequest) super.error(errorBuilder);
    }

    /**
     * Returns an independent builder, so options set on the clone leave this one untouched. The
     * cast holds because Object.clone keeps the runtime class.
     */
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest clone() {
        return (GlideRequest) super.clone();
    }

    /**
     * {@link #listener(RequestListener)}의 복사본으로 현재 request options을 반환한다.
     *
     * @see RequestBuilder#listener(RequestListener)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest listener(@Nullable RequestListener requestListener) {
        // Replaces any listeners set earlier, unlike addListener, which adds to them.
        return (GlideRequest) super.listener(requestListener);
    }

    /**
     * {@link #error(Object)}의 복사본으로 현재 request options을 반환한다.
     *
     * @see RequestBuilder#error(Object)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest error(@Nullable Object o) {
        return (GlideRequest) super.error(o);
    }

    /**
     * {@link #error(Drawable)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#error(Drawable)
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest error(@Nullable Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    /**
     * {@link #error(int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#error(int)
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest error(@DrawableRes int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    /**
     * {@link #transform(Transformation)}의 복사본으로 현재 request options을 반환한다.
     *
     * @see RequestBuilder#transform(Transformation)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest transform(@NonNull Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * {@link #transform(Class, Transformation)}의 복사본으로 현재 request options을 반환한다.
     *
     * @see RequestBuilder#transform(Class, Transformation)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return (GlideRequest) super.transform(resourceClass, transformation);
    }

    /**
     * {@link #transforms(Transformation[])}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#transforms(Transformation[])
     * @see #optionalTransform(Transformation)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest transforms(@NonNull Transformation... transformations) {
        return (GlideRequest) super.transforms(transformations);
    }

    /**
     * {@link #transform(Transformation[])}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#transform(Transformation[])
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest transform(@NonNull Transformation... transformations) {
        return (GlideRequest) super.transform(transformations);
    }

    /**
     * {@link #optionalTransform(Transformation)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#optionalTransform(Transformation)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest optionalTransform(@NonNull Transformation transformation) {
        return (GlideRequest) super.optionalTransform(transformation);
    }

    /**
     * {@link #optionalTransform(Class, Transformation)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#optionalTransform(Class, Transformation)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return (GlideRequest) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * {@link #dontTransform()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#dontTransform()
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest dontTransform() {
        return (GlideRequest) super.dontTransform();
    }

    /**
     * {@link #dontAnimate()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#dontAnimate()
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    /**
     * {@link #transition(TransitionOptions)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#transition(TransitionOptions)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest transition(@NonNull TransitionOptions transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    /**
     * {@link #lock()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#lock()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest lock() {
        // Like autoClone below, it carries no @CheckResult, so its result may be ignored without a
        // lint warning.
        return (GlideRequest) super.lock();
    }

    /**
     * {@link #autoClone()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#autoClone()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest autoClone() {
        return (GlideRequest) super.autoClone();
    }

    /**
     * {@link #centerCrop()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#centerCrop()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    /**
     * {@link #optionalCenterCrop()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#optionalCenterCrop()
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest optionalCenterCrop() {
        // The optional form is skipped for resource types that have no matching transformation,
        // where centerCrop fails instead.
        return (GlideRequest) super.optionalCenterCrop();
    }

    /**
     * {@link #centerInside()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#centerInside()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest centerInside() {
        return (GlideRequest) super.centerInside();
    }

    /**
     * {@link #optionalCenterInside()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#optionalCenterInside()
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    /**
     * {@link #fitCenter()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#fitCenter()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    /**
     * {@link #optionalFitCenter()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#optionalFitCenter()
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    /**
     * {@link #circleCrop()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#circleCrop()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest circleCrop() {
        return (GlideRequest) super.circleCrop();
    }

    /**
     * {@link #optionalCircleCrop()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#optionalCircleCrop()
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest optionalCircleCrop() {
        return (GlideRequest) super.optionalCircleCrop();
    }

    /**
     * {@link #set(Option, Object)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#set(Option, Object)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest set(@NonNull Option option, @NonNull Object y) {
        // Y must match the option's value type. Option is used raw here, so the compiler does not
        // check this.
        return (GlideRequest) super.set(option, y);
    }

    /**
     * {@link #decode(Class)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#decode(Class)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest decode(@NonNull Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    /**
     * {@link #timeout(int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#timeout(int)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest timeout(@IntRange(from = 0) int value) {
        // Timeout in milliseconds. Negative values are outside the annotated range.
        return (GlideRequest) super.timeout(value);
    }

    /**
     * {@link #diskCacheStrategy(DiskCacheStrategy)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#diskCacheStrategy(DiskCacheStrategy)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * {@link #priority(Priority)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#priority(Priority)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest priority(@NonNull Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    /**
     * {@link #placeholder(Drawable)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#placeholder(Drawable)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest placeholder(@Nullable Drawable drawable) {
        return (GlideRequest) super.placeholder(drawable);
    }

    /**
     * {@link #placeholder(int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#placeholder(int)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest placeholder(@DrawableRes int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    /**
     * {@link #fallback(Drawable)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#fallback(Drawable)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest fallback(@Nullable Drawable drawable) {
        return (GlideRequest) super.fallback(drawable);
    }

    /**
     * {@link #fallback(int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#fallback(int)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest fallback(@DrawableRes int resourceId) {
        return (GlideRequest) super.fallback(resourceId);
    }

    /**
     * {@link #signature(Key)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#signature(Key)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest signature(@NonNull Key key) {
        return (GlideRequest) super.signature(key);
    }

    /**
     * {@link #override(int, int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#override(int, int)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest override(int width, int height) {
        // Fixes the target width and height in pixels. For example, override(200, 100) decodes for
        // a 200x100 target whatever the view size is.
        return (GlideRequest) super.override(width, height);
    }

    /**
     * {@link #override(int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#override(int)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest override(int size) {
        // Square override, so override(100) is the same as override(100, 100).
        return (GlideRequest) super.override(size);
    }

    /**
     * {@link #skipMemoryCache(boolean)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#skipMemoryCache(boolean)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * {@link #downsample(DownsampleStrategy)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#downsample(DownsampleStrategy)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest) super.downsample(strategy);
    }

    /**
     * {@link #onlyRetrieveFromCache(boolean)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#onlyRetrieveFromCache(boolean)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest onlyRetrieveFromCache(boolean flag) {
        // With true, the load fails instead of going to the source when nothing is cached.
        return (GlideRequest) super.onlyRetrieveFromCache(flag);
    }

    /**
     * {@link #sizeMultiplier(float)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#sizeMultiplier(float)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Accepted range is 0 to 1, and the target size is scaled by it. For example, 0.5 on a
        // 400x300 target requests 200x150.
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * {@link #useUnlimitedSourceGeneratorsPool(boolean)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#useUnlimitedSourceGeneratorsPool(boolean)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * {@link #useAnimationPool(boolean)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#useAnimationPool(boolean)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    /**
     * {@link #format(DecodeFormat)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#format(DecodeFormat)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest format(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequest) super.format(decodeFormat);
    }

    /**
     * {@link #disallowHardwareConfig()}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#disallowHardwareConfig()
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest disallowHardwareConfig() {
        return (GlideRequest) super.disallowHardwareConfig();
    }

    /**
     * {@link #frame(long)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#frame(long)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest frame(@IntRange(from = 0) long value) {
        // Frame time must be 0 or more. It selects which video frame is decoded.
        return (GlideRequest) super.frame(value);
    }

    /**
     * {@link #encodeFormat(Bitmap.CompressFormat)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#encodeFormat(Bitmap.CompressFormat)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest) super.encodeFormat(format);
    }

    /**
     * {@link #encodeQuality(int)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#encodeQuality(int)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest encodeQuality(@IntRange(from = 0, to = 100) int value) {
        // Quality ranges from 0 to 100 for the encoded output, e.g. 90 for JPEG. Lossless formats
        // such as PNG ignore it.
        return (GlideRequest) super.encodeQuality(value);
    }

    /**
     * {@link #theme(Resources.Theme)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#theme(Resources.Theme)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest theme(@Nullable Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    /**
     * {@link #load(String)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(String)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    /**
     * {@link #load(Uri)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(Uri)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    /**
     * {@link #load(File)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(File)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    /**
     * {@link #load(Integer)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(Integer)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@DrawableRes @RawRes @Nullable Integer integer) {
        // Takes either a drawable or a raw resource id, which is why both annotations are present.
        return (GlideRequest) super.load(integer);
    }

    /**
     * {@link #load(URL)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(URL)
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    /**
     * {@link #load(byte[])}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(byte[])
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable byte[] bytes) {
        return (GlideRequest) super.load(bytes);
    }

    /**
     * {@link #load(Object)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(Object)
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    @CheckResult
    public GlideRequest load(@Nullable Object o) {
        return (GlideRequest) super.load(o);
    }

    /**
     * {@link #load(Bitmap)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(Bitmap)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    /**
     * {@link #load(Drawable)}의 복사본으로 현재 요청(request) 옵션을 반환한다.
     *
     * @see RequestBuilder#load(Drawable)
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }
}
