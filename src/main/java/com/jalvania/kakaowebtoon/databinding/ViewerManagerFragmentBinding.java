/*
 * Declares the binding for R.layout.viewer_manager_fragment. It holds public final references to
 * the layout's views, filled once by the constructor, plus three variables (a view model and two
 * click holders) whose setters the concrete class implements. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap an already
 * inflated view. Both use DataBindingUtil's default component when none is passed. The getters
 * return whatever the setters last stored, or null before any set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.viewer.ViewerClickHolder;
import com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout;
import com.obnevik.kakaowebtoon.customview.widget.TextSeekBar;
import com.obnevik.kakaowebtoon.customview.widget.ViewerRunModeButton;
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel;

public abstract class ViewerManagerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ageGradeView;

  @NonNull
  public final AppCompatImageButton backButtonImageView;

  @NonNull
  public final View brightMaskView;

  @NonNull
  public final ConstraintLayout idTopTitle;

  @NonNull
  public final ImageView leftScreenShotImageView;

  @NonNull
  public final Space leftSpace;

  @NonNull
  public final ConstraintLayout pageViewerSeekBarContainerLayout;

  @NonNull
  public final AppCompatTextView progressTextView;

  @NonNull
  public final ImageView rightScreenShotImageView;

  @NonNull
  public final AppCompatImageButton settingImageButton;

  @NonNull
  public final AppCompatImageButton soundImageButton;

  @NonNull
  public final StatusBarConstraintLayout statusBarContainerLayout;

  /**
   * Wraps a ViewStub rather than a view; its inner binding and inflated view exist only after the
   * stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy stupTipLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final RelativeLayout topContainerLayout;

  @NonNull
  public final AppCompatImageButton viewerAliveSoundButton;

  @NonNull
  public final AppCompatImageButton viewerAutoScrollButton;

  @NonNull
  public final AppCompatImageButton viewerCommentButton;

  @NonNull
  public final AppCompatImageView viewerLoadingImageView;

  @NonNull
  public final FrameLayout viewerManagerContainerLayout;

  @NonNull
  public final Flow viewerMenuFlow;

  @NonNull
  public final AppCompatImageButton viewerNextButton;

  @NonNull
  public final TextSeekBar viewerPageSeekBar;

  @NonNull
  public final AppCompatImageButton viewerPrevButton;

  @NonNull
  public final ViewerRunModeButton viewerRunButton;

  @NonNull
  public final FrameLayout viewerSettingContainerLayout;

  /**
   * Stored by setVm and read back by getVm; null until set.
   */
  protected ViewerManagerViewModel mVm;

  /**
   * Read when the back button is clicked; while it is null, that click does nothing.
   */
  protected ViewerClickHolder mBackClickHolder;

  /**
   * Same as the back holder, for the setting button.
   */
  protected ViewerClickHolder mSettingClickHolder;

  /**
   * Each view argument is stored unchanged in its matching public field. The caller must pass the
   * views in exactly this parameter order.
   */
  protected ViewerManagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView ageGradeView, AppCompatImageButton backButtonImageView, View brightMaskView,
      ConstraintLayout idTopTitle, ImageView leftScreenShotImageView, Space leftSpace,
      ConstraintLayout pageViewerSeekBarContainerLayout, AppCompatTextView progressTextView,
      ImageView rightScreenShotImageView, AppCompatImageButton settingImageButton,
      AppCompatImageButton soundImageButton, StatusBarConstraintLayout statusBarContainerLayout,
      ViewStubProxy stupTipLayout, AppCompatTextView titleTextView, RelativeLayout topContainerLayout,
      AppCompatImageButton viewerAliveSoundButton, AppCompatImageButton viewerAutoScrollButton,
      AppCompatImageButton viewerCommentButton, AppCompatImageView viewerLoadingImageView,
      FrameLayout viewerManagerContainerLayout, Flow viewerMenuFlow, AppCompatImageButton viewerNextButton,
      TextSeekBar viewerPageSeekBar, AppCompatImageButton viewerPrevButton,
      ViewerRunModeButton viewerRunButton, FrameLayout viewerSettingContainerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageGradeView = ageGradeView;
    this.backButtonImageView = backButtonImageView;
    this.brightMaskView = brightMaskView;
    this.idTopTitle = idTopTitle;
    this.leftScreenShotImageView = leftScreenShotImageView;
    this.leftSpace = leftSpace;
    this.pageViewerSeekBarContainerLayout = pageViewerSeekBarContainerLayout;
    this.progressTextView = progressTextView;
    this.rightScreenShotImageView = rightScreenShotImageView;
    this.settingImageButton = settingImageButton;
    this.soundImageButton = soundImageButton;
    this.statusBarContainerLayout = statusBarContainerLayout;
    this.stupTipLayout = stupTipLayout;
    this.titleTextView = titleTextView;
    this.topContainerLayout = topContainerLayout;
    this.viewerAliveSoundButton = viewerAliveSoundButton;
    this.viewerAutoScrollButton = viewerAutoScrollButton;
    this.viewerCommentButton = viewerCommentButton;
    this.viewerLoadingImageView = viewerLoadingImageView;
    this.viewerManagerContainerLayout = viewerManagerContainerLayout;
    this.viewerMenuFlow = viewerMenuFlow;
    this.viewerNextButton = viewerNextButton;
    this.viewerPageSeekBar = viewerPageSeekBar;
    this.viewerPrevButton = viewerPrevButton;
    this.viewerRunButton = viewerRunButton;
    this.viewerSettingContainerLayout = viewerSettingContainerLayout;
  }

  /**
   * Abstract so the concrete binding decides whether setting the view model also marks it dirty
   * and schedules a rebind.
   */
  public abstract void setVm(@Nullable ViewerManagerViewModel vm);

  @Nullable
  public ViewerManagerViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the holder in mBackClickHolder, which getBackClickHolder reads.
   */
  public abstract void setBackClickHolder(@Nullable ViewerClickHolder backClickHolder);

  @Nullable
  public ViewerClickHolder getBackClickHolder() {
    return mBackClickHolder;
  }

  /**
   * Implementations store the holder in mSettingClickHolder.
   */
  public abstract void setSettingClickHolder(@Nullable ViewerClickHolder settingClickHolder);

  @Nullable
  public ViewerClickHolder getSettingClickHolder() {
    return mSettingClickHolder;
  }

  @NonNull
  public static ViewerManagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewerManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewerManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the cast; inflateInternal chooses the concrete binding for this
    // layout id.
    return ViewDataBinding.<ViewerManagerFragmentBinding>inflateInternal(inflater, R.layout.viewer_manager_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewerManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<ViewerManagerFragmentBinding>inflateInternal(inflater, R.layout.viewer_manager_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewerManagerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewerManagerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, so the result must be cast to
    // this type.
    return (ViewerManagerFragmentBinding)bind(component, view, R.layout.viewer_manager_fragment);
  }
}
