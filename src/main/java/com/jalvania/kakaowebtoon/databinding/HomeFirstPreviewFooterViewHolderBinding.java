/*
 * Typed handle on the home_first_preview_footer_view_holder layout, with a single public view,
 * footerTextView. The static inflate and bind overloads that take no component look up
 * DataBindingUtil's default component and delegate to the overloads that do. Those overloads pass
 * this layout's id to ViewDataBinding.inflateInternal or bind. The view reference is final and is
 * set exactly once, in the constructor, by the subclass that located it.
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

/**
 * Binding for home_first_preview_footer_view_holder.
 */
public abstract class HomeFirstPreviewFooterViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerTextView;

  /**
   * Called only from a subclass, which has already resolved footerTextView. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected HomeFirstPreviewFooterViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView footerTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerTextView = footerTextView;
  }

  @NonNull
  public static HomeFirstPreviewFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and forwarded along with the footer layout id; the parent and
   * attach flag go to the inflater as given.
   */
  @NonNull
  @Deprecated
  public static HomeFirstPreviewFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFirstPreviewFooterViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_footer_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFirstPreviewFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFirstPreviewFooterViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must attach.
    return ViewDataBinding.<HomeFirstPreviewFooterViewHolderBinding>inflateInternal(inflater, R.layout.home_first_preview_footer_view_holder, null, false, component);
  }

  public static HomeFirstPreviewFooterViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFirstPreviewFooterViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result, and it only holds for a view inflated from this same
    // layout.
    return (HomeFirstPreviewFooterViewHolderBinding)bind(component, view, R.layout.home_first_preview_footer_view_holder);
  }
}
