/*
 * Builds the fragment binding by mapping ids to slots in an array of 4. It places the root
 * CoordinatorLayout at slot 0, which has no public field and is kept as mboundView0. The
 * constructor clears the root's tag, stores the binding on the root and marks it dirty. Nothing is
 * bound to any view, so executeBindings only resets the dirty flags to zero. setVariable and
 * onFieldChange do nothing beyond returning a fixed result.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;
import androidx.widget.WebtoonSwipeRefreshLayout;

import com.jalvania.kakaowebtoon.R;

public class MainGidamooFragmentBindingImpl extends MainGidamooFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings puts the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noDataTextView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.gidamooRecyclerView, 3);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  /**
   * All bits start set, so hasPendingBindings reports true until the first executeBindings clears
   * them.
   */
  private long mDirtyFlags = -1L;

  public MainGidamooFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 4 covers the root in slot 0 plus the three id slots from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MainGidamooFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order: the recycler view is
    // slot 3, the text view slot 1 and the refresh layout slot 2.
    super(bindingComponent, root, 0
        , (ScrollHelperRecyclerView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (WebtoonSwipeRefreshLayout) bindings[2]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's tag; setRootTag then records this binding on the root so a later bind on
    // that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings rather than running it here.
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
    // There is no variable to store; any id is accepted and reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, and it ends the pending state that
      // hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
