/*
 * Concrete binding for main_special_fragment, whose root is a CoordinatorLayout. A static
 * id-to-slot table lets mapBindings put the root at index 0 and the three named views at indexes 1
 * to 3. The constructor passes those views to the superclass and then marks the binding dirty. No
 * expressions are bound, so executeBindings only clears the flag.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ScrollHelperRecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.app.main.recommend.TickerButton;

public class MainSpecialFragmentBindingImpl extends MainSpecialFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array, and mapBindings fills the array from
    // these entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.specialRecyclerView, 1);
    sViewsWithIds.put(R.id.specialTickerLayout, 2);
    sViewsWithIds.put(R.id.specialTickerButton, 3);
  }

  @NonNull
  private final CoordinatorLayout boundView0;

  // control flags for bound views
  private long mDirtyFlags = -1L;

  public MainSpecialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MainSpecialFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and argument order differ: the superclass takes the recycler (slot 1), then the
    // button (slot 3), then the layout (slot 2), matching the table above.
    super(bindingComponent, root, 0
        , (ScrollHelperRecyclerView) bindings[1]
        , (TickerButton) bindings[3]
        , (ConstraintLayout) bindings[2]
        );
    this.boundView0 = (CoordinatorLayout) bindings[0];
    // Clears the layout's tag on the root before setRootTag stores this binding there.
    this.boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit, 0x1; executeBindings resets it without touching any view.
        mDirtyFlags = 0x1L;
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
    // Returns true for every id and stores nothing, because this binding has no variable fields.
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
      mDirtyFlags = 0;
    }
  }
}
