/*
 * Declares the generated data-binding type for the ad list item layout, holding final references
 * to its views. These include a MediaAdView, a default layout with image and texts, and a
 * background view. It has no binding variables, so beyond the views it only offers static
 * factories. Each inflate or bind call ends in ViewDataBinding with R.layout.ad_item_view_holder,
 * using the default component unless one is given.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.adfit.ads.media.MediaAdView;
import com.jalvania.kakaowebtoon.R;

public abstract class AdItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView adInfoIconView;
    @NonNull
    public final FrameLayout idAdContent;
    @NonNull
    public final ConstraintLayout idAdDefault;
    @NonNull
    public final ConstraintLayout idAdView;
    @NonNull
    public final MediaAdView idAdfitMedia;
    @NonNull
    public final View idBgColor;
    @NonNull
    public final AppCompatImageView idDefaultAdImage;
    @NonNull
    public final AppCompatTextView idDescriptionText;
    @NonNull
    public final AppCompatTextView idTitleText;

    /**
     * Stores the views passed in by a subclass in the order listed. _localFieldCount goes to
     * ViewDataBinding for observable field tracking.
     */
    protected AdItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView adInfoIconView, FrameLayout idAdContent, ConstraintLayout idAdDefault,
            ConstraintLayout idAdView, MediaAdView idAdfitMedia, View idBgColor, AppCompatImageView idDefaultAdImage,
            AppCompatTextView idDescriptionText, AppCompatTextView idTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adInfoIconView = adInfoIconView;
        this.idAdContent = idAdContent;
        this.idAdDefault = idAdDefault;
        this.idAdView = idAdView;
        this.idAdfitMedia = idAdfitMedia;
        this.idBgColor = idBgColor;
        this.idDefaultAdImage = idDefaultAdImage;
        this.idDescriptionText = idDescriptionText;
        this.idTitleText = idTitleText;
    }

    @NonNull
    public static AdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, ending in the overload that inflates with no
        // parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params for the inflated item, and
        // the caller must add the view itself.
        return ViewDataBinding.<AdItemViewHolderBinding>inflateInternal(inflater, R.layout.ad_item_view_holder, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdItemViewHolderBinding>inflateInternal(inflater, R.layout.ad_item_view_holder, null, false, component);
    }

    /**
     * Binds an item view that was already inflated from ad_item_view_holder, using the default
     * component.
     */
    public static AdItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result to this type; the view must come from this layout for the
        // binding to match.
        return (AdItemViewHolderBinding)bind(component, view, R.layout.ad_item_view_holder);
    }
}
