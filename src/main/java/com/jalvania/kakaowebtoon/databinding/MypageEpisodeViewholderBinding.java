/*
 * Declares the binding for the episode row layout. It holds public references to the layout's
 * eight views and the bindable values a row is drawn from, with read-only getters and abstract
 * setters that the implementation supplies. Static factories inflate the layout or bind an
 * existing view. Each getter returns the value its setter last stored, or null before that setter
 * has run.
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
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData;

public abstract class MypageEpisodeViewholderBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView contentImageView;

  @NonNull
  public final View dimView;

  /**
   * Held for callers only: the implementation binds no expression to episodeLine or to either tag
   * image, and it finds them by id rather than by tag.
   */
  @NonNull
  public final View episodeLine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView infoTextView;

  @NonNull
  public final View selectView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tagImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tagLicenseImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTextView;

  @Bindable
  protected MyPageEpisodeViewData mData;

  @Bindable
  protected MyPageEpisodeClickHolder mClickHolder;

  @Bindable
  protected Boolean mIsEditMode;

  @Bindable
  protected Boolean mIsSelected;

  /**
   * In the implementation, expiry dims the row unless mNoNeedLicense is true, and it is also
   * passed to the episode info text.
   */
  @Bindable
  protected Boolean mIsExpired;

  @Bindable
  protected Boolean mNoNeedLicense;

  /**
   * Not drawn; passed together with mData to the click holder when the row is tapped.
   */
  @Bindable
  protected Integer mPosition;

  protected MypageEpisodeViewholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView contentImageView, View dimView, View episodeLine,
      androidx.appcompat.widget.AppCompatTextView infoTextView, View selectView,
      androidx.appcompat.widget.AppCompatImageView tagImageView,
      androidx.appcompat.widget.AppCompatImageView tagLicenseImageView,
      androidx.appcompat.widget.AppCompatTextView titleTextView) {
    // _localFieldCount is the number of observable fields tracked; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
    this.dimView = dimView;
    this.episodeLine = episodeLine;
    this.infoTextView = infoTextView;
    this.selectView = selectView;
    this.tagImageView = tagImageView;
    this.tagLicenseImageView = tagLicenseImageView;
    this.titleTextView = titleTextView;
  }

  @Nullable
  public MyPageEpisodeViewData getData() {
    return mData;
  }

  @Nullable
  public MyPageEpisodeClickHolder getClickHolder() {
    return mClickHolder;
  }

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @Nullable
  public Boolean getIsExpired() {
    return mIsExpired;
  }

  @Nullable
  public Boolean getNoNeedLicense() {
    return mNoNeedLicense;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable MyPageEpisodeViewData Data);

  public abstract void setClickHolder(@Nullable MyPageEpisodeClickHolder ClickHolder);

  public abstract void setIsEditMode(@Nullable Boolean IsEditMode);

  public abstract void setIsSelected(@Nullable Boolean IsSelected);

  public abstract void setIsExpired(@Nullable Boolean IsExpired);

  public abstract void setNoNeedLicense(@Nullable Boolean NoNeedLicense);

  public abstract void setPosition(@Nullable Integer Position);

  @NonNull
  public static MypageEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is true the new row is added to root,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageEpisodeViewholderBinding>inflateInternal(inflater, R.layout.mypage_episode_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static MypageEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new row is not attached to anything and gets no layout params from a
    // parent.
    return ViewDataBinding.<MypageEpisodeViewholderBinding>inflateInternal(inflater, R.layout.mypage_episode_viewholder, null, false, component);
  }

  public static MypageEpisodeViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageEpisodeViewholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated mypage_episode_viewholder layout; the cast relies
    // on that layout mapping to this binding type.
    return (MypageEpisodeViewholderBinding)bind(component, view, R.layout.mypage_episode_viewholder);
  }
}
