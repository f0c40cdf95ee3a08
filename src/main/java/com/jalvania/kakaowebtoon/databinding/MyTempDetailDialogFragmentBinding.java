/*
 * Typed holder for the nine views of the my_temp_detail_dialog_fragment layout, with static
 * factories that inflate or bind that layout. Two Group fields, normalMode and editMode, each
 * reference a set of views so that their visibility can be switched together; nothing here toggles
 * them. Inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and bind
 * overloads end in ViewDataBinding.bind. When no component is given, the default from
 * DataBindingUtil is supplied.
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

public abstract class MyTempDetailDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton closeEditImageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton closeImageButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deleteBtnTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton editImageButton;

  /**
   * A Group, so visibility set on it reaches every view it references; normalMode below works the
   * same way.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group editMode;

  @NonNull
  public final android.view.View gnbView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mainRecyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.Group normalMode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  /**
   * Three AppCompatImageButton parameters come first (closeEditImageButton, closeImageButton,
   * editImageButton is fourth), so passing them out of order compiles but attaches the wrong
   * button to each field.
   */
  protected MyTempDetailDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton closeEditImageButton,
      androidx.appcompat.widget.AppCompatImageButton closeImageButton,
      androidx.appcompat.widget.AppCompatTextView deleteBtnTextView,
      androidx.appcompat.widget.AppCompatImageButton editImageButton,
      androidx.constraintlayout.widget.Group editMode, android.view.View gnbView,
      androidx.recyclerview.widget.RecyclerView mainRecyclerView,
      androidx.constraintlayout.widget.Group normalMode,
      androidx.appcompat.widget.AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeEditImageButton = closeEditImageButton;
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editImageButton = editImageButton;
    this.editMode = editMode;
    this.gnbView = gnbView;
    this.mainRecyclerView = mainRecyclerView;
    this.normalMode = normalMode;
    this.titleTextView = titleTextView;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static MyTempDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTempDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTempDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.my_temp_detail_dialog_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach the returned root view.
   */
  @NonNull
  public static MyTempDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTempDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyTempDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.my_temp_detail_dialog_fragment, null, false, component);
  }

  /**
   * Binds a view of this layout that is already inflated, using the default component; the cast
   * narrows the library result.
   */
  public static MyTempDetailDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTempDetailDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyTempDetailDialogFragmentBinding)bind(component, view, R.layout.my_temp_detail_dialog_fragment);
  }
}
