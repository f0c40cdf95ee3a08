/*
 * Concrete binding for the ticket history screen. It locates six views, keeps the root layout in
 * its own field, and routes back-button clicks to the current MenuClickHolder. Setting the holder
 * flags 0x1 and requests a rebind, but executeBindings acts on 0x2 alone, so the one listener is
 * installed on the first pass. Later holder changes take effect through _internalCallbackOnClick,
 * which reads mOnBackClickHolder when the click happens.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;
import com.jalvania.kakaowebtoon.generated.callback.OnClickListener;

public class TicketHistoryFragmentBindingImpl extends TicketHistoryFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are located by id into slots 2 to 5; slot 0 is the root and slot 1 the back
        // button, both found through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticketHistoryViewPager, 2);
        sViewsWithIds.put(R.id.mainGradientView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.ticketHistoryTabLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    public TicketHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the highest index in the id map plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TicketHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts fix which slot becomes which view, so an edit to the id map above must be
        // mirrored here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.widget.IndicatorTabView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.backButton.setTag(null);
        // The root ConstraintLayout is held only in this class, which clears its tag next.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback139 = new OnClickListener(this, 1);
        // Flags a full pass so the back-button listener gets installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-pass bit, and it is the only bit executeBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 routes to setOnBackClickHolder, the same id that setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (15 == variableId) {
            setOnBackClickHolder((com.obnevik.kakaowebtoon.app.menu.MenuClickHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClickHolder(@Nullable com.obnevik.kakaowebtoon.app.menu.MenuClickHolder OnBackClickHolder) {
        this.mOnBackClickHolder = OnBackClickHolder;
        synchronized(this) {
            // Bit 0x1 is outside the 0x2 mask, so this rebind changes no view; the new holder is
            // used at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping to zero under the lock keeps a bit set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Installed only on a full pass; the listener stays the same even when the holder
            // changes.
            this.backButton.setOnClickListener(mCallback139);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onBackClickHolder != null
        boolean onBackClickHolderJavaLangObjectNull = false;
        // onBackClickHolder
        com.obnevik.kakaowebtoon.app.menu.MenuClickHolder onBackClickHolder = mOnBackClickHolder;



        // sourceId is not checked because the only listener has id 1; a null holder makes the
        // click a no-op.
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
