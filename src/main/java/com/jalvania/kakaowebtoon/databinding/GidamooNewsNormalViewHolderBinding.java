/*
 * Declares the typed binding for the gidamoo news normal row. It exposes six mapped views as
 * public final fields and holds two bindable variables, the click holder and the row data, whose
 * setters are left to the subclass. Every inflate overload ends in inflateInternal with
 * R.layout.gidamoo_news_normal_view_holder, and bind wraps a view that is already inflated. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.news.GidamooClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.CircleImageView;
import com.obnevik.kakaowebtoon.framework.repository.news.gidamoo.GidamooNewsListNormalViewData;

public abstract class GidamooNewsNormalViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final View multiResDummyView;

  @NonNull
  public final CircleImageView smallThumbnailImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The implementation's click callback reads this when a click happens, so a new holder takes
   * effect on the next click even without a rebind.
   */
  @Bindable
  protected GidamooClickHolder mClickHolder;

  /**
   * Source of the title and date text. When it is null, the implementation writes null strings to
   * both text views.
   */
  @Bindable
  protected GidamooNewsListNormalViewData mData;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is the number of
   * observable fields the subclass watches, which is 0 in the implementation shown.
   */
  protected GidamooNewsNormalViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, AppCompatTextView descTextView,
      View multiResDummyView, CircleImageView smallThumbnailImageView,
      AppCompatTextView timeTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.descTextView = descTextView;
    this.multiResDummyView = multiResDummyView;
    this.smallThumbnailImageView = smallThumbnailImageView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickHolder(@Nullable GidamooClickHolder clickHolder);

  @Nullable
  public GidamooNewsListNormalViewData getData() {
    return mData;
  }

  public abstract void setData(@Nullable GidamooNewsListNormalViewData data);

  @Nullable
  public GidamooClickHolder getClickHolder() {
    return mClickHolder;
  }

  @NonNull
  public static GidamooNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom DataBindingComponent use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GidamooNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the data binding library, which returns the binding registered
    // for that layout id, typed here as this abstract class.
    return ViewDataBinding.<GidamooNewsNormalViewHolderBinding>inflateInternal(inflater, R.layout.gidamoo_news_normal_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static GidamooNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GidamooNewsNormalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and receives
    // no layout params from a parent.
    return ViewDataBinding.<GidamooNewsNormalViewHolderBinding>inflateInternal(inflater, R.layout.gidamoo_news_normal_view_holder, null, false, component);
  }

  public static GidamooNewsNormalViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GidamooNewsNormalViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a gidamoo_news_normal_view_holder layout, otherwise the result
    // is not a binding of this type.
    return (GidamooNewsNormalViewHolderBinding)bind(component, view, R.layout.gidamoo_news_normal_view_holder);
  }
}
