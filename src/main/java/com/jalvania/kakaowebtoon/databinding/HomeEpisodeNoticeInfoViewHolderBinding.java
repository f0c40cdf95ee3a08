/*
 * Gives callers a typed handle on the home_episode_notice_info_view_holder layout. It exposes two
 * public view references, noticeLayout and noticeTitleTextView, and static factories that either
 * inflate the layout or wrap a view that is already inflated. Each inflate or bind overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * matching overload that takes one. Every path therefore ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's id. The view fields are final and are filled once, by
 * the subclass constructor, from the views it found.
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
 * Binding for home_episode_notice_info_view_holder.
 */
public abstract class HomeEpisodeNoticeInfoViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout noticeLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView noticeTitleTextView;

  /**
   * Only subclasses call this. _localFieldCount sizes the base class's table of observed fields,
   * and the caller must already have located both views.
   */
  protected HomeEpisodeNoticeInfoViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout noticeLayout, androidx.appcompat.widget.AppCompatTextView noticeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeLayout = noticeLayout;
    this.noticeTitleTextView = noticeTitleTextView;
  }

  @NonNull
  public static HomeEpisodeNoticeInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as a plain Object and may be null; it is passed on unchanged together
   * with this layout's id.
   */
  @NonNull
  @Deprecated
  public static HomeEpisodeNoticeInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeEpisodeNoticeInfoViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_notice_info_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static HomeEpisodeNoticeInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEpisodeNoticeInfoViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached, so the caller
    // has to add it to a parent itself.
    return ViewDataBinding.<HomeEpisodeNoticeInfoViewHolderBinding>inflateInternal(inflater, R.layout.home_episode_notice_info_view_holder, null, false, component);
  }

  public static HomeEpisodeNoticeInfoViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeEpisodeNoticeInfoViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is narrowed here; the view
    // must come from this layout for the cast to hold.
    return (HomeEpisodeNoticeInfoViewHolderBinding)bind(component, view, R.layout.home_episode_notice_info_view_holder);
  }
}
