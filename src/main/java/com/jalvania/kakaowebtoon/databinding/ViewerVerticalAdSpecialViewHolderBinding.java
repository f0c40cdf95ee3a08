/*
 * Declares the binding for the special vertical ad layout. It exposes four views of that layout as
 * final fields and holds one nullable advertisement variable. The static inflate methods create
 * the layout through the data binding library, and bind wraps a view already inflated from it; in
 * both cases the concrete subclass fills the fields. Callers set the advertisement with setData
 * and read it back with getData.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData;

@SuppressWarnings("unchecked")
public abstract class ViewerVerticalAdSpecialViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final ScrollableConstraintLayout adLayout;

    @NonNull
    public final ScrollableImageView backgroundImageView;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Last advertisement passed to setData, and null until then or after setData(null); getData
     * returns it unchanged.
     */
    protected ViewerWebtoonViewData.EpisodeAdvertisement mData;

    /**
     * Receives views the subclass has already located; _localFieldCount is the number of
     * observable fields the binding tracks for change notices.
     */
    protected ViewerVerticalAdSpecialViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollableConstraintLayout adLayout, ScrollableImageView backgroundImageView,
        AppCompatTextView descriptionTextView, AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.backgroundImageView = backgroundImageView;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store the value in mData and schedule a rebind, so the views update on the
     * next binding pass rather than during this call.
     */
    public abstract void setData(@Nullable ViewerWebtoonViewData.EpisodeAdvertisement data);

    @Nullable
    public ViewerWebtoonViewData.EpisodeAdvertisement getData() {
        return mData;
    }

    @NonNull
    public static ViewerVerticalAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewerVerticalAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and returns its binding; when attachToRoot is true the view
        // is added to root at once.
        return ViewDataBinding.<ViewerVerticalAdSpecialViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_ad_special_view_holder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewerVerticalAdSpecialViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewerVerticalAdSpecialViewHolderBinding>inflateInternal(inflater, R.layout.viewer_vertical_ad_special_view_holder, null, false, component);
    }

    public static ViewerVerticalAdSpecialViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewerVerticalAdSpecialViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast holds only when the view came
        // from this layout resource.
        return (ViewerVerticalAdSpecialViewHolderBinding)bind(component, view, R.layout.viewer_vertical_ad_special_view_holder);
    }
}
