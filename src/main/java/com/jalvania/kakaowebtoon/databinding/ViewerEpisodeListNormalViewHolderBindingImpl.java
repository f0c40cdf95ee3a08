/*
 * Concrete row binding. It copies fields of ViewerEpisodeListViewData into the title, date,
 * thumbnail and an indicator image, and routes a click on the row root to the click holder. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits under the lock and updates only the views whose mask matches. The click
 * listener is created once in the constructor and attached on a full pass. It reads data, position
 * and click holder when the click happens, not when the row is bound.
 */
package com.jalvania.kakaowebtoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewerEpisodeListNormalViewHolderBindingImpl extends ViewerEpisodeListNormalViewHolderBinding implements com.jalvania.kakaowebtoon.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes. Views found by id take indices 5 to 13, while indices 0 to 4 are the
    // root, thumbnail (1), title (2), date (3) and the image kept as boundView4.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.readMaskView, 5);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.bottomGuideDummyView, 6);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.progressView, 7);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.tagLayout, 8);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.tagGidamuView, 9);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.tagWaitingGidamuView, 10);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.tagFreeView, 11);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.tagRedView, 12);
    sViewsWithIds.put(com.jalvania.kakaowebtoon.R.id.tagDownloadedView, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView boundView4;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener callback1;

  public ViewerEpisodeListNormalViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the size of the bindings array, one slot for each index from 0 to 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ViewerEpisodeListNormalViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, so there is no onFieldChange override here.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (com.obnevik.kakaowebtoon.customview.widget.ProgressTextView) bindings[7]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    // Clears the tags on the views that executeBindings writes to, now that each is held in a
    // field.
    this.episodeTitleTextView.setTag(null);
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.boundView4.setTag(null);
    this.regDateTextView.setTag(null);
    this.thumbnailImageView.setTag(null);
    setRootTag(root);
    // listeners
    callback1 = new com.jalvania.kakaowebtoon.generated.callback.OnClickListener(this, 1);
    // Bit 0x8 lies inside both masks tested by executeBindings. The first pass therefore binds the
    // data views, to empty values if data is still null, and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces any earlier bits. The field first starts all ones, and then the
        // constructor narrows it to 0x8.
        mDirtyFlags = 0x8L;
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
    // Ids 23, 7 and 5 map to setPosition, setData and setClickHolder. Any other id returns false
    // and leaves state unchanged.
    if (23 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (7 == variableId) {
      setData((com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData) variable);
    }
    else if (5 == variableId) {
      setClickHolder((com.obnevik.kakaowebtoon.app.viewer.episodelist.ViewerEpisodeListItemClickHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(@Nullable java.lang.Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 0x1 is tested by neither branch of executeBindings, because position is read only when
      // a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }
  public void setData(@Nullable com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x2 falls inside mask 0xa, so the next pass re-reads all four data properties.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setClickHolder(@Nullable com.obnevik.kakaowebtoon.app.viewer.episodelist.ViewerEpisodeListItemClickHolder ClickHolder) {
    this.mClickHolder = ClickHolder;
    synchronized(this) {
      // Bit 0x4 is also tested by neither branch. The click holder is read at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are copied and cleared under the lock. A setter running during this pass then
      // sets fresh bits for the next rebind instead of having them wiped afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int dataIsCurrentEpisodeViewVISIBLEViewGONE = 0;
    java.lang.String dataTitle = null;
    com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData data = mData;
    java.lang.String dataRegDate = null;
    boolean dataIsCurrentEpisode = false;
    java.lang.String dataThumbnailImage = null;

    // 0xa covers data (0x2) or a full pass (0x8). With data null, the title, date and thumbnail
    // stay null and the flag stays false. Example: after setData(d) with d.isCurrentEpisode()
    // true, dirtyFlags is 0x2, and 0x2 & 0xa is 0x2, so boundView4 becomes VISIBLE.
    if ((dirtyFlags & 0xaL) != 0) {



            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.isCurrentEpisode
                dataIsCurrentEpisode = data.isCurrentEpisode();
                // read data.regDate
                dataRegDate = data.getRegDate();
                // read data.thumbnailImage
                dataThumbnailImage = data.getThumbnailImage();
            }
        if((dirtyFlags & 0xaL) != 0) {
            if(dataIsCurrentEpisode) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read (data.isCurrentEpisode) ? (View.VISIBLE) : (View.GONE)
                dataIsCurrentEpisodeViewVISIBLEViewGONE = ((dataIsCurrentEpisode) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0xaL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitleTextView, dataTitle);
        // The image at index 4 shows only for the current episode. GONE also removes it from the
        // layout.
        this.boundView4.setVisibility(dataIsCurrentEpisodeViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regDateTextView, dataRegDate);
        // The thumbnail value, null included, is handed to the loadImageWebp adapter.
        com.obnevik.kakaowebtoon.app.ext.BindingAdaptersKt.loadImageWebp(this.thumbnailImageView, dataThumbnailImage);
    }
    // Only invalidateAll sets bit 0x8, so the listener is attached on full passes and not on data
    // updates.
    if ((dirtyFlags & 0x8L) != 0) {

        this.boundView0.setOnClickListener(callback1);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // clickHolder
    com.obnevik.kakaowebtoon.app.viewer.episodelist.ViewerEpisodeListItemClickHolder clickHolder = mClickHolder;
    // position
    java.lang.Integer position = mPosition;
    // data
    com.obnevik.kakaowebtoon.framework.repository.viewer.episodelist.ViewerEpisodeListViewData data = mData;
    // clickHolder != null
    boolean clickHolderJavaLangObjectNull = false;



    // All three fields are read when the click happens, so a row rebound to another item reports
    // its latest data and position. Without a click holder, the click is dropped.
    clickHolderJavaLangObjectNull = (clickHolder) != (null);
    if (clickHolderJavaLangObjectNull) {

      // data and position are passed as they stand and may be null.
      clickHolder.onClick(data, position);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): position
      flag 1 (0x2L): data
      flag 2 (0x4L): clickHolder
      flag 3 (0x8L): null
      flag 4 (0x10L): !data.isCurrentEpisode
      flag 5 (0x20L): data.isCurrentEpisode
    flag mapping end*/
}
