/*
 * Declares the binding for the gift text list item layout, whose single named view is a text view
 * that callers reach through giftTextView. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to deprecated forms, which call
 * ViewDataBinding.inflateInternal with R.layout.main_gift_text_item_view_holder. The bind
 * overloads wrap a view already inflated from that layout. The Impl class supplies the text view
 * found at slot 1.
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

public abstract class MainGiftTextItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView giftTextView;

  protected MainGiftTextItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView giftTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftTextView = giftTextView;
  }

  @NonNull
  public static MainGiftTextItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftTextItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root as it is inflated; the returned binding still
    // refers to the layout's own root.
    return ViewDataBinding.<MainGiftTextItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_text_item_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MainGiftTextItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainGiftTextItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainGiftTextItemViewHolderBinding>inflateInternal(inflater, R.layout.main_gift_text_item_view_holder, null, false, component);
  }

  public static MainGiftTextItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGiftTextItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed must be the root of this layout for the cast to succeed.
    return (MainGiftTextItemViewHolderBinding)bind(component, view, R.layout.main_gift_text_item_view_holder);
  }
}
