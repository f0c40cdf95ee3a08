/*
 * Gives typed access to the views of the cash_history_add_banner_item_view_holder layout and
 * carries one bindable variable, a NoticeMoreClickHolder. A caller gets an instance either by
 * inflating the layout through an inflate overload or by attaching to a view already inflated from
 * it through bind, and both paths end in the Data Binding library. The seven view references are
 * final fields, set once in the constructor. The click holder goes in through the abstract
 * setClickHolder and is read back from mClickHolder by getClickHolder.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.menu.cashhistory.NoticeMoreClickHolder;

public abstract class CashHistoryAddBannerItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView passSubTextInBanner;

  @NonNull
  public final AppCompatTextView passSubTextNotBanner;

  @NonNull
  public final AppCompatTextView passTextInBanner;

  @NonNull
  public final AppCompatTextView passTextNotBanner;

  @Bindable
  protected NoticeMoreClickHolder mClickHolder;

  protected CashHistoryAddBannerItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView banner, AppCompatTextView detailText, View dividerView,
      AppCompatTextView passSubTextInBanner, AppCompatTextView passSubTextNotBanner,
      AppCompatTextView passTextInBanner, AppCompatTextView passTextNotBanner) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the view
    // arguments are stored as given, with no null checks despite the @NonNull marks.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.detailText = detailText;
    this.dividerView = dividerView;
    this.passSubTextInBanner = passSubTextInBanner;
    this.passSubTextNotBanner = passSubTextNotBanner;
    this.passTextInBanner = passTextInBanner;
    this.passTextNotBanner = passTextNotBanner;
  }

  /**
   * Abstract, so how the holder reaches the views is decided by the concrete binding;
   * getClickHolder reflects it only if that setter stores it in mClickHolder.
   */
  public abstract void setClickHolder(@Nullable NoticeMoreClickHolder clickHolder);

  @Nullable
  public NoticeMoreClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static CashHistoryAddBannerItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashHistoryAddBannerItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding of its root; with
    // attachToRoot false, root only supplies layout params and the caller must add the view
    // itself.
    return ViewDataBinding.<CashHistoryAddBannerItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_add_banner_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static CashHistoryAddBannerItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashHistoryAddBannerItemViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the view is left unattached and the layout params on the layout's
    // own root are not applied.
    return ViewDataBinding.<CashHistoryAddBannerItemViewHolderBinding>inflateInternal(inflater, R.layout.cash_history_add_banner_item_view_holder, null, false, component);
  }

  public static CashHistoryAddBannerItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashHistoryAddBannerItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the layout id passed here selects the binding
    // type; the cast narrows the general result.
    return (CashHistoryAddBannerItemViewHolderBinding)bind(component, view, R.layout.cash_history_add_banner_item_view_holder);
  }
}
