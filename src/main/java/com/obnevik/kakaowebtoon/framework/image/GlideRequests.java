/*
 * Subclasses Glide's RequestManager so that every request-starting method hands back a
 * GlideRequest instead of a plain RequestBuilder, letting callers chain GlideRequest's overrides.
 * Requests are built in as(), and the other as*, load and download methods cast what the
 * superclass returns. Those casts only hold because the superclass builds its builders through
 * as(). Default options passed in are normalised in setRequestOptions before the superclass stores
 * them.
 */
package com.obnevik.kakaowebtoon.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager}의 요청 메서드들이 {@link GlideRequest}를 반환하도록 재정의한다.
 *
 * @see GlideRequest
 */
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

    /**
     * Arguments pass straight to RequestManager; the lifecycle and tree node decide when this
     * manager's requests are paused, resumed or cleared.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest asGif() {
        return (GlideRequest) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest asFile() {
        return (GlideRequest) super.asFile();
    }

    /**
     * Single factory for this manager's builders: it passes the inherited glide and context
     * fields, this manager, and the requested resource class. If it returned anything else, the
     * casts in the other methods would throw ClassCastException.
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequest as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest(glide, this, resourceClass, context);
    }

    /**
     * Returns this same manager cast back to GlideRequests, so the listener is registered as a
     * default for later requests, not a copy.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    /**
     * Kept synchronized like the superclass method, because it updates the shared default options
     * that later builders read.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable String string) {
        return (GlideRequest) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public GlideRequest load(@Nullable URL url) {
        return (GlideRequest) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable File file) {
        return (GlideRequest) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable byte[] model) {
        return (GlideRequest) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest load(@Nullable Object model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * The superclass builds this through asFile(), so the cast holds for the same reason as the
     * load overloads.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest download(@Nullable Object model) {
        return (GlideRequest) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    // Either apply the RequestOptions directly if it's a GlideOptions object, or convert it
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Guarantees the stored default options are a GlideOptions. A GlideOptions argument is
        // stored unchanged. Anything else, such as a plain RequestOptions holding centerCrop(), is
        // copied by applying it onto a new GlideOptions first.
        super.setRequestOptions((toSet instanceof GlideOptions)
                ? (GlideOptions) toSet
                : new GlideOptions().apply(toSet));
    }

}
