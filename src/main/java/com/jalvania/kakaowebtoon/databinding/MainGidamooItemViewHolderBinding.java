/*
 * Gives typed access to the views of the main_gidamoo_item_view_holder layout and holds one data
 * slot of type MainGidamooViewData.GidamooData. Callers get an instance from the static inflate or
 * bind methods, which hand the layout resource to the data binding library; the library builds the
 * concrete subclass, and the methods return it as this type. setData is left to that subclass,
 * which stores the value in mData and schedules a rebind. getData reads mData back. The three
 * Guideline fields are exposed the same way as the visible widgets.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.layout.BadgeListView;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooViewData;

public abstract class MainGidamooItemViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final AdultBadgeView adultBadgeView;
    @NonNull
    public final AppCompatTextView artistTextView;
    @NonNull
    public final ScrollableImageView backgroundImageView;
    @NonNull
    public final BadgeListView badgeListView;
    @NonNull
    public final SideBySideView characterView;
    @NonNull
    public final AppCompatTextView descriptionTextView;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline titleEndGuideline;
    @NonNull
    public final FitWidthImageView titleImageView;

    /**
     * Current item, written only by the subclass's setData and read by its executeBindings; null
     * until setData is first called, and getData returns it unchanged.
     */
    protected MainGidamooViewData.GidamooData mData;

    /**
     * Receives views the subclass has already located in the inflated hierarchy; each argument is
     * stored as is, so the order of arguments must match the order of the final fields.
     */
    protected MainGidamooItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdultBadgeView adultBadgeView, AppCompatTextView artistTextView, ScrollableImageView backgroundImageView
        , BadgeListView badgeListView, SideBySideView characterView, AppCompatTextView descriptionTextView
        , Guideline guideLine, Guideline guidelineTop, Guideline titleEndGuideline
        , FitWidthImageView titleImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeView = adultBadgeView;
        this.artistTextView = artistTextView;
        this.backgroundImageView = backgroundImageView;
        this.badgeListView = badgeListView;
        this.characterView = characterView;
        this.descriptionTextView = descriptionTextView;
        this.guideLine = guideLine;
        this.guidelineTop = guidelineTop;
        this.titleEndGuideline = titleEndGuideline;
        this.titleImageView = titleImageView;
    }

    /**
     * Accepts null; the implementation still records the change and schedules a rebind, so the
     * bound views fall back to their defaults.
     */
    public abstract void setData(@Nullable MainGidamooViewData.GidamooData data);
    @Nullable
    public MainGidamooViewData.GidamooData getData() {
        return mData;
    }

    /**
     * Delegates to the four-argument overload with the default binding component, so all inflation
     * goes through one path.
     */
    @NonNull
    public static MainGidamooItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainGidamooItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false the parent is used only for layout parameters, following
     * LayoutInflater's usual rules.
     */
    @Deprecated
    @NonNull
    public static MainGidamooItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainGidamooItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gidamoo_item_view_holder, root, attachToRoot, component);
    }
    /**
     * Passes no parent, so the root view's layout parameters are not resolved against any
     * container.
     */
    @Deprecated
    @NonNull
    public static MainGidamooItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MainGidamooItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gidamoo_item_view_holder, null, false, component);
    }
    /**
     * Expects a view that was inflated from this same layout; the result is cast to this type.
     */
    public static MainGidamooItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainGidamooItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainGidamooItemViewHolderBinding)bind(component, view, R.layout.main_gidamoo_item_view_holder);
    }
}
