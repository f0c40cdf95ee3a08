/*
 * Binds a badge-title row to its view data. The constructor maps the inflated view tree into an
 * array, hands the scroll container, badge list and title text view to the superclass, and then
 * marks the binding fully dirty. Setting the data object raises bit 0x1 in a shared dirty mask and
 * asks for a rebind. executeBindings later takes and clears that mask under the instance lock and,
 * if bit 0x1 or 0x2 is set, copies the title into the text view. Every read and write of the mask
 * is synchronized on the instance, so setters and the rebind pass see one consistent value.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;

public class HomeInfoBadgeTitleItemViewHolderBindingImpl extends HomeInfoBadgeTitleItemViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the scroll container goes to 2 and the badge list to 3. The root and the title text
        // view, whose tags are cleared below, fill slots 0 and 1.
        sViewsWithIds.put(R.id.badgeContainerLayout, 2);
        sViewsWithIds.put(R.id.badgeTextListView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeInfoBadgeTitleItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers slots 0 through 3, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeInfoBadgeTitleItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[2]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags after mapping removes the binding markers from these views, so their
        // tags start out null.
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x2 set, so the first executeBindings writes the title even if
        // setData is never called; in that case the title is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending data bit is replaced by 0x2. That bit
                // still passes the 0x3 test in executeBindings, so the title is still refreshed.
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
        // 7 is the variable id of "data"
        if (7 == variableId) {
            // A value of another type throws ClassCastException here. A null is accepted and later
            // clears the title.
            setData((com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoBadgeTitleViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoBadgeTitleViewData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed inside the lock. A setter called during the view
            // writes below then sets a fresh bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoBadgeTitleViewData data = mData;
        java.lang.String dataTitle = null;
        // 0x3 combines the data bit and the invalidate-all bit. For example, after setData alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the title stays null and the text view is cleared.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
