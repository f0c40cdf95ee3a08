/*
 * Implements the collection-title binding. The constructor captures the root ConstraintLayout and
 * titleTextView, clears their tags and marks the binding dirty with 0x4. Only setData sets a bit
 * (0x2), notifies and requests a rebind. executeBindings then passes the current data to
 * setCollectionTitle whenever 0x2 or 0x4 is set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MypageItemTitleCollectionViewBindingImpl extends MypageItemTitleCollectionViewBinding  {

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
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MypageItemTitleCollectionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 2 views: index 0 is the root layout and index 1 is the title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MypageItemTitleCollectionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (23 == variableId) {
      setPosition((Integer) variable);
    }
    else if (7 == variableId) {
      setData((com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    // Only stores the value: no dirty bit, notification or rebind, since no view reads position.
    this.mPosition = Position;
  }
  @Override
  public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copied and cleared under the lock, so a setData that runs during binding schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData data = mData;
    // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero, so the first
    // pass sets the title even while data is still null.
    if ((dirtyFlags & 0x6L) != 0) {
        com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setCollectionTitle(this.titleTextView, data);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
