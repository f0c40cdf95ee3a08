/*
 * Holds typed references to the views of the alive-download bottom sheet layout: three text views,
 * a cancel button, a download button and the root ConstraintLayout. It also offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with
 * R.layout.home_alive_download_bottom_sheet_dialog_fragment, and both bind overloads end in the
 * inherited bind lookup. A subclass, such as the Impl in this package, resolves the views and
 * fills the final fields through the protected constructor.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public abstract class HomeAliveDownloadBottomSheetDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aliveDownloadDescTextView;

  @NonNull
  public final TextView aliveDownloadTitleTextView;

  @NonNull
  public final TextView aliveGuideFileSizeTextView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Takes views the subclass has already resolved. The fields are final and marked NonNull, so
   * each argument must be a found view, and the argument order must match the subclass's call.
   */
  protected HomeAliveDownloadBottomSheetDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aliveDownloadDescTextView, TextView aliveDownloadTitleTextView,
      TextView aliveGuideFileSizeTextView, AppCompatButton cancelButton,
      AppCompatButton downloadButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliveDownloadDescTextView = aliveDownloadDescTextView;
    this.aliveDownloadTitleTextView = aliveDownloadTitleTextView;
    this.aliveGuideFileSizeTextView = aliveGuideFileSizeTextView;
    this.cancelButton = cancelButton;
    this.downloadButton = downloadButton;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static HomeAliveDownloadBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil's default component and goes to the two-argument overload, which
    // inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeAliveDownloadBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeAliveDownloadBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters and the tree stays detached.
    return ViewDataBinding.<HomeAliveDownloadBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.home_alive_download_bottom_sheet_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeAliveDownloadBottomSheetDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeAliveDownloadBottomSheetDialogFragmentBinding>inflateInternal(inflater, R.layout.home_alive_download_bottom_sheet_dialog_fragment, null, false, component);
  }

  public static HomeAliveDownloadBottomSheetDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeAliveDownloadBottomSheetDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument bind here is the inherited ViewDataBinding.bind(Object, View, int), not
    // this overload, so there is no recursion. The cast holds when the view was inflated from this
    // layout.
    return (HomeAliveDownloadBottomSheetDialogFragmentBinding)bind(component, view, R.layout.home_alive_download_bottom_sheet_dialog_fragment);
  }
}
