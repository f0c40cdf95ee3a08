/*
 * Binds the new-webtoon schedule fragment's layout to its view fields and holds a view model
 * reference. It maps six view slots: the root at index 0, the no-data layout at index 1, and four
 * id-mapped children at 2 to 5. Construction maps the views, clears the tags on the two layouts,
 * tags the root, then marks the binding dirty so a rebind is scheduled. executeBindings only
 * clears the dirty flags, because no expression here updates a view. setVm stores the model
 * without asking for a rebind.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonNewFragmentBindingImpl extends MainScheduleWebtoonNewFragmentBinding  {

    /**
     * Null here, so no included layout is resolved through this table; the company info view is
     * wrapped by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices in the array that mapBindings fills. The indices must
        // match the casts in the private constructor; for example, refreshLayout lands in
        // bindings[3] and is cast to the swipe refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.scheduleNewRecyclerView, 4);
        sViewsWithIds.put(R.id.backgroundLoadingView, 5);
    }

    public MainScheduleWebtoonNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: index 0 is the root, 1 the no-data layout found by its binding tag,
        // and 2 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Slot 2 is wrapped in its own binding only when the view was found, so companyInfo may be
        // null.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[5]
            , (bindings[2] != null) ? CompanyItemViewHolderBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.widget.WebtoonSwipeRefreshLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.ScrollHelperRecyclerView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.scheduleNewNoDataLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x2 is the full-invalidation bit, and
                // any nonzero value keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        // Only id 27 is recognised, and it is routed to setVm. Any other id returns false, so the
        // caller can tell the variable was not accepted.
        if (27 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonNewViewModel Vm) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the same lock the setters use, so a bit set after this
        // point waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Early out!
        if (dirtyFlags == 0) {
            return;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
