/*
 * Gives typed access to the views of the my_temp_edit_dialog_fragment layout (a close button, a
 * delete text, a RecyclerView and a top bar view) and holds one nullable vm variable. Callers get
 * an instance from the inflate overloads, which all end in ViewDataBinding.inflateInternal with
 * this layout id, or from bind on a view that is already inflated. The concrete subclass finds the
 * views, passes them to the constructor and stores the variable.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp.MyTempViewModel;

public abstract class MyTempEditDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView deleteBtnTextView;

  @NonNull
  public final RecyclerView editRecyclerView;

  @NonNull
  public final View gnbView;

  /**
   * Only the subclass's setVm writes this field, and getVm reads it back. It stays null until
   * setVm is first called.
   */
  @Bindable
  protected MyTempViewModel mVm;

  /**
   * The subclass finds and casts each view before passing it in, so the argument order here must
   * match its casts. A swapped pair would put the wrong view in a field.
   */
  protected MyTempEditDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeImageButton,
      AppCompatTextView deleteBtnTextView, RecyclerView editRecyclerView, View gnbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.deleteBtnTextView = deleteBtnTextView;
    this.editRecyclerView = editRecyclerView;
    this.gnbView = gnbView;
  }

  public abstract void setVm(@Nullable MyTempViewModel vm);

  @Nullable
  public MyTempViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyTempEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default component has been set, so
    // most callers pass null through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTempEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTempEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_temp_edit_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyTempEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload below passes a null root and false. The view therefore gets no layout
    // parameters from a parent, and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyTempEditDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyTempEditDialogFragmentBinding>inflateInternal(inflater, R.layout.my_temp_edit_dialog_fragment, null, false, component);
  }

  public static MyTempEditDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTempEditDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binder that the library builds for this view. The cast narrows the
    // base ViewDataBinding return type.
    return (MyTempEditDialogFragmentBinding)bind(component, view, R.layout.my_temp_edit_dialog_fragment);
  }
}
