/*
 * Defines the binding for the keyword row layout. It exposes the keyword text view and the
 * rounded-rectangle text list as final fields assigned once by the constructor. Instances come
 * from the static inflate overloads, which inflate the layout, or from bind, which wraps an
 * existing view of it. The overloads lacking a component argument supply DataBindingUtil's default
 * and pass through to the deprecated ones, which name the layout resource. No variables are
 * declared, so callers write to the two views directly.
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

public abstract class HomeInfoKeywordItemViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView keywords;

  @NonNull
  public final com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView keywordsLayout;

  /**
   * The subclass must pass the text view first and the list view second, matching the field
   * assignments below.
   */
  protected HomeInfoKeywordItemViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatTextView keywords,
      com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView keywordsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keywords = keywords;
    this.keywordsLayout = keywordsLayout;
  }

  @NonNull
  public static HomeInfoKeywordItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeInfoKeywordItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeInfoKeywordItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the row detached from any parent.
    return ViewDataBinding.<HomeInfoKeywordItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_keyword_item_view_holder, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HomeInfoKeywordItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeInfoKeywordItemViewHolderBinding>inflateInternal(inflater, R.layout.home_info_keyword_item_view_holder, root, attachToRoot, component);
  }

  public static HomeInfoKeywordItemViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeInfoKeywordItemViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and layout id to ViewDataBinding, then casts the result to this type.
    return (HomeInfoKeywordItemViewHolderBinding)bind(component, view, R.layout.home_info_keyword_item_view_holder);
  }
}
