/*
 * Exposes the views of the news_fragment layout as typed fields and holds one bindable
 * NewsViewModel. Callers get an instance from the static inflate or bind factories. Each factory
 * ends in ViewDataBinding's inflateInternal or bind with the same layout resource. The concrete
 * subclass then passes the looked-up views through the protected constructor and decides how setVm
 * is applied.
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
import androidx.viewpager.widget.ViewPager;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView;
import com.obnevik.kakaowebtoon.framework.viewmodel.news.NewsViewModel;

@SuppressWarnings("unused")
public abstract class NewsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View mainTopBgView;

  @NonNull
  public final IndicatorTabView newsTabLayout;

  @NonNull
  public final ViewPager newsViewPager;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * getVm reads this field and only the subclass setter writes it, so it stays null until setVm is
   * called.
   */
  @Bindable
  protected NewsViewModel mVm;

  /**
   * The subclass resolves the view arguments from the inflated hierarchy before calling this, so
   * each final field is assigned once here and never changes for the life of the binding.
   */
  protected NewsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, View mainTopBgView, IndicatorTabView newsTabLayout,
      ViewPager newsViewPager, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.mainTopBgView = mainTopBgView;
    this.newsTabLayout = newsTabLayout;
    this.newsViewPager = newsViewPager;
    this.titleTextView = titleTextView;
  }

  public abstract void setVm(@Nullable NewsViewModel vm);

  @Nullable
  public NewsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, R.layout.news_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached (null root, attachToRoot false), so the
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFragmentBinding>inflateInternal(inflater, R.layout.news_fragment, null, false, component);
  }

  public static NewsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the news_fragment layout id so the binding lookup resolves to this layout's binding
    // class, and casts the result to the abstract type.
    return (NewsFragmentBinding)bind(component, view, R.layout.news_fragment);
  }
}
