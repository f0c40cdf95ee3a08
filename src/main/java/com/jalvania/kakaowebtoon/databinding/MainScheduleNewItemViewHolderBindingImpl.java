/*
 * Binds the new-schedule item layout, including the wide content layout, and keeps the
 * MainScheduleNewViewData passed in. The included binding is treated as a child: invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to contentLayout. A change
 * it reports as BR._all sets bit 0x1 in the dirty flags. executeBindings clears this binding's own
 * flags and then runs the child's bindings, and nothing here reads mData.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.BR;
import com.jalvania.kakaowebtoon.R;

public class MainScheduleNewItemViewHolderBindingImpl extends MainScheduleNewItemViewHolderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total. setIncludes on slot 0, the root, declares one include, the
        // content layout, which goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"common_content_wide_item_view"},
            new int[] {1},
            new int[] {R.layout.common_content_wide_item_view});
        // The remaining views, found by id, take slots 2 to 5, so mapBindings is called with 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLineBottom, 2);
        sViewsWithIds.put(R.id.contentDescriptionTextView, 3);
        sViewsWithIds.put(R.id.likeButton, 4);
        sViewsWithIds.put(R.id.contentKeywordRectTextListView, 5);
    }

    public MainScheduleNewItemViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainScheduleNewItemViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observed slot, which onFieldChange maps, as slot
        // 0, to contentLayout.
        super(bindingComponent, root, 1
            , (com.obnevik.kakaowebtoon.customview.widget.ScrollableConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.obnevik.kakaowebtoon.customview.layout.RoundRectTextListView) bindings[5]
            , (com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        this.contentContainer.setTag(null);
        // Registers contentLayout as a child of this binding, which pairs with executeBindingsOn
        // in executeBindings.
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation. The child is invalidated too, so both refresh
                // on the next rebind.
                mDirtyFlags = 0x4L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; anything else returns false.
        if (5 == variableId) {
            setData((com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData Data) {
        // Stores the value only. No flag is set and no rebind is requested.
        this.mData = Data;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the included binding as well, so both follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayout((com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewBinding ContentLayout, int fieldId) {
        // Only a change to all of the child's properties counts. It ORs in 0x1, so earlier bits
        // such as 0x4 are kept; any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flags are cleared first, then the child's bindings run. No view of
            // this layout reads mData.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
