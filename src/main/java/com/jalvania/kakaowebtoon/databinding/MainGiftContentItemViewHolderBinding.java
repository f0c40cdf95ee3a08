/*
 * Declares the typed binding for the gift content list item layout. It holds final references to
 * six views of that layout and three bound variables: a click holder, the item data and its
 * position. Subclasses set the variables through the abstract setters. The inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is
 * already inflated. The forms without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated component forms. The getters return whatever the subclass last stored, so they
 * read null until a setter has run.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.main.gift.GiftContentClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout;
import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftContentViewData;

public abstract class MainGiftContentItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cashIcon;

  @NonNull
  public final CommonContentItemViewBinding contentContainerLayout;

  @NonNull
  public final ScrollableConstraintLayout giftContent;

  @NonNull
  public final View giftRewardBgView;

  @NonNull
  public final AppCompatTextView giftRewardTextView;

  @NonNull
  public final Guideline guideLineBottom;

  /**
   * The bound variables are protected so the subclass setters can write them; the public getters
   * here only read them.
   */
  protected GiftContentClickHolder mClickHolder;

  protected MainGiftContentViewData mData;

  protected Integer mPosition;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * arrive already located in the inflated tree and are stored as given.
   */
  protected MainGiftContentItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView cashIcon,
      CommonContentItemViewBinding contentContainerLayout,
      ScrollableConstraintLayout giftContent, View giftRewardBgView,
      AppCompatTextView giftRewardTextView, Guideline guideLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashIcon = cashIcon;
    this.contentContainerLayout = contentContainerLayout;
    this.giftContent = giftContent;
    this.giftRewardBgView = giftRewardBgView;
    this.giftRewardTextView = giftRewardTextView;
    this.guideLineBottom = guideLineBottom;
  }

  /**
   * Storing the value and scheduling a rebind are left to the subclass; this class only declares
   * the field it writes.
   */
  public abstract void setClickHolder(@Nullable GiftContentClickHolder clickHolder);

  @Nullable
  public GiftContentClickHolder getClickHolder() {
    return mClickHolder;
  }

  public abstract void setData(@Nullable MainGiftContentViewData data);

  @Nullable
  public MainGiftContentViewData getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MainGiftContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, false) reaches here with the default component, and
    // inflateInternal inflates R.layout.main_gift_content_item_view_holder and returns the binding
    // for its root.
    return ViewDataBinding.<MainGiftContentItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_content_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainGiftContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftContentItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that has no parent and no layout params
    // taken from a container.
    return ViewDataBinding.<MainGiftContentItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_content_item_view_holder, null, false, component);
  }

  public static MainGiftContentItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGiftContentItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout id.
    return (MainGiftContentItemViewHolderBinding)bind(component, view, R.layout.main_gift_content_item_view_holder);
  }
}
