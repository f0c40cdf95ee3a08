/*
 * Declares the abstract binding for the purchased-episode list item layout. It holds six view
 * references and two bound variables: a click holder and the episode view data. Every static
 * inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind against
 * R.layout.my_purchased_episode_viewholder. Each uses the default binding component unless one is
 * passed. The object that comes back is whatever ViewDataBinding builds for that layout. The
 * setters are abstract, so only the subclass decides how a new value reaches the views, and the
 * getters return the last stored value as is.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedEpisodeClickHolder;
import com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView;
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedEpisodeViewData;

public abstract class MyPurchasedEpisodeViewholderBinding extends ViewDataBinding {
  @NonNull
  public final View blackMask;

  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final AlphabetBadgeTextView tagFreeView;

  @NonNull
  public final AppCompatTextView tagLicenseBadgeView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Written by the subclass's setClickHolder and read when the item root is clicked; may be null,
   * in which case a click does nothing.
   */
  protected MyPurchasedEpisodeClickHolder mClickHolder;

  /**
   * Last episode data passed to setData; may be null, and getData returns it unchanged.
   */
  protected MyPurchasedEpisodeViewData mData;

  /**
   * The views arrive already located by the subclass; _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observed-field tracking from it.
   */
  protected MyPurchasedEpisodeViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View blackMask, ImageView contentImageView,
      AppCompatTextView infoTextView, AlphabetBadgeTextView tagFreeView,
      AppCompatTextView tagLicenseBadgeView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackMask = blackMask;
    this.contentImageView = contentImageView;
    this.infoTextView = infoTextView;
    this.tagFreeView = tagFreeView;
    this.tagLicenseBadgeView = tagLicenseBadgeView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the holder, mark it dirty and schedule a rebind rather than touching
   * views directly.
   */
  public abstract void setClickHolder(@Nullable MyPurchasedEpisodeClickHolder ClickHolder);

  @Nullable
  public MyPurchasedEpisodeClickHolder getClickHolder() {
    return mClickHolder;
  }

  /**
   * Implementations store the data and schedule a rebind; the view contents change only when the
   * bindings execute.
   */
  public abstract void setData(@Nullable MyPurchasedEpisodeViewData Data);

  @Nullable
  public MyPurchasedEpisodeViewData getData() {
    return mData;
  }

  @NonNull
  public static MyPurchasedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPurchasedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyPurchasedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class inflateInternal creates; the generic type
    // parameter only casts the result.
    return ViewDataBinding.<MyPurchasedEpisodeViewholderBinding>inflateInternal(inflater, R.layout.my_purchased_episode_viewholder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MyPurchasedEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot mean the returned root has no layout params from a
    // parent yet.
    return ViewDataBinding.<MyPurchasedEpisodeViewholderBinding>inflateInternal(inflater, R.layout.my_purchased_episode_viewholder, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static MyPurchasedEpisodeViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPurchasedEpisodeViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.my_purchased_episode_viewholder; a view from
    // another layout yields a different binding type.
    return (MyPurchasedEpisodeViewholderBinding)bind(component, view, R.layout.my_purchased_episode_viewholder);
  }
}
