/*
 * Abstract binding for the new-schedule list item layout, holding final references to its bound
 * views and a MainScheduleNewViewData slot. Among those references is the binding for the included
 * wide content layout. A subclass supplies the views and implements setData. The static inflate
 * overloads all funnel into inflateInternal with the item layout id, and the bind overloads
 * resolve an existing view against that layout, so each path returns a subclass instance typed as
 * this class.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData;

public abstract class MainScheduleNewItemViewHolderBinding extends ViewDataBinding {
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout contentContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentDescriptionTextView;
    @NonNull
    public final com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView contentKeywordRectTextListView;
    /**
     * This is the binding of the included content layout, not a view. The subclass forwards
     * invalidation, pending checks, the lifecycle owner and execution to it.
     */
    @NonNull
    public final com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding contentLayout;
    /**
     * A ConstraintLayout guideline kept as a field; it only positions other views and draws
     * nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideLineBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton likeButton;

    /**
     * Set through setData. getData returns it unchanged, and it is null until set.
     */
    protected MainScheduleNewViewData mData;

    protected MainScheduleNewItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout contentContainer
        , androidx.appcompat.widget.AppCompatTextView contentDescriptionTextView
        , com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView contentKeywordRectTextListView
        , com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding contentLayout
        , androidx.constraintlayout.widget.Guideline guideLineBottom
        , androidx.appcompat.widget.AppCompatImageButton likeButton
        ) {
        // The local field count sets how many observed objects the base class tracks. The subclass
        // passes 1, for the included binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.contentDescriptionTextView = contentDescriptionTextView;
        this.contentKeywordRectTextListView = contentKeywordRectTextListView;
        this.contentLayout = contentLayout;
        this.guideLineBottom = guideLineBottom;
        this.likeButton = likeButton;
    }
    /**
     * Implemented by the subclass; whether a rebind follows depends on that implementation.
     */
    public abstract void setData(@Nullable MainScheduleNewViewData data);

    @Nullable
    public MainScheduleNewViewData getData() {
        return mData;
    }

    @NonNull
    public static MainScheduleNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainScheduleNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleNewItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching. For example, inflate(inflater) ends up
        // here and reaches the four-argument form with root null and attachToRoot false.
        return inflate(inflater, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MainScheduleNewItemViewHolderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // All inflate overloads reach this call, so the layout id here decides which binding class
        // is produced.
        return ViewDataBinding.<MainScheduleNewItemViewHolderBinding>inflateInternal(
            inflater, R.layout.main_schedule_new_item_view_holder,
            root, attachToRoot, component);
    }
    public static MainScheduleNewItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleNewItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the item layout for the returned binding to be cast to this
        // type.
        return (MainScheduleNewItemViewHolderBinding)bind(component, view, R.layout.main_schedule_new_item_view_holder);
    }

}
