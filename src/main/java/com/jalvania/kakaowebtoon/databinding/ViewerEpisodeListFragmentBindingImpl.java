/*
 * Concrete binding for the episode-list fragment layout. The constructor maps the inflated tree
 * into a four-slot array and hands the base class the included row binding at index 1, the divider
 * at 2 and the RecyclerView at 3. Dirty state is one long of bit flags, guarded by
 * synchronized(this). Invalidation, pending checks, lifecycle owner and execution all pass through
 * to the included row binding, so the two rebind together.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewerEpisodeListFragmentBindingImpl extends ViewerEpisodeListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 4 matches the array size given to mapBindings. Slot 0 declares one include of
    // viewer_episode_list_normal_view_holder, placed at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"viewer_episode_list_normal_view_holder"},
        new int[] {1},
        new int[] {com.jalvania.kakaowebtoon.R.layout.viewer_episode_list_normal_view_holder});
    sViewsWithIds = new SparseIntArray();
    // Views found by id get fixed indices: the divider at 2 and the RecyclerView at 3. These are
    // the indices the private constructor casts.
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.viewerEpisodeListCenterDividerView, 2);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.viewerEpisodeListRecyclerView, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  public ViewerEpisodeListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-entry array whose indices are fixed by sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewerEpisodeListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. The one observed field is the included binding, handled as
    // localFieldId 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[2]
        , (com.jalvania.kakaowebtoon.databinding.ViewerEpisodeListNormalViewHolderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    // Registers the included binding as a child of this one, so it is executed through
    // executeBindingsOn and its changes reach onFieldChange.
    setContainedBinding(this.viewerEpisodeListItemDummyView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning bit 0x4, rather than or-ing it in, replaces any earlier bits, since a full
        // pass covers them. The child is then invalidated too.
        mDirtyFlags = 0x4L;
    }
    viewerEpisodeListItemDummyView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included row binding also counts, so this returns true while either
    // binding still needs a pass.
    if (viewerEpisodeListItemDummyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 27 is accepted. Any other id returns false and changes nothing.
    if (27 == variableId) {
      setVm((com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.viewer.episodelist.ViewerEpisodeListViewModel Vm) {
    // Only stores the view model. No dirty bit is set, no rebind is requested, and executeBindings
    // reads nothing from mVm.
    this.mVm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewerEpisodeListItemDummyView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewerEpisodeListItemDummyView((com.jalvania.kakaowebtoon.databinding.ViewerEpisodeListNormalViewHolderBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewerEpisodeListItemDummyView(com.jalvania.kakaowebtoon.databinding.ViewerEpisodeListNormalViewHolderBinding ViewerEpisodeListItemDummyView, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true to report the change. Any other field id returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // All flags are cleared first. This layout binds no expressions of its own, so the only work
      // is running the included binding.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewerEpisodeListItemDummyView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewerEpisodeListItemDummyView
      flag 2 (0x4L): null
    flag mapping end*/
}
