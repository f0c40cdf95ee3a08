/*
 * Holds typed references to the eight views of the common popup dialog layout, and creates them
 * either by inflating that layout or by binding a view that is already inflated. Every public
 * entry point leads to the ViewDataBinding helpers with R.layout.common_popup_dialog_fragment. The
 * non-deprecated overloads fill in the library's default binding component. The fields are final
 * and set once in the constructor, so a subclass must supply every view when it is constructed.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class CommonPopupDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Space buttonLayer;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatTextView leftButtonTextView;

  @NonNull
  public final AppCompatTextView rightButtonTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Space widthGuide;

  /**
   * Passes the binding component, the root and the count of observed local fields up to
   * ViewDataBinding, then stores each view in order; five of the views share the AppCompatTextView
   * type, so a swapped argument would compile and put a view in the wrong field.
   */
  protected CommonPopupDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space buttonLayer, AppCompatTextView contentTextView, AppCompatTextView leftButtonTextView,
      AppCompatTextView rightButtonTextView, AppCompatTextView subtitleTextView,
      LinearLayout titleLayout, AppCompatTextView titleTextView, Space widthGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayer = buttonLayer;
    this.contentTextView = contentTextView;
    this.leftButtonTextView = leftButtonTextView;
    this.rightButtonTextView = rightButtonTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
    this.widthGuide = widthGuide;
  }

  /**
   * Inflates with no parent and no attachment by going through the component overload, so no
   * layout params from a parent are applied.
   */
  @NonNull
  public static CommonPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keeps the caller's parent and attach flag and only adds the default component.
   */
  @NonNull
  public static CommonPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one inflation path: the fixed layout id and the caller's parent and attach flag go to
    // inflateInternal unchanged.
    return ViewDataBinding.<CommonPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.common_popup_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonPopupDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonPopupDialogFragmentBinding>inflateInternal(inflater, R.layout.common_popup_dialog_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static CommonPopupDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPopupDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind is keyed by the layout id and returns a general ViewDataBinding, so this
    // cast holds only when the view came from this layout.
    return (CommonPopupDialogFragmentBinding)bind(component, view, R.layout.common_popup_dialog_fragment);
  }
}
