/*
 * Concrete binding for the event popup layout. It locates the views by id, fills the parent's
 * fields, and paints a rounded background onto the inner view mboundView1 on a binding pass. The
 * static sViewsWithIds table maps each view id to a slot in the array that mapBindings fills from
 * the root; slots 0 and 1 are not in the table. The constructor marks the binding dirty and
 * requests a rebind. executeBindings then reads and clears the flags under a lock and applies the
 * background only when bit 0x1 is set. No variables or observable fields are tracked.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class MainPopupEventDialogFragmentBindingImpl extends MainPopupEventDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor, for example
        // bindings[2] becomes thumbnailImageView and bindings[11] cancelButton.
        sViewsWithIds.put(R.id.thumbnailImageView, 2);
        sViewsWithIds.put(R.id.gradientTopView, 3);
        sViewsWithIds.put(R.id.gradientGuideLine, 4);
        sViewsWithIds.put(R.id.guideLine, 5);
        sViewsWithIds.put(R.id.gradientBottomView, 6);
        sViewsWithIds.put(R.id.backGroundTopView, 7);
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.confirmButton, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
        sViewsWithIds.put(R.id.showAgain, 12);
    }
    @NonNull
    private final android.view.View mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public MainPopupEventDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slots 0 through 12, covering the root, mboundView1 and the eleven
        // mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainPopupEventDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. Each cast picks the slot for the argument
        // position the parent constructor expects.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.mboundView1 = (android.view.View) bindings[1];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit executeBindings checks, so this forces the background to be
                // applied again on the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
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
            dirtyFlags = mDirtyFlags;
            // Copying and resetting inside the lock means an invalidateAll that arrives during the
            // pass sets the flag again instead of being lost.
            mDirtyFlags = 0;
        }
        // Skipped when no invalidation has happened since the last pass, so the drawable is not
        // rebuilt on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // popup background with rounded corners
            BindingAdaptersKt.setMaterialDrawable(this.mboundView1, this.mboundView1.getResources().getInteger(R.integer.common_popup_radius), 0, getColorFromResource(this.mboundView1, R.color.event_popup_background_color), 0, 0);
        }
    }
}
