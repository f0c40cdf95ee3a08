/*
 * Declares the typed binding for the downloaded-content item layout. It keeps six view references
 * and four variables that a concrete subclass reads when rebinding. Static inflate and bind
 * factories go through ViewDataBinding and DataBindingUtil, and the overloads without a component
 * use the default one. The setters are abstract, so the subclass decides how a change is recorded
 * and rebound, while the getters just return the stored fields.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData;

public abstract class MyDownloadedItemContentViewBinding extends ViewDataBinding {
    @NonNull
    public final AdultBadgeView adultBadgeView;
    @NonNull
    public final ScrollableImageView backgroundImageView;
    @NonNull
    public final AppCompatTextView descTextView;
    @NonNull
    public final AppCompatImageView selectButton;
    @NonNull
    public final FitWidthImageView thumbnailImageView;
    @NonNull
    public final AppCompatTextView titleTextView;
    /**
     * Variable fields stay null until their setters run. The getters below return them as stored.
     */
    protected MyDownloadedClickHolder mClickHolder;
    protected MyDownloadedContentViewData mData;
    protected Boolean mIsEditMode;
    protected Integer mPosition;

    /**
     * _localFieldCount is handed to ViewDataBinding, where it sizes the tracking of observable
     * fields. The views are assigned once and never change.
     */
    protected MyDownloadedItemContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AdultBadgeView adultBadgeView
        , ScrollableImageView backgroundImageView
        , AppCompatTextView descTextView
        , AppCompatImageView selectButton
        , FitWidthImageView thumbnailImageView
        , AppCompatTextView titleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeView = adultBadgeView;
        this.backgroundImageView = backgroundImageView;
        this.descTextView = descTextView;
        this.selectButton = selectButton;
        this.thumbnailImageView = thumbnailImageView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static MyDownloadedItemContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDownloadedItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params for the inflated view, and attachToRoot decides whether the
        // view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDownloadedItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // it, cast to this type.
        return ViewDataBinding.<MyDownloadedItemContentViewBinding>inflateInternal(inflater, R.layout.my_downloaded_item_content_view,
            root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MyDownloadedItemContentViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflating with a null parent and attachToRoot false returns a detached view, so the
        // root's layout params are not resolved against any parent.
        return ViewDataBinding.<MyDownloadedItemContentViewBinding>inflateInternal(inflater, R.layout.my_downloaded_item_content_view, null, false, component);
    }

    public static MyDownloadedItemContentViewBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDownloadedItemContentViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of this layout, because the lookup is done by this layout's
        // resource id before the cast.
        return (MyDownloadedItemContentViewBinding)bind(component, view, R.layout.my_downloaded_item_content_view);
    }

    @Nullable
    public MyDownloadedClickHolder getClickHolder() {
        return mClickHolder;
    }

    public abstract void setClickHolder(@Nullable MyDownloadedClickHolder clickHolder);
    @Nullable
    public MyDownloadedContentViewData getData() {
        return mData;
    }

    public abstract void setData(@Nullable MyDownloadedContentViewData data);
    @Nullable
    public Boolean getIsEditMode() {
        return mIsEditMode;
    }

    public abstract void setIsEditMode(@Nullable Boolean isEditMode);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);
}
