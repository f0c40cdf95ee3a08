/*
 * Declares the binding contract for one downloaded item shown offline: six typed views and six
 * bindable values. The values are held in protected fields read by plain getters. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the views. The static inflate
 * and bind methods follow the usual chain from the default DataBindingUtil component to
 * inflateInternal or bind with my_downloaded_item_content_offline_view.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jalvania.kakaowebtoon.R;

/**
 * Base binding for the my_downloaded_item_content_offline_view layout: its views and the variables the subclass binds.
 */
public abstract class MyDownloadedItemContentOfflineViewBinding extends ViewDataBinding {
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView contentImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView contentTitleImageView;
    @NonNull
    public final android.view.View contentTitleLayer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentTitleTextView;
    /**
     * The six values below start null, and the getters hand back whatever is held, so callers must
     * accept null for any of them. The booleans are boxed, so null is a third state beside true
     * and false, and unboxing a null throws.
     */
    protected java.lang.Boolean mIsSelected;
    protected com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder mClickHolder;
    protected java.lang.Boolean mIsEditMode;
    /**
     * Boxed Integer, so an unset position reads as null rather than 0.
     */
    protected java.lang.Integer mPosition;
    protected java.lang.Boolean mIsAdult;
    protected com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData mData;

    /**
     * View parameters arrive in the same order as the fields. The bindable values are not passed
     * here and start unset.
     */
    protected MyDownloadedItemContentOfflineViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView adultBadgeView
        , androidx.constraintlayout.widget.ConstraintLayout badgeLayout
        , com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView contentImageView
        , androidx.appcompat.widget.AppCompatImageView contentTitleImageView
        , android.view.View contentTitleLayer
        , androidx.appcompat.widget.AppCompatTextView contentTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultBadgeView = adultBadgeView;
        this.badgeLayout = badgeLayout;
        this.contentImageView = contentImageView;
        this.contentTitleImageView = contentTitleImageView;
        this.contentTitleLayer = contentTitleLayer;
        this.contentTitleTextView = contentTitleTextView;
    }

    @NonNull
    public static MyDownloadedItemContentOfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Component-free call: the default component is filled in and the layout is inflated with
        // no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyDownloadedItemContentOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyDownloadedItemContentOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates my_downloaded_item_content_offline_view under root and returns
        // its binding as this type.
        return ViewDataBinding.<MyDownloadedItemContentOfflineViewBinding>inflateInternal(inflater, R.layout.my_downloaded_item_content_offline_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static MyDownloadedItemContentOfflineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MyDownloadedItemContentOfflineViewBinding>inflateInternal(inflater, R.layout.my_downloaded_item_content_offline_view, null, false, component);
    }

    public static MyDownloadedItemContentOfflineViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyDownloadedItemContentOfflineViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting the result expects view to be the root of
        // my_downloaded_item_content_offline_view.
        return (MyDownloadedItemContentOfflineViewBinding)bind(component, view, R.layout.my_downloaded_item_content_offline_view);
    }

    @Nullable
    public java.lang.Boolean getIsSelected() {
        // Reads the field directly, so it reflects the last stored value even before any binding
        // pass has run.
        return mIsSelected;
    }

    /**
     * Abstract. This class holds no logic for it, so any effect on mIsSelected or the views comes
     * from the subclass.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

    @Nullable
    public com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder getClickHolder() {
        return mClickHolder;
    }

    public abstract void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedClickHolder clickHolder);

    @Nullable
    public java.lang.Boolean getIsEditMode() {
        return mIsEditMode;
    }

    public abstract void setIsEditMode(@Nullable java.lang.Boolean isEditMode);

    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable java.lang.Integer position);

    @Nullable
    public java.lang.Boolean getIsAdult() {
        return mIsAdult;
    }

    public abstract void setIsAdult(@Nullable java.lang.Boolean isAdult);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData getData() {
        return mData;
    }

    /**
     * Abstract like the other setters. getData returns the mData reference itself.
     */
    public abstract void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedContentViewData data);
}
