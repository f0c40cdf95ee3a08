/*
 * Concrete binding for the common popup dialog. It maps the inflated view tree into an array by
 * id, passes the eight named views to the base class and keeps the root ConstraintLayout for
 * itself. Its one binding puts a background built from resources on that root. Pending work is
 * tracked in the mDirtyFlags bitmask under this object's lock. invalidateAll sets bit 0, and
 * executeBindings takes and clears the bits, then draws the background if bit 0 was set.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class CommonPopupDialogFragmentBindingImpl extends CommonPopupDialogFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for the views found by id. Slot 0 is kept for the root, which is why
        // mapBindings below asks for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.widthGuide, 1);
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        sViewsWithIds.put(R.id.subtitleTextView, 4);
        sViewsWithIds.put(R.id.contentTextView, 5);
        sViewsWithIds.put(R.id.buttonLayer, 6);
        sViewsWithIds.put(R.id.leftButtonTextView, 7);
        sViewsWithIds.put(R.id.rightButtonTextView, 8);
    }
    /**
     * Root of the layout, taken from slot 0, and the view that receives the background.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public CommonPopupDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 9-entry array from the id table, and
        // the private constructor then picks entries out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonPopupDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the table above, e.g. bindings[6] is the view with id buttonLayer and
        // bindings[1] is widthGuide; 0 is passed because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Space) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (Space) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind draws the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0 is the only flag this binding uses.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidateAll that arrives during the
        // view work leaves its bit set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Reads the integer resource common_popup_radius and the color common_dialog_bg_color
            // and passes them to setMaterialDrawable; the other three arguments are zero. With
            // flags 0x1, the test gives 0x1 & 0x1 = 1 and the background is set, while a second
            // pass with no invalidate sees 0 and skips it.
            BindingAdaptersKt.setMaterialDrawable(this.mboundView0,
                    this.mboundView0.getResources().getInteger(R.integer.common_popup_radius), 0,
                    getColorFromResource(this.mboundView0, R.color.common_dialog_bg_color), 0, 0);
        }
    }
    /**
     * The initializer runs after the super constructor returns and before the constructor body, so
     * invalidateAll then replaces the all-ones value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
