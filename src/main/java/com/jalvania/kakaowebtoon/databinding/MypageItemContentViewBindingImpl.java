/*
 * Implements the content-item binding. The constructor captures ten views from root, clears their
 * tags, creates two click callbacks with source ids 1 and 2 and marks the whole binding dirty.
 * Each setter stores its value, ORs one bit into mDirtyFlags (0x1 selected, 0x2 edit mode, 0x4
 * position, 0x8 data, 0x10 click holder; 0x20 is full invalidation), notifies and requests a
 * rebind. executeBindings takes and clears the bits under the object lock and updates only the
 * views tied to set bits, while clicks arrive in _internalCallbackOnClick.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MypageItemContentViewBindingImpl extends MypageItemContentViewBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.Group mboundView3;
  @NonNull
  private final android.view.View mboundView9;
  // listeners
  private final android.view.View.OnClickListener mCallback45;
  /**
   * Final and built once in the constructor, so the listeners attached on full invalidation never
   * need replacing.
   */
  private final android.view.View.OnClickListener mCallback44;

  public MypageItemContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 10 slots: indexes 0, 3 and 9 are kept privately here, and the other
    // seven go to the superclass fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MypageItemContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (android.widget.Space) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (android.view.View) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
      );
    this.badge01.setTag(null);
    this.badge02.setTag(null);
    this.badgeSpace.setTag(null);
    this.contentImageView.setTag(null);
    this.contentTitleImageView.setTag(null);
    this.contentTitleLayer.setTag(null);
    this.contentTitleTextView.setTag(null);
    this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView9 = (android.view.View) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // listeners
    mCallback45 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 2);
    mCallback44 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
    // Runs last, after every field is assigned, so the first executeBindings sees all views and
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops earlier bits. 0x20 matches every mask in
        // executeBindings (0x21, 0x22, 0x28, 0x20), so all views are refreshed and the listeners
        // are set.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false so the caller can tell the variable is not in this layout; a
    // value of the wrong type throws ClassCastException at the cast.
    if (13 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (11 == variableId) {
      setIsEditMode((Boolean) variable);
    }
    else if (23 == variableId) {
      setPosition((Integer) variable);
    }
    else if (7 == variableId) {
      setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData) variable);
    }
    else if (5 == variableId) {
      setClickHolder((com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setIsEditMode(@Nullable Boolean IsEditMode) {
    this.mIsEditMode = IsEditMode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 0x4 is never tested in executeBindings; the new position only matters when a click
      // reads mPosition.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  @Override
  public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder ClickHolder) {
    this.mClickHolder = ClickHolder;
    synchronized(this) {
      // Bit 0x10 also refreshes no view; the holder is read at click time, so a new one is used on
      // the next click without rebinding.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed inside the lock, so a setter that runs during binding leaves a
    // fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean isSelected = mIsSelected;
    java.lang.Boolean isEditMode = mIsEditMode;
    com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
    int dataBgColor = 0;
    java.lang.String dataContentImageUrl = null;
    boolean dataHasBadges = false;
    java.lang.String dataTitleImageUrl = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsEditMode1 = false;

    // Example: after only setIsSelected, flags are 0x1. Since 0x1 & 0x21 is nonzero, selection is
    // read and applied to mboundView9, while 0x1 & 0x22, 0x28 and 0x20 are zero and leave the
    // other views alone. A null isSelected unboxes to false.
    if ((dirtyFlags & 0x21L) != 0) {
        // read isSelected.booleanValue()
        androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
    }
    // Both values come from one read of isEditMode, so mboundView3 and mboundView9 always receive
    // opposite visibility flags.
    if ((dirtyFlags & 0x22L) != 0) {
        // read isEditMode.booleanValue()
        androidxDatabindingViewDataBindingSafeUnboxIsEditMode = androidx.databinding.ViewDataBinding.safeUnbox(isEditMode);
        // read !isEditMode.booleanValue()
        androidxDatabindingViewDataBindingSafeUnboxIsEditMode1 = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxIsEditMode);
    }
    if ((dirtyFlags & 0x28L) != 0) {
            // With null data the defaults stay: color 0, null URLs and hasBadges false. The
            // adapters below are still called with these values and with the null data.
            if (data != null) {
                // read data.bgColor
                dataBgColor = data.getBgColor();
                // read data.contentImageUrl
                dataContentImageUrl = data.getContentImageUrl();
                // read data.titleImageUrl
                dataTitleImageUrl = data.getTitleImageUrl();
                // read data.hasBadges
                dataHasBadges = data.hasBadges();
            }
    }

    if ((dirtyFlags & 0x28L) != 0) {
        com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setBadgeWithLocal(this.badge01, data, 0);
        com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setBadgeWithLocal(this.badge02, data, 1);
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.badgeSpace, dataHasBadges);
        // convertColorToDrawable wraps the int in a ColorDrawable, so a color of 0 gives a
        // transparent background.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentImageView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentImageView, dataContentImageUrl);
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.contentTitleImageView, dataTitleImageUrl);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentTitleLayer, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBgColor));
        com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setContentTitle(this.contentTitleTextView, data);
    }
    // Listeners are attached only on full invalidation, as in the constructor; setting data alone
    // never reattaches them.
    if ((dirtyFlags & 0x20L) != 0) {
        this.contentImageView.setOnClickListener(mCallback45);
        this.contentTitleLayer.setOnClickListener(mCallback44);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxIsEditMode1);
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setVisibility(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxIsEditMode);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.setViewSelected(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
    }
  }

  /**
   * Reads the three fields once into locals. Source 1 goes to onContentTitleClick and source 2 to
   * onContentImageClick, each with the current data and position, either of which may be null. A
   * null click holder drops the click, and other ids do nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // clickHolder
    com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder clickHolder = mClickHolder;
    // position
    java.lang.Integer position = mPosition;
    // data
    com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData data = mData;
    // clickHolder != null
    boolean clickHolderJavaLangObjectNull = false;

    switch(sourceId) {
      case 1: {
        // clickHolder != null
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {
          // clickHolder.onContentTitleClick(data, position)

          clickHolder.onContentTitleClick(data, position);
        }
        break;
      }
      case 2: {
        // clickHolder != null
        clickHolderJavaLangObjectNull = (clickHolder) != (null);
        if (clickHolderJavaLangObjectNull) {
          // clickHolder.onContentImageClick(data, position)

          clickHolder.onContentImageClick(data, position);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
