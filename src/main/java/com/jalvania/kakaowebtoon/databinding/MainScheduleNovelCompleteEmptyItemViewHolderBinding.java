/*
 * Typed binding for the empty state of the completed novel schedule list. It exposes no view
 * fields, only a bindable data field and the usual inflate and bind factories for its layout. The
 * data is stored through the subclass's setData and read back with getData.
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
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData;

public abstract class MainScheduleNovelCompleteEmptyItemViewHolderBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setData assigns it.
   */
  @Bindable
  protected MainScheduleNovelCompleteViewData mData;

  /**
   * Takes no view arguments, because the layout exposes no views by id.
   */
  protected MainScheduleNovelCompleteEmptyItemViewHolderBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable MainScheduleNovelCompleteViewData data);

  @Nullable
  public MainScheduleNovelCompleteViewData getData() {
    return mData;
  }

  @NonNull
  public static MainScheduleNovelCompleteEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the tree is added to root; root also supplies its layout params.
    return ViewDataBinding.<MainScheduleNovelCompleteEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_empty_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainScheduleNovelCompleteEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainScheduleNovelCompleteEmptyItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return ViewDataBinding.<MainScheduleNovelCompleteEmptyItemViewHolderBinding>inflateInternal(inflater, R.layout.main_schedule_novel_complete_empty_item_view_holder, null, false, component);
  }

  public static MainScheduleNovelCompleteEmptyItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainScheduleNovelCompleteEmptyItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree of this layout instead of inflating a new one.
    return ViewDataBinding.<MainScheduleNovelCompleteEmptyItemViewHolderBinding>bind(component, view, R.layout.main_schedule_novel_complete_empty_item_view_holder);
  }
}
