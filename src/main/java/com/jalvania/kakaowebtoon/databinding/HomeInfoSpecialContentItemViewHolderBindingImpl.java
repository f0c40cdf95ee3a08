/*
 * Completes the special content binding: it pulls six views out of the inflated tree, then on the
 * first bind pass shapes them. gradientView, specialContentBackground and thumbnailImageView get
 * an outline radius of 8. The ScrollableConstraintLayout root gets a drawable built from the
 * white_alpha_10 colour. specialContentTitle and titleImageView are resolved but not touched
 * during binding. invalidateAll in the constructor sets the single dirty bit, and executeBindings
 * consumes it, so the styling runs once per invalidation.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class HomeInfoSpecialContentItemViewHolderBindingImpl extends HomeInfoSpecialContentItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title text and title image are found by id, in slots 4 and 5. Slots 0 to 3 are
        // read by the constructor as the root, background, thumbnail and gradient.
        sViewsWithIds.put(R.id.special_content_title, 4);
        sViewsWithIds.put(R.id.titleImageView, 5);
    }
    // views
    @NonNull
    private final com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout rootLayout;

    public HomeInfoSpecialContentItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one past the highest slot used (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeInfoSpecialContentItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, not slot order. For example,
        // bindings[3] becomes gradientView and bindings[1] becomes specialContentBackground.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.widget.FitWidthImageView) bindings[5]
            );
        // gradientView is already assigned by the superclass constructor, so its tag can be
        // cleared before rootLayout is set below.
        this.gradientView.setTag(null);
        this.rootLayout = (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.specialContentBackground.setTag(null);
        this.thumbnailImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing, since 0x1 is the only flag here.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so an invalidation arriving
            // afterwards leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Also true on the very first pass, because the constructor's invalidateAll has set 0x1.
        if ((dirtyFlags & 0x1L) != 0) {

            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.gradientView, 8);
            // The colour is resolved through rootLayout; the other arguments are fixed values.
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setMaterialDrawable(this.rootLayout,
                12,
                getColorFromResource(this.rootLayout, R.color.white_alpha_10),
                0x0, 0f);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.specialContentBackground, 8);
            com.obnevik.kakaowebtoon.customview.BindingAdaptersKt.setOutlineRadius(this.thumbnailImageView, 8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
