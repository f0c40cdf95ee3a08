/*
 * Concrete binding for the schedule no-ad item layout, whose only view is a root Space. The
 * constructor maps that view, tags the root and marks the binding dirty. executeBindings then just
 * clears the flags because no expression writes to a view, and setData stores its value without
 * scheduling a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleViewData;

public class MainScheduleNoAdItemViewHolderBindingImpl extends MainScheduleNoAdItemViewHolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final Space boundView0;

  // control flags for bound views
  private long mDirtyFlags = -1L;

  public MainScheduleNoAdItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gets one slot, and with no includes or id map that slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MainScheduleNoAdItemViewHolderBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.boundView0 = (Space) bindings[0];
    // Clears the layout's tag on the root before setRootTag stores this binding there.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings never tests 0x2; it only resets the flags to zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 5 is accepted, and it is cast to MainScheduleViewData, so a value of
    // another type throws ClassCastException; any other id returns false.
    if (5 == variableId) {
      setData((MainScheduleViewData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable MainScheduleViewData Data) {
    // Stores the value only, with no dirty bit and no requestRebind, because executeBindings never
    // reads it.
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
