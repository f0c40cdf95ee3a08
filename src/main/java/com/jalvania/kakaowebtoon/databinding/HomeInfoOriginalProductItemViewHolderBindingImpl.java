/*
 * Implements the binding for the original-product row. The static table assigns six child ids to
 * slots 2 through 7. The constructor resolves them, along with the root in slot 0 and the content
 * layout in slot 1, and passes them up in the superclass's order. invalidateAll raises the single
 * dirty bit. executeBindings clears it and styles the root and the content layout. Only another
 * invalidateAll repeats that styling.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class HomeInfoOriginalProductItemViewHolderBindingImpl extends HomeInfoOriginalProductItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.originalProductText, 2);
        sViewsWithIds.put(R.id.thumbnailImageView, 3);
        sViewsWithIds.put(R.id.serviceImageView, 4);
        sViewsWithIds.put(R.id.connectBadgeView, 5);
        sViewsWithIds.put(R.id.gradientView, 6);
        // Slot 1 is not in this table, because the content layout reaches it through its layout
        // tag. mapBindings is given 8 slots to cover indexes 0 through 7.
        sViewsWithIds.put(R.id.titleImageView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;
    public HomeInfoOriginalProductItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeInfoOriginalProductItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.AlphabetBadgeTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[7]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that let mapBindings place this layout in slot 1.
        this.productContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests, so this one value drives the
                // whole styling pass.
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
            // The local field count passed up is 0, so no observable fields are registered and
            // there is never a change to handle.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the instance lock keeps any bit raised after this
            // point for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.mboundView0, 12, getColorFromResource(this.mboundView0, R.color.white_alpha_10), 0, 0.0f);
            // Runs in the same pass as the root background, with a fixed argument, so both views
            // are styled together whenever the bit is set.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.productContentLayout, 8);
        }
    }
}
