/*
 * Concrete binding for home_info_rec_author_item_view_holder. The constructor maps seven slots,
 * passes six child views to the parent's fields, keeps the ConstraintLayout root, tags the root
 * and calls invalidateAll. executeBindings swaps the dirty flags to zero under the object's lock.
 * When bit 0x1 was set, it gives the root an outline radius of 8, and the child views receive no
 * binding work. Nothing but invalidateAll sets a dirty bit, so the radius is reapplied only after
 * such a call.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeInfoRecAuthorItemViewHolderBindingImpl extends HomeInfoRecAuthorItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each child is found by view id at slots 1 to 6. The root takes slot 0 with no entry
        // here, which makes seven slots in all for mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 1);
        sViewsWithIds.put(R.id.thumbnailImageView, 2);
        sViewsWithIds.put(R.id.gradientView, 3);
        sViewsWithIds.put(R.id.titleImageView, 4);
        sViewsWithIds.put(R.id.badgeTextListView, 5);
        sViewsWithIds.put(R.id.adultBadgeView, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeInfoRecAuthorItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeInfoRecAuthorItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These indices must match the table above: 6 adultBadgeView, 1 backgroundImageView, 5
        // badgeTextListView, 3 gradientView, 2 thumbnailImageView, 4 titleImageView, given in the
        // parent constructor's argument order.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AdultBadgeView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[5]
            , (android.view.View) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass runs only after the root field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x1, the only bit executeBindings
                // tests.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock as invalidateAll means an
            // invalidation racing with this pass is either applied now or kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction reads 0x1 and sets the radius. Later passes
        // read 0 and skip it until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
                BindingAdaptersKt.setOutlineRadius(this.mboundView0, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
