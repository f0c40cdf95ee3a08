/*
 * Declares eight view handles and one bound variable for the gift screen's ad row, plus factories
 * that inflate `R.layout.main_gift_ad_item_view_holder` or wrap an existing view of it. The
 * subclass's constructor sets each view field once, and they stay final afterwards. The fields
 * include a `MediaAdView`, two `ConstraintLayout`s, a `FrameLayout`, text views and an image.
 * Factories without a component argument supply `DataBindingUtil`'s default component, and all
 * creation goes through `ViewDataBinding`.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kakao.adfit.ads.media.MediaAdView;
import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftAdViewData;

@SuppressWarnings("unchecked")
public abstract class MainGiftAdItemViewHolderBinding extends ViewDataBinding {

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
     * Filled by the subclass's `setData` and returned by `getData`; storing it refreshes no view.
     */
    @Bindable
    protected MainGiftAdViewData mData;

    /**
     * The subclass supplies these from its mapped slots, and `idAdView` is given slot 0, the
     * layout's top view.
     */
    protected MainGiftAdItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout idAdContent, ConstraintLayout idAdDefault, ConstraintLayout idAdView,
        MediaAdView idAdfitMedia, View idBgColor, AppCompatImageView idDefaultAdImage,
        AppCompatTextView idDescriptionText, AppCompatTextView idTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAdContent = idAdContent;
        this.idAdDefault = idAdDefault;
        this.idAdView = idAdView;
        this.idAdfitMedia = idAdfitMedia;
        this.idBgColor = idBgColor;
        this.idDefaultAdImage = idDefaultAdImage;
        this.idDescriptionText = idDescriptionText;
        this.idTitleText = idTitleText;
    }

    /**
     * Overridden by the subclass, which decides whether a rebind follows.
     */
    public abstract void setData(@Nullable MainGiftAdViewData data);

    @Nullable
    public MainGiftAdViewData getData() {
        return mData;
    }

    /**
     * With a non-null parent and `attachToRoot` false, the row gets the parent's layout params
     * without being added to it.
     */
    @NonNull
    public static MainGiftAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to the base for binding adapters and may be null.
     */
    @Deprecated
    @NonNull
    public static MainGiftAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainGiftAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_ad_item_view_holder, root, attachToRoot, component);
    }

    @NonNull
    public static MainGiftAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the inflated root receives no layout params from a container.
     */
    @Deprecated
    @NonNull
    public static MainGiftAdItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MainGiftAdItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_ad_item_view_holder, null, false, component);
    }

    /**
     * The view must have been inflated from this layout, since the lookup is keyed by its layout
     * id.
     */
    public static MainGiftAdItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainGiftAdItemViewHolderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (MainGiftAdItemViewHolderBinding)bind(component, view, R.layout.main_gift_ad_item_view_holder);
    }
}
