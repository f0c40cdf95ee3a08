/*
 * Concrete binding for my_favorite_fragment, a layout with no variables or expressions. The
 * constructor maps the inflated tree into eight slots, hands the id-marked views to the base
 * class, and links both view stubs back to this binding. Each pass only clears the dirty flag and
 * runs pending bindings inside stubs that are already inflated.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyFavoriteFragmentBindingImpl extends MyFavoriteFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 and 1 are the root and an inner layout, and these six ids fill slots 2 to 7.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.companyInfo, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.myPageRecyclerView, 4);
    sViewsWithIds.put(R.id.stubEmptyLayout, 5);
    sViewsWithIds.put(R.id.stubLoginLayout, 6);
    sViewsWithIds.put(R.id.backgroundLoadingView, 7);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public MyFavoriteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private MyFavoriteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes a nested binding only when mapBindings found that view; otherwise null is
    // passed. The two stubs are wrapped in ViewStubProxy so their layouts can be inflated later.
    super(bindingComponent, root, 0
        , (com.obnevik.kakaowebtoon.customview.widget.ListLoadingImageView) bindings[7]
        , bindings[2] != null ? CompanyItemViewHolderBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
        , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Linking each stub to this binding lets the stub's layout, once inflated, get a binding tied
    // to this one.
    this.stubEmptyLayout.setContainingBinding(this);
    this.stubLoginLayout.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit exists, and it means a full refresh.
      mDirtyFlags = 0x1L;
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
      // No variables exist in this layout, yet every id reports true and nothing is stored.
      return variableSet;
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
    // getBinding is null until the stub has been inflated, so an uninflated stub is skipped.
    if ((stubEmptyLayout.getBinding()) != null) {
      androidx.databinding.ViewDataBinding.executeBindingsOn(stubEmptyLayout.getBinding());
    }
    if ((stubLoginLayout.getBinding()) != null) {
      androidx.databinding.ViewDataBinding.executeBindingsOn(stubLoginLayout.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
