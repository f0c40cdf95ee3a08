/*
 * Declares the abstract data-binding base for the viewer settings layout: a final field for each
 * bound view, and static entry points that inflate or bind that layout. Every entry point ends in
 * the data binding library's internal inflate or bind call, given this layout's resource ID. The
 * library then returns the concrete subclass mapped to that layout, which fills the fields through
 * the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those and leave the deprecated
 * component-taking overloads alone.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.ImageSeekBar;
import com.obnevik.kakaowebtoon.customview.widget.TintedSwitch;

public abstract class ViewerSettingFragmentBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references together, so code can show or hide a whole settings row with one call.
   */
  @NonNull
  public final Group autoScrollSpeedGroup;

  @NonNull
  public final View autoScrollUnderLineView;

  @NonNull
  public final TintedSwitch bgmSwitchWidget;

  /**
   * Group for the viewer-type row; like the other Group fields it controls its referenced views as
   * one unit.
   */
  @NonNull
  public final Group changeViewerTypeGroup;

  @NonNull
  public final AppCompatTextView changeViewerTypeTextview;

  @NonNull
  public final View changeViewerTypeUnderLineView;

  /**
   * Group for the episode-share row, toggled as one unit in the same way.
   */
  @NonNull
  public final Group episodeShareGroup;

  @NonNull
  public final AppCompatTextView episodeShareTextView;

  @NonNull
  public final View episodeShareUnderLineView;

  @NonNull
  public final AppCompatTextView fourSpeedTextView;

  @NonNull
  public final AppCompatTextView oneSpeedTextView;

  @NonNull
  public final View previewCommentDividerView;

  /**
   * Group for the preview-comment row, toggled as one unit in the same way.
   */
  @NonNull
  public final Group previewCommentGroup;

  @NonNull
  public final TintedSwitch previewCommentSwitchWidget;

  @NonNull
  public final AppCompatRadioButton radioButton1X;

  @NonNull
  public final AppCompatRadioButton radioButton2X;

  @NonNull
  public final AppCompatRadioButton radioButton3X;

  @NonNull
  public final AppCompatRadioButton radioButton4X;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView screenShotTextView;

  /**
   * Gets its rounded background from the subclass's bindings pass, not from the layout, so
   * replacing that pass would leave it without one.
   */
  @NonNull
  public final ConstraintLayout secondSettingsLayout;

  @NonNull
  public final TintedSwitch seenPositionSwitchWidget;

  /**
   * Bound to slot 0 of the subclass's binding array, the slot that holds the layout's root view.
   */
  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final AppCompatTextView settingsAutoScrollSpeedTextView;

  @NonNull
  public final FrameLayout settingsBgmLayout;

  @NonNull
  public final View settingsBgmLayoutUnderLineView;

  @NonNull
  public final AppCompatTextView settingsBrightnessTextView;

  @NonNull
  public final FrameLayout settingsPreviewCommentLayout;

  @NonNull
  public final FrameLayout settingsSeenPositionLayout;

  @NonNull
  public final View settingsSeenPositionUnderLineView;

  @NonNull
  public final FrameLayout settingsZoomLayout;

  @NonNull
  public final View settingsZoomUnderLineView;

  /**
   * A ConstraintLayout Flow helper: it positions the views it references, so their constraints
   * come from the helper, not from each view.
   */
  @NonNull
  public final Flow speedTextViewFlow;

  @NonNull
  public final AppCompatTextView threeSpeedTextView;

  @NonNull
  public final AppCompatTextView twoSpeedTextView;

  @NonNull
  public final AppCompatImageButton viewerSettingCloseButton;

  @NonNull
  public final ScrollView viewerSettingScrollView;

  @NonNull
  public final View viewerSettingsBgView;

  @NonNull
  public final ImageSeekBar viewerSettingsBrightSeekBar;

  /**
   * Like secondSettingsLayout, its rounded background is applied during the subclass's bindings
   * pass.
   */
  @NonNull
  public final ConstraintLayout viewerSettingsButtonLayout;

  @NonNull
  public final TintedSwitch zoomSwitchWidget;

  /**
   * Parameters follow field declaration order, not binding-slot order; a subclass must pass each
   * view cast to the declared type. The first three arguments are handed unchanged to
   * ViewDataBinding, and _localFieldCount is the number of observable local fields the subclass
   * tracks.
   */
  protected ViewerSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group autoScrollSpeedGroup, View autoScrollUnderLineView, TintedSwitch bgmSwitchWidget,
      Group changeViewerTypeGroup, AppCompatTextView changeViewerTypeTextview,
      View changeViewerTypeUnderLineView, Group episodeShareGroup,
      AppCompatTextView episodeShareTextView, View episodeShareUnderLineView,
      AppCompatTextView fourSpeedTextView, AppCompatTextView oneSpeedTextView,
      View previewCommentDividerView, Group previewCommentGroup,
      TintedSwitch previewCommentSwitchWidget, AppCompatRadioButton radioButton1X,
      AppCompatRadioButton radioButton2X, AppCompatRadioButton radioButton3X,
      AppCompatRadioButton radioButton4X, RadioGroup radioGroup, AppCompatTextView screenShotTextView,
      ConstraintLayout secondSettingsLayout, TintedSwitch seenPositionSwitchWidget,
      FrameLayout settingLayout, AppCompatTextView settingsAutoScrollSpeedTextView,
      FrameLayout settingsBgmLayout, View settingsBgmLayoutUnderLineView,
      AppCompatTextView settingsBrightnessTextView, FrameLayout settingsPreviewCommentLayout,
      FrameLayout settingsSeenPositionLayout, View settingsSeenPositionUnderLineView,
      FrameLayout settingsZoomLayout, View settingsZoomUnderLineView, Flow speedTextViewFlow,
      AppCompatTextView threeSpeedTextView, AppCompatTextView twoSpeedTextView,
      AppCompatImageButton viewerSettingCloseButton, ScrollView viewerSettingScrollView,
      View viewerSettingsBgView, ImageSeekBar viewerSettingsBrightSeekBar,
      ConstraintLayout viewerSettingsButtonLayout, TintedSwitch zoomSwitchWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoScrollSpeedGroup = autoScrollSpeedGroup;
    this.autoScrollUnderLineView = autoScrollUnderLineView;
    this.bgmSwitchWidget = bgmSwitchWidget;
    this.changeViewerTypeGroup = changeViewerTypeGroup;
    this.changeViewerTypeTextview = changeViewerTypeTextview;
    this.changeViewerTypeUnderLineView = changeViewerTypeUnderLineView;
    this.episodeShareGroup = episodeShareGroup;
    this.episodeShareTextView = episodeShareTextView;
    this.episodeShareUnderLineView = episodeShareUnderLineView;
    this.fourSpeedTextView = fourSpeedTextView;
    this.oneSpeedTextView = oneSpeedTextView;
    this.previewCommentDividerView = previewCommentDividerView;
    this.previewCommentGroup = previewCommentGroup;
    this.previewCommentSwitchWidget = previewCommentSwitchWidget;
    this.radioButton1X = radioButton1X;
    this.radioButton2X = radioButton2X;
    this.radioButton3X = radioButton3X;
    this.radioButton4X = radioButton4X;
    this.radioGroup = radioGroup;
    this.screenShotTextView = screenShotTextView;
    this.secondSettingsLayout = secondSettingsLayout;
    this.seenPositionSwitchWidget = seenPositionSwitchWidget;
    this.settingLayout = settingLayout;
    this.settingsAutoScrollSpeedTextView = settingsAutoScrollSpeedTextView;
    this.settingsBgmLayout = settingsBgmLayout;
    this.settingsBgmLayoutUnderLineView = settingsBgmLayoutUnderLineView;
    this.settingsBrightnessTextView = settingsBrightnessTextView;
    this.settingsPreviewCommentLayout = settingsPreviewCommentLayout;
    this.settingsSeenPositionLayout = settingsSeenPositionLayout;
    this.settingsSeenPositionUnderLineView = settingsSeenPositionUnderLineView;
    this.settingsZoomLayout = settingsZoomLayout;
    this.settingsZoomUnderLineView = settingsZoomUnderLineView;
    this.speedTextViewFlow = speedTextViewFlow;
    this.threeSpeedTextView = threeSpeedTextView;
    this.twoSpeedTextView = twoSpeedTextView;
    this.viewerSettingCloseButton = viewerSettingCloseButton;
    this.viewerSettingScrollView = viewerSettingScrollView;
    this.viewerSettingsBgView = viewerSettingsBgView;
    this.viewerSettingsBrightSeekBar = viewerSettingsBrightSeekBar;
    this.viewerSettingsButtonLayout = viewerSettingsButtonLayout;
    this.zoomSwitchWidget = zoomSwitchWidget;
  }

  /**
   * Uses the default binding component and builds the tree without a parent.
   */
  @NonNull
  public static ViewerSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the component overload, with DataBindingUtil.getDefaultComponent() filled in.
   */
  @NonNull
  public static ViewerSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the library's internal inflate with this layout's ID; the library decides which
   * concrete binding class to construct, and attaches the root to root only when attachToRoot is
   * true.
   */
  @Deprecated
  @NonNull
  public static ViewerSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewerSettingFragmentBinding>inflateInternal(inflater, R.layout.viewer_setting_fragment, root, attachToRoot, component);
  }

  /**
   * Null root and false attach, so the returned tree is detached.
   */
  @Deprecated
  @NonNull
  public static ViewerSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewerSettingFragmentBinding>inflateInternal(inflater, R.layout.viewer_setting_fragment, null, false, component);
  }

  public static ViewerSettingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree that was inflated from this layout and casts the library's result
   * to this type.
   */
  @Deprecated
  public static ViewerSettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewerSettingFragmentBinding)bind(component, view, R.layout.viewer_setting_fragment);
  }
}
