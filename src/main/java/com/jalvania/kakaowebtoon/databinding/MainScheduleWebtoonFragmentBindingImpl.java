/*
 * Binds the schedule webtoon fragment layout: a FrameLayout root holding a loading view, a paging
 * scroll view, three staggered recycler views and a no-data text view. The constructor has
 * mapBindings fill a seven-slot array from the root, hands slots 1 to 6 to the base class and
 * keeps slot 0 as the root. A long of dirty bits tracks pending work: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reads it, and executeBindings clears it. No view
 * expressions are applied here, so a binding pass only resets that state.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainScheduleWebtoonFragmentBindingImpl extends MainScheduleWebtoonFragmentBinding  {

    /**
     * No included layouts, so mapBindings gets null and looks for no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, so these six
        // IDs fill slots 1 to 6, which is why the array size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLoadingView, 1);
        sViewsWithIds.put(R.id.schedulePagingScrollView, 2);
        sViewsWithIds.put(R.id.scheduleFirstRecyclerView, 3);
        sViewsWithIds.put(R.id.scheduleSecondRecyclerView, 4);
        sViewsWithIds.put(R.id.scheduleThirdRecyclerView, 5);
        sViewsWithIds.put(R.id.noDataTetView, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MainScheduleWebtoonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and puts each view whose ID is in
        // sViewsWithIds into the slot mapped for it. For example, the view with R.id.noDataTetView
        // lands in bindings[6], which the private constructor passes on as the AppCompatTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainScheduleWebtoonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the base class constructor's parameters, not the slot
        // order, so bindings[3] comes before bindings[2] here.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.PagingScrollView) bindings[2]
            , (androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView) bindings[5]
            );
        // The root FrameLayout sits in slot 0 and is kept only here, since the base class has no
        // field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, so a later bind call on the same view
        // can find it.
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass. Without it hasPendingBindings
        // would report true but nothing would be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class uses. Writing it replaces the all-ones initial
                // value, which the field initializer sets before this constructor body runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due. The lock matches the one that writers of
            // mDirtyFlags hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 27 is the only one handled. For any other ID this returns false so the
        // caller can tell the variable is unknown to this layout.
        if (27 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonViewModel Vm) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated. Clearing the bits is all it takes for
            // hasPendingBindings to return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
