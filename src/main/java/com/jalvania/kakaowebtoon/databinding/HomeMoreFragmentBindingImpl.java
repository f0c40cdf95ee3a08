/*
 * Holds the seventeen views of home_more_fragment, the root plus sixteen views with ids, for
 * direct access from code. There are no variables and no observed fields. Construction walks the
 * tree once, passes slots 1 to 16 to the base class and ends with invalidateAll, which sets bit
 * 0x1 and asks for a rebind. The rebind pass, executeBindings, only zeroes the flags.
 * hasPendingBindings reports true until that pass has run and false afterwards, until
 * invalidateAll is called again.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

/**
 * Generated half of HomeMoreFragmentBinding for home_more_fragment. Every view is found by its id; the root is slot 0.
 */
public class HomeMoreFragmentBindingImpl extends HomeMoreFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered 1 to 16 in the order of these puts, which here is alphabetical by id
        // name; slot 0 stays for the root. The casts in the private constructor must use the same
        // numbers, for example R.id.noticeRedDot is 13, and the AppCompatImageView cast reads
        // bindings[13].
        sViewsWithIds.put(R.id.clearHistoryButton, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.downloadButton, 3);
        sViewsWithIds.put(R.id.lineView, 4);
        sViewsWithIds.put(R.id.lineView2, 5);
        sViewsWithIds.put(R.id.lineView3, 6);
        sViewsWithIds.put(R.id.moreBottomLayout, 7);
        sViewsWithIds.put(R.id.moreContainerLayout, 8);
        sViewsWithIds.put(R.id.moreContentLayout, 9);
        sViewsWithIds.put(R.id.moreTopLayout, 10);
        sViewsWithIds.put(R.id.noticeButton, 11);
        sViewsWithIds.put(R.id.noticeButtonLayout, 12);
        sViewsWithIds.put(R.id.noticeRedDot, 13);
        sViewsWithIds.put(R.id.shareButton, 14);
        sViewsWithIds.put(R.id.ticketHistoryButton, 15);
        sViewsWithIds.put(R.id.ticketHistoryButtonLayout, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public HomeMoreFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus sixteen ids; a size smaller than the highest slot number plus
        // one would overflow the array when mapBindings stores into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private HomeMoreFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the base class tracks; each following argument
        // is cast to the widget type its base field expects, so a view of another class at that id
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag marks root with this binding so a later
        // lookup from that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough because 0x1 is the only flag; the lock pairs
                // with the one in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable exists in this class, so every id is refused and the argument is ignored.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable was registered; false tells the base class
        // nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so invalidateAll from another thread
            // is either seen before the reset or survives it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
