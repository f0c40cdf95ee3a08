/*
 * Abstract data-binding class for the main_special_item_view_holder layout. It exposes five views
 * as final fields and holds three bound variables: the MainSpecialViewData, a position and a
 * SpecialBgImageClickHolder. The setters are abstract, so the concrete subclass decides how a new
 * value triggers a rebind, and the getters return the stored fields. The static inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * versions that pass the layout id to ViewDataBinding, which creates the subclass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.main.spacial.SpecialBgImageClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.RectTextAnimateView;
import com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView;
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView;
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView;
import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData;

public abstract class MainSpecialItemViewHolderBinding extends ViewDataBinding {

  /**
   * Background image view, typed as ScrollableImageView so its own members are reachable without a
   * cast.
   */
  @NonNull
  public final ScrollableImageView bgImageView;

  @NonNull
  public final SideBySideView characterView;

  @NonNull
  public final FitWidthImageView decoImageView;

  @NonNull
  public final RectTextAnimateView labelTextView;

  @NonNull
  public final AppCompatImageView titleImageView;

  /**
   * Backing field for data; it stays null until the subclass's setData stores a value.
   */
  protected MainSpecialViewData mData;

  /**
   * A boxed Integer, so null means no position has been set yet, as distinct from position 0.
   */
  protected Integer mPosition;

  /**
   * Backing field for the click holder; it stays null until setClickHolder stores one.
   */
  protected SpecialBgImageClickHolder mClickHolder;

  /**
   * Each view argument is stored unchanged, so the fields are fixed for the life of the binding.
   */
  protected MainSpecialItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollableImageView bgImageView, SideBySideView characterView,
      FitWidthImageView decoImageView, RectTextAnimateView labelTextView,
      AppCompatImageView titleImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImageView = bgImageView;
    this.characterView = characterView;
    this.decoImageView = decoImageView;
    this.labelTextView = labelTextView;
    this.titleImageView = titleImageView;
  }

  /**
   * The implementation stores the value in mData, and getData reads it back.
   */
  public abstract void setData(@Nullable MainSpecialViewData data);

  @Nullable
  public MainSpecialViewData getData() {
    return mData;
  }

  /**
   * The implementation stores the value in mPosition; null is allowed.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * The implementation stores the value in mClickHolder; null is allowed.
   */
  public abstract void setClickHolder(@Nullable SpecialBgImageClickHolder clickHolder);

  @Nullable
  public SpecialBgImageClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static MainSpecialItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSpecialItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainSpecialItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true.
    return ViewDataBinding.<MainSpecialItemViewHolderBinding>inflateInternal(inflater, R.layout.main_special_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainSpecialItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<MainSpecialItemViewHolderBinding>inflateInternal(inflater, R.layout.main_special_item_view_holder, null, false, component);
  }

  public static MainSpecialItemViewHolderBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSpecialItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from main_special_item_view_holder, because bind looks the
    // binding class up by that layout id.
    return (MainSpecialItemViewHolderBinding)bind(component, view, R.layout.main_special_item_view_holder);
  }
}
