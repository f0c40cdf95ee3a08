/*
 * Binds the offline-downloads screen layout. The constructor walks the inflated tree once,
 * collects the root and twelve id-tagged views into an array, passes the views to the parent
 * constructor, and schedules a first rebind. A view model given through setVariable or setVm is
 * only held. executeBindings writes nothing to any view and only clears the dirty bits, so
 * hasPendingBindings turns false after the first pass.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvania.kakaowebtoon.R;

public class MyDownloadedOfflineActivityBindingImpl extends MyDownloadedOfflineActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.myPageRecyclerView, 1);
        sViewsWithIds.put(R.id.gnbView, 2);
        sViewsWithIds.put(R.id.guide_empty, 3);
        sViewsWithIds.put(R.id.emptyTextView, 4);
        sViewsWithIds.put(R.id.editImageButton, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.onlineBtnTextView, 7);
        sViewsWithIds.put(R.id.normalMode, 8);
        sViewsWithIds.put(R.id.closeEditImageButton, 9);
        sViewsWithIds.put(R.id.deleteBtnTextView, 10);
        sViewsWithIds.put(R.id.editMode, 11);
        sViewsWithIds.put(R.id.backgroundLoadingView, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MyDownloadedOfflineActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyDownloadedOfflineActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the loading view comes
        // from slot 12 and the recycler view from slot 1. The 0 means no observable fields are
        // tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.obnevik.kakaowebtoon.customview.widget.MainLoadingView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.obnevik.kakaowebtoon.app.mypage.MyPageGridLayoutRecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with bit 0x2 and requests the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 29 is accepted and sent to setVm; other ids return false, and a non-null value
        // of another type fails at the cast.
        if (29 == variableId) {
            setVm((com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.obnevik.kakaowebtoon.framework.viewmodel.mypage.downloaded.MyDownloadedViewModel Vm) {
        // Stores the reference only, with no dirty bit and no requestRebind, so a new view model
        // reaches no view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
