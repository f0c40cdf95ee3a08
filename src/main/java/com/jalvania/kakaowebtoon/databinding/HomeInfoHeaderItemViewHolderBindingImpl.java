/*
 * Implements the header-row binding. A static table maps the badge list and artist layout ids to
 * slots 1 and 2. The constructor resolves those slots, plus the root in slot 0, and passes the
 * children up in the superclass's parameter order. invalidateAll raises the single dirty bit.
 * executeBindings then clears that bit and styles the root through setMaterialDrawable. No
 * variables or observed fields exist, so the styling runs again only after another invalidateAll.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class HomeInfoHeaderItemViewHolderBindingImpl extends HomeInfoHeaderItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. The size of 3 passed below
        // therefore has to exceed the largest slot, 2.
        sViewsWithIds.put(R.id.badgeTextListView, 1);
        sViewsWithIds.put(R.id.artistLayout, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;
    public HomeInfoHeaderItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeInfoHeaderItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the artist layout and bindings[1] is the badge list. The superclass takes
        // them in the reverse of their slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The local field count passed up is 0, so no observable fields are registered and no
            // change ever reaches this method.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means that a bit raised after this point
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Sets the root's background from fixed arguments and the white_alpha_10 colour. The
            // colour is resolved through the root view's resources.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(this.mboundView0, R.color.white_alpha_10), 0, 0.0f);
        }
    }
}
