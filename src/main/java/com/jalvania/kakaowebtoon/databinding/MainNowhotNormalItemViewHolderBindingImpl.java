/*
 * Concrete binding for the now-hot item. The constructor maps nine slots, the root plus eight ids,
 * stores the child views in the parent fields and keeps the root ScrollableConstraintLayout in a
 * private field of its own. setVariable routes id 5 to setData, which only assigns mData, so
 * changing the data sets no dirty bit and schedules no rebind. executeBindings writes nothing to
 * the views and just clears the mask.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MainNowhotNormalItemViewHolderBindingImpl extends MainNowhotNormalItemViewHolderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the bindings array. Slot 0 is the root, so the eight ids take
        // slots 1 to 8.
        sViewsWithIds.put(R.id.backgroundImageView, 1);
        sViewsWithIds.put(R.id.thumbnailImageView, 2);
        sViewsWithIds.put(R.id.gradientView, 3);
        sViewsWithIds.put(R.id.titleImageView, 4);
        sViewsWithIds.put(R.id.badgeListView, 5);
        sViewsWithIds.put(R.id.badgeBarrier, 6);
        sViewsWithIds.put(R.id.rankTextView, 7);
        sViewsWithIds.put(R.id.adultBadgeView, 8);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout mboundView0;

    public MainNowhotNormalItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainNowhotNormalItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[8]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.RankingTextView) bindings[7]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            );
        // The cast throws a ClassCastException if the layout root is not a
        // ScrollableConstraintLayout.
        this.mboundView0 = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests the first pass, which only clears the mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * For example, setVariable(5, data) calls setData and returns true; any other id stores
     * nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.ViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.ViewData Data) {
        // Only assigns the field. No dirty bit is set and no rebind is requested, so the views are
        // left as they are.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask under the same lock as hasPendingBindings, which then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
