/*
 * Supplies the concrete binding for the home webtoon screen. The constructor maps the layout into
 * a 25-slot array, passes each slot to the superclass in its field order and then requests a first
 * binding pass. That pass, executeBindings, is the only place that changes views: it applies
 * BindingAdaptersKt.setMaterialDrawable to the ticket description progress bar and text view
 * whenever the 0x1 dirty bit is set. The bit is set only by invalidateAll, so the drawables are
 * applied on the first pass and again after each later invalidateAll.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvania.kakaowebtoon.R;
import com.obnevik.kakaowebtoon.customview.BindingAdaptersKt;

public class HomeWebtoonFragmentBindingImpl extends HomeWebtoonFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 24 are looked up by view id. Slots 0, 1 and 2 are not in this map; they hold
        // the root, ticketDescProgress and ticketDescTextView, the three views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbarLayout, 3);
        sViewsWithIds.put(R.id.homeWebtoonContentLayout, 4);
        sViewsWithIds.put(R.id.titleGradientView, 5);
        sViewsWithIds.put(R.id.characterView, 6);
        sViewsWithIds.put(R.id.contentSpace, 7);
        sViewsWithIds.put(R.id.badgeTextListView, 8);
        sViewsWithIds.put(R.id.progressLine, 9);
        sViewsWithIds.put(R.id.titleTextView, 10);
        sViewsWithIds.put(R.id.artistTextView, 11);
        sViewsWithIds.put(R.id.genreTextView, 12);
        sViewsWithIds.put(R.id.viewCountTextView, 13);
        sViewsWithIds.put(R.id.likeCountTextView, 14);
        sViewsWithIds.put(R.id.topLayout, 15);
        sViewsWithIds.put(R.id.backButton, 16);
        sViewsWithIds.put(R.id.likeButton, 17);
        sViewsWithIds.put(R.id.moreButton, 18);
        sViewsWithIds.put(R.id.bottomTabContainer, 19);
        sViewsWithIds.put(R.id.bottomTabLayout, 20);
        sViewsWithIds.put(R.id.bottomViewPager, 21);
        sViewsWithIds.put(R.id.goViewerButtonLayout, 22);
        sViewsWithIds.put(R.id.goViewerTitleTextView, 23);
        sViewsWithIds.put(R.id.goViewerSubTitleTextView, 24);
    }

    public HomeWebtoonFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 must cover the highest slot index, 24, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HomeWebtoonFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter at the same position. For example, slot 11
        // goes first because artistTextView is the first field alphabetically.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (com.obnevik.kakaowebtoon.customview.layout.BadgeListView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.obnevik.kakaowebtoon.customview.widget.subtab.WebtoonTabLayout) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (com.obnevik.kakaowebtoon.customview.widget.SideBySideView) bindings[6]
            , (android.widget.Space) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (com.obnevik.kakaowebtoon.customview.layout.StatusBarConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (android.view.View) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // Only the three views without an id entry get their tags cleared after mapping.
        this.rootLayout.setTag(null);
        this.ticketDescProgress.setTag(null);
        this.ticketDescTextView.setTag(null);
        setRootTag(root);
        // Called last, so the dirty bit is set after field initializers have run and after the
        // views are assigned, before any rebind is requested.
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
            // Copying and clearing the flags under the lock, then working on the copy outside it,
            // means an invalidateAll that arrives during the pass sets the bit again and schedules
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The arguments 5, 0, 0 and 0.0f are fixed literals, so every pass applies the same
            // drawable settings to both views.
            BindingAdaptersKt.setMaterialDrawable(this.ticketDescProgress, 5, 0, 0, 0.0f);
            BindingAdaptersKt.setMaterialDrawable(this.ticketDescTextView, 5, 0, 0, 0.0f);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
