/*
 * Declares typed view fields and a view-model slot for the collection detail dialog layout, plus
 * the static entry points that create a binding. The inflate overloads without a component fill in
 * DataBindingUtil's default component and reach inflateInternal with
 * R.layout.my_collection_detail_dialog_fragment. bind attaches to a view that is already inflated.
 * A generated subclass supplies the views through the constructor and implements setVm.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection.MyCollectionDetailViewModel;

public abstract class MyCollectionDetailDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeImageButton;

  @NonNull
  public final AppCompatTextView emptyTextView;

  /**
   * A ConstraintLayout Group, so one visibility change applies to every view it references.
   */
  @NonNull
  public final Group emptyViewGroup;

  @NonNull
  public final View gnbView;

  @NonNull
  public final AppCompatTextView gotoWebtoonHomeTextView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Stays null until setVm stores a view model. getVm returns it as is.
   */
  @Bindable
  protected MyCollectionDetailViewModel mVm;

  /**
   * Stores the views it is given in parameter order. The generated subclass passes 0 for
   * _localFieldCount, so no observable fields are tracked.
   */
  protected MyCollectionDetailDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton closeImageButton, AppCompatTextView emptyTextView,
      Group emptyViewGroup, View gnbView, AppCompatTextView gotoWebtoonHomeTextView,
      RecyclerView mainRecyclerView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageButton = closeImageButton;
    this.emptyTextView = emptyTextView;
    this.emptyViewGroup = emptyViewGroup;
    this.gnbView = gnbView;
    this.gotoWebtoonHomeTextView = gotoWebtoonHomeTextView;
    this.mainRecyclerView = mainRecyclerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setVm(@Nullable MyCollectionDetailViewModel vm);

  @Nullable
  public MyCollectionDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static MyCollectionDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component set as default on DataBindingUtil, which may be null, and delegates to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCollectionDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<MyCollectionDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.my_collection_detail_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MyCollectionDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyCollectionDetailDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<MyCollectionDetailDialogFragmentBinding>inflateInternal(inflater, R.layout.my_collection_detail_dialog_fragment, null, false, component);
  }

  public static MyCollectionDetailDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCollectionDetailDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout. The cast
    // narrows the base type the library returns.
    return (MyCollectionDetailDialogFragmentBinding)bind(component, view, R.layout.my_collection_detail_dialog_fragment);
  }
}
