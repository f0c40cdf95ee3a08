/*
 * Shows a notice-point image view whose ActionDrawable switches between a MenuAction and a
 * BackAction. Clicks go to an internal listener that flips the back flag and forwards to any
 * listener stored by setOnClickListener. While the back flag is set, the notice point is kept
 * hidden. The visibility requested meanwhile is held in preNoticePointShow and shown again when
 * setShapeX clears the flag. Saving and restoring state go through ActionDrawable.SavedState.
 */
package com.obnevik.kakaowebtoon.customview.widget.action;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.obnevik.kakaowebtoon.customview.widget.NoticePointImageView;

public class MenuBackView extends NoticePointImageView {
  private ActionDrawable mActionDrawable;
  private boolean preNoticePointShow;
  View.OnClickListener onClickListener;
  /**
   * Unlike the click handler in ActionMenuView, this one does not ignore clicks while the drawable
   * is running.
   */
  private View.OnClickListener innerClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Only entering the back shape sets a new action here; when the flag is already set, the
      // click just clears it and the current action stays.
      if (!mActionDrawable.isBack()) {
        mActionDrawable.setAction(new BackAction());
      }
      mActionDrawable.setBack(!mActionDrawable.isBack());

      if (onClickListener != null) {
        onClickListener.onClick(v);
      }
    }
  };

  public MenuBackView(Context context) {
    super(context);
    init(context, null);
  }

  public MenuBackView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public MenuBackView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    mActionDrawable = new ActionDrawable(context, attrs);
    mActionDrawable.setAction(new MenuAction(), false);
    setImageDrawable(mActionDrawable);
    // Installed through super because the overridden setOnClickListener only stores the external
    // listener.
    super.setOnClickListener(innerClickListener);
  }

  public void changeIcoColor(int newColor) {
    mActionDrawable.changeIcoColor(newColor);
  }

  public boolean isShapeX() {
    return mActionDrawable.isBack();
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // The cast requires the state produced by onSaveInstanceState below.
    ActionDrawable.SavedState ss = (ActionDrawable.SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    mActionDrawable.restoreState(ss);
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    return new ActionDrawable.SavedState(superState, mActionDrawable);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mActionDrawable.sizeChange(w, h);
  }

  public void prepareAction(boolean back) {
    BackAction backAction = null;
    MenuAction menuAction = null;
    // Only the action matching back is created; the other stays null and is never passed on.
    if (back) {
      backAction = new BackAction();
    } else {
      menuAction = new MenuAction();
    }
    mActionDrawable.prepareAction(back ? backAction : menuAction);
  }

  public void setAnimationProgress(float animationProgress) {
    mActionDrawable.setAnimationProgress(animationProgress);
  }

  public void setBackAction() {
    // The back flag is set before the early return, so it ends true even when the action is
    // already a BackAction.
    mActionDrawable.setBack(true);
    if (mActionDrawable.getCurrentAction() instanceof BackAction) {
      return;
    }
    mActionDrawable.setMenualAction(new BackAction());
  }

  public void setMenuAction() {
    mActionDrawable.setBack(false);
    if (mActionDrawable.getCurrentAction() instanceof MenuAction) {
      return;
    }
    mActionDrawable.setMenualAction(new MenuAction());
  }

  public void setMenuActionAnimate() {
    mActionDrawable.setAction(new MenuAction());
  }

  @Override public void setNoticePointShow(boolean show) {
    // While the X shape is showing, the request is remembered and the point is hidden.
    if (isShapeX()) {
      preNoticePointShow = show;
      show = false;
    }
    super.setNoticePointShow(show);
  }

  @Override public void setOnClickListener(OnClickListener l) {
    onClickListener = l;
  }

  public void setPreNoticePointShow(boolean preNoticePointShow) {
    this.preNoticePointShow = preNoticePointShow;
  }

  public void setShapeX(boolean mShapeX) {
    boolean wasShapeX = isShapeX();
    mActionDrawable.setBack(mShapeX);
    boolean show;
    if (mShapeX) {
      // Only a change from menu to X records the current visibility; a repeated call would
      // otherwise store the already hidden state.
      if (!wasShapeX) {
        preNoticePointShow = getNoticePointShow();
      }
      show = false;
    } else {
      // Leaving the X shape shows the point again only if it was visible or requested while
      // hidden.
      show = preNoticePointShow;
    }
    super.setNoticePointShow(show);
  }

  /**
   * Type 0 with twelve lineData values; useVertical returns true only for this action.
   */
  public static class MenuAction extends Action {
    public MenuAction() {
      type = 0;
      //vertical data
      lineData =
          new float[] { 0.79166667f, 0.25f, 0.79166667f, 0.75f,
              0.5f, 0.375f, 0.5f, 0.875f,
              0.20833333f, 0.16666667f, 0.20833333f, 0.75f, };
    }

    @Override public boolean useVertical() {
      return true;
    }
  }

  public static class BackAction extends Action {
    public BackAction() {
      type = 1;
      // The same twelve values as the BackAction in ActionMenuView.
      lineData =
          new float[] { 0.256410270f, 0.743589760f, 0.743589760f, 0.256410270f,
              0.256410270f, 0.743589760f, 0.743589760f, 0.256410270f,
              0.256410270f, 0.256410270f, 0.743589760f, 0.743589760f, };
    }
  }
}
