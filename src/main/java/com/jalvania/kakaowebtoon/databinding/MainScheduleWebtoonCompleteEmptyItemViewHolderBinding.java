/*
 * Declares a binding for the webtoon complete empty item layout that holds a
 * MainScheduleWebtoonCompleteViewData property but no view fields. It also offers static ways to
 * inflate that layout or bind to an existing view. setData is abstract, getData returns whatever
 * was last stored in mData, and each inflate or bind overload without a component passes the
 * library's default one on.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class MainScheduleWebtoonCompleteEmptyItemViewHolderBinding extends ViewDataBinding {
    /**
     * Null until the subclass's setData stores a value.
     */
    @Bindable
    protected com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData mData;

    /**
     * No views are passed because the layout exposes none as fields, so only the local field count
     * reaches ViewDataBinding.
     */
    protected MainScheduleWebtoonCompleteEmptyItemViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData data);

    @Nullable
    public com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData getData() {
        return mData;
    }

    @NonNull
    public static MainScheduleWebtoonCompleteEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonCompleteEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.<MainScheduleWebtoonCompleteEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_empty_item_view_holder, root, attachToRoot, component);
    }
    @NonNull
    public static MainScheduleWebtoonCompleteEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MainScheduleWebtoonCompleteEmptyItemViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<MainScheduleWebtoonCompleteEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_webtoon_complete_empty_item_view_holder, null, false, component);
    }
    public static MainScheduleWebtoonCompleteEmptyItemViewHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainScheduleWebtoonCompleteEmptyItemViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding for this layout id from the view, and the result is
        // cast to this type.
        return (MainScheduleWebtoonCompleteEmptyItemViewHolderBinding)bind(component, view, R.layout.main_schedule_webtoon_complete_empty_item_view_holder);
    }
}
