/*
 * Binds the cash-history used-notice row layout to a notice view-data item and a click holder
 * through the data binding library. The static inflate and bind methods resolve the layout
 * resource and return a concrete subclass. Callers then pass the data and the click holder to the
 * abstract setters, and the subclass decides whether a change schedules view work. The six view
 * fields are final and set once in the constructor, so each binding instance stays tied to one
 * inflated view tree.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.DrawableLeftTopTextView;
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedNoticeViewData;

/**
 * Holds the row's views and its two bindable variables; subclasses decide how variable changes
 * reach the views.
 */
public abstract class CashHistoryUsedNoticeItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView moreBtn;

  @NonNull
  public final View moreHolder;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final DrawableLeftTopTextView usedNoticeText;

  @NonNull
  public final DrawableLeftTopTextView usedNoticeText2;

  /**
   * Read by getClickHolder and by the subclass when the row is clicked; null means a click does
   * nothing.
   */
  @Bindable
  protected NoticeMoreClickHolder mClickHolder;

  @Bindable
  protected CashHistoryUsedNoticeViewData mData;

  /**
   * The local field count tells the base class how many observable fields it must track; the
   * subclass passes zero.
   */
  protected CashHistoryUsedNoticeItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, AppCompatImageView moreBtn, View moreHolder,
      View secondDividerView, DrawableLeftTopTextView usedNoticeText,
      DrawableLeftTopTextView usedNoticeText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.moreBtn = moreBtn;
    this.moreHolder = moreHolder;
    this.secondDividerView = secondDividerView;
    this.usedNoticeText = usedNoticeText;
    this.usedNoticeText2 = usedNoticeText2;
  }

  public abstract void setClickHolder(@Nullable NoticeMoreClickHolder clickHolder);

  public abstract void setData(@Nullable CashHistoryUsedNoticeViewData data);

  @Nullable
  public CashHistoryUsedNoticeViewData getData() {
    return mData;
  }

  @Nullable
  public NoticeMoreClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static CashHistoryUsedNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes it to the four-argument form, which hands it
    // to inflateInternal with the layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashHistoryUsedNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding; attachToRoot follows the same
    // rules as LayoutInflater.inflate.
    return ViewDataBinding.<CashHistoryUsedNoticeItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_used_notice_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryUsedNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashHistoryUsedNoticeItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group.
    return ViewDataBinding.<CashHistoryUsedNoticeItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_used_notice_item_view_holder, null, false, component);
  }

  public static CashHistoryUsedNoticeItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryUsedNoticeItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout resource id so the base bind can pick the binding for this layout; the
    // result is cast to this type.
    return (CashHistoryUsedNoticeItemViewHolderBinding)bind(component, view, R.layout.cash_history_used_notice_item_view_holder);
  }
}
