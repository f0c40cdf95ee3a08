/*
 * Concrete binding for the header item layout. It finds the nine id-tagged child views, passes
 * them with the root ConstraintLayout to the base class, and keeps a single dirty bit for the one
 * thing it binds, the root's background. The public constructor scans the view tree once through
 * mapBindings, and the private one casts the resulting array into the base constructor, clears the
 * root's tag, registers itself on the root and schedules a first rebind. When the library later
 * runs executeBindings, it copies and clears the flags under the object's lock and, if bit 0 was
 * set, applies the background through BindingAdaptersKt.setMaterialDrawable.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class TicketPurchaseHeaderItemViewHolderBindingImpl extends TicketPurchaseHeaderItemViewHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so numbering starts at 1. Each slot must match a cast index in the private constructor:
        // for example, R.id.balanceCashTextView maps to 8, and bindings[8] is passed as the first
        // view argument, which the base stores in balanceCashTextView.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.balanceRentalTextView, 2);
        sViewsWithIds.put(R.id.balanceRentalValueTextView, 3);
        sViewsWithIds.put(R.id.balancePossessionTextView, 4);
        sViewsWithIds.put(R.id.balancePossessionValueTextView, 5);
        sViewsWithIds.put(R.id.epUnreadTextView, 6);
        sViewsWithIds.put(R.id.epUnreadValueTextView, 7);
        sViewsWithIds.put(R.id.balanceCashTextView, 8);
        sViewsWithIds.put(R.id.balanceCashValueTextView, 9);
    }

    public TicketPurchaseHeaderItemViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root at index 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TicketPurchaseHeaderItemViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );

        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root, so a later bind() on the same view can return it.
        this.ticketPurchaseHeaderItemConstraintLayout.setTag(null);
        setRootTag(root);
        // requestRebind is what gets the first executeBindings scheduled; a set flag alone would
        // never apply the background.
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
            // True only between invalidateAll and the next executeBindings, because the dirty bit
            // is the only pending state this binding keeps.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the method reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // _localFieldCount is 0, so no observable is ever registered and there is no change event
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means an invalidateAll that arrives
            // while the adapter runs sets a fresh bit for the next pass instead of being cleared
            // and lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // The numeric arguments are fixed literals. Only the colour varies: it comes from
                // R.color.ticket_purchase_item_bg_color, resolved through the layout's own context
                // each time this runs.
                BindingAdaptersKt.setMaterialDrawable(this.ticketPurchaseHeaderItemConstraintLayout, 12, getColorFromResource(this.ticketPurchaseHeaderItemConstraintLayout, R.color.ticket_purchase_item_bg_color), 0, 0.0f);
        }
    }
    // bit 0 set: the root background needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
