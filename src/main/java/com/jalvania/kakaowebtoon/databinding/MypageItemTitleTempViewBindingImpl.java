/*
 * Binds a temp-title list item: a MyPageTitleViewData is shown through one text view inside a
 * ConstraintLayout. setData marks bit 0x2 and requests a rebind. executeBindings then takes and
 * clears the pending bits and hands the data to setTempTitle if the data bit or the
 * full-invalidation bit is set. Construction maps the two views, clears their binding tags and
 * invalidates everything, so the first pass always runs.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MypageItemTitleTempViewBindingImpl extends MypageItemTitleTempViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MypageItemTitleTempViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 is the root ConstraintLayout and index 1 is the title
        // text view. Both are found through binding tags, since no id map is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MypageItemTitleTempViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x4, replacing whatever was pending. That
                // bit alone is enough to pass the 0x6 mask in executeBindings.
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
        // Id 23 stores the position and id 7 the data. Unknown ids return false, and a value of
        // the wrong type throws at the cast.
        if (23 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the position without setting a dirty bit or requesting a rebind, so the views are
        // not updated by this call.
        this.mPosition = Position;
    }
    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 7 is the same id that setVariable routes to setData, so observers of that property
        // are told about the change.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing needs
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing the bits together under the lock means that bits
            // set by a concurrent setData are kept for the next pass.
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageTitleViewData data = mData;
        // 0x6 combines the data bit 0x2 and the full-invalidation bit 0x4. For example, the flags
        // right after construction are 0x4, and 0x4 & 0x6 = 0x4, so the adapter runs with data
        // still null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obnevik.kakaowebtoon.app.mypage.MyPageBindingAdaptersKt.setTempTitle(this.titleTextView, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
