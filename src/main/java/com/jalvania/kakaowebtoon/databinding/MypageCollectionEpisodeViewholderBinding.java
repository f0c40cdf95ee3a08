/*
 * Gives typed access to the views of the mypage_collection_episode_viewholder layout: an image,
 * title and info texts, a tag icon, and dim and select views. It also holds six nullable
 * variables: data, clickHolder, isEditMode, isSelected, isExpired and position. Instances come
 * from the inflate overloads, which end in inflateInternal with this layout id, or from bind on an
 * existing view. Setters are abstract and left to a subclass, while each getter here only returns
 * its stored field.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder;
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData;

public abstract class MypageCollectionEpisodeViewholderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImageView;

  @NonNull
  public final View dimView;

  @NonNull
  public final AppCompatTextView infoTextView;

  @NonNull
  public final View selectView;

  @NonNull
  public final AppCompatImageView tagImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Only the subclass's setData writes this field, and getData returns whatever was last stored,
   * null before the first call.
   */
  @Bindable
  protected MyPageEpisodeViewData mData;

  /**
   * Set through the abstract setClickHolder. This base class only stores and returns the holder
   * and never calls it.
   */
  @Bindable
  protected MyPageEpisodeClickHolder mClickHolder;

  /**
   * This field and the three below are boxed, so each can be null, which is distinct from false or
   * zero. A caller that unboxes a getter result must handle null first, or it gets a
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsEditMode;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected Boolean mIsExpired;

  @Bindable
  protected Integer mPosition;

  /**
   * The six views are final, so they stay fixed for the life of the binding and only the variables
   * can change. Argument order must match what the subclass passes, or the fields get the wrong
   * views.
   */
  protected MypageCollectionEpisodeViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentImageView, View dimView,
      AppCompatTextView infoTextView, View selectView, AppCompatImageView tagImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImageView = contentImageView;
    this.dimView = dimView;
    this.infoTextView = infoTextView;
    this.selectView = selectView;
    this.tagImageView = tagImageView;
    this.titleTextView = titleTextView;
  }

  /**
   * The subclass decides how a new value reaches the views. Until it is called, getData returns
   * null.
   */
  public abstract void setData(@Nullable MyPageEpisodeViewData data);

  @Nullable
  public MyPageEpisodeViewData getData() {
    return mData;
  }

  public abstract void setClickHolder(@Nullable MyPageEpisodeClickHolder clickHolder);

  @Nullable
  public MyPageEpisodeClickHolder getClickHolder() {
    return mClickHolder;
  }

  /**
   * Like the other abstract setters, this must be implemented by the subclass. The getter below
   * returns whatever that implementation stored, or null before any call.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsExpired(@Nullable Boolean isExpired);

  @Nullable
  public Boolean getIsExpired() {
    return mIsExpired;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MypageCollectionEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list item, pass the parent with attachToRoot false. The parent then supplies layout
    // parameters, and the list adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageCollectionEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageCollectionEpisodeViewholderBinding>inflateInternal(inflater, R.layout.mypage_collection_episode_viewholder, root, attachToRoot, component);
  }

  @NonNull
  public static MypageCollectionEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload below passes a null root and false, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MypageCollectionEpisodeViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MypageCollectionEpisodeViewholderBinding>inflateInternal(inflater, R.layout.mypage_collection_episode_viewholder, null, false, component);
  }

  public static MypageCollectionEpisodeViewholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageCollectionEpisodeViewholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binder the library builds for this view, and the cast narrows
    // the ViewDataBinding return type.
    return (MypageCollectionEpisodeViewholderBinding)bind(component, view, R.layout.mypage_collection_episode_viewholder);
  }
}
