/*
 * Binds the ticket purchase screen by resolving twelve slots and wrapping the company section in
 * its own binding. On the first pass it attaches one click listener to the back button, which
 * forwards to the MenuClickHolder. setOnBackClickHolder sets bit 0x1 and invalidateAll sets 0x2,
 * and executeBindings attaches the listener only when 0x2 is present. The callback reads
 * mOnBackClickHolder at click time, so swapping holders takes effect without reattaching the
 * listener.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder;

public class TicketPurchaseFragmentBindingImpl extends TicketPurchaseFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not in this table, yet the constructor reads the root from bindings[0]
        // and backButton from bindings[1].
        sViewsWithIds.put(R.id.companyInfo, 2);
        sViewsWithIds.put(R.id.ticketPurchaseRecyclerView, 3);
        sViewsWithIds.put(R.id.loginInfoTextView, 4);
        sViewsWithIds.put(R.id.loginBtnTextView, 5);
        sViewsWithIds.put(R.id.notSellTextView, 6);
        sViewsWithIds.put(R.id.loginGroup, 7);
        sViewsWithIds.put(R.id.gradientView, 8);
        sViewsWithIds.put(R.id.addCashTextView, 9);
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.titleDetailTextView, 11);
    }
    /**
     * Keeps the root ConstraintLayout, which no base-class field exposes.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback11;

    public TicketPurchaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TicketPurchaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageButton) bindings[1]
            , bindings[2] != null ? CompanyItemViewHolderBinding.bind((View) bindings[2]) : null
            , (View) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (Group) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[6]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            );
        // Clears the tags on backButton and the root before setRootTag records this binding on
        // root.
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single back-button callback, with source id 1.
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that stands for no variable in the flag mapping. The assignment
                // clears 0x1 along with everything else.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted, and any other id returns false without storing anything.
        if (15 == variableId) {
            setOnBackClickHolder((MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickHolder(@Nullable MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags of 0x1 after only setOnBackClickHolder skip this step, while the
        // first pass, with 0x2, attaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback11);
        }
    }

    /**
     * sourceId and the clicked view go unused, since only one callback exists.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MenuClickHolder onBackClickHolder = mOnBackClickHolder;
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;

        // With no holder set, the back click does nothing.
        onBackClickHolderJavaLangObjectNull = (onBackClickHolder) != (null);
        if (onBackClickHolderJavaLangObjectNull) {
            onBackClickHolder.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClickHolder
        flag 1 (0x2L): null
        flag mapping end*/
}
