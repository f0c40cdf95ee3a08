/*
 * Shows an image view whose ActionDrawable switches between a MenuAction and a BackAction on each
 * click. The view draws a filled centre circle under the drawable and can draw a ring progress
 * indicator around it. Clicks go to an internal listener, which flips the drawable's action and
 * back flag and then calls any listener set through setOnClickListener. showProgress and
 * hideProgress animate the ring bounds from and to the centre. They rebuild each frame from the
 * centre and radius that onSizeChanged sets, and onDraw paints ring, circle and drawable in that
 * order. The back flag, progress visibility and offset survive recreation through SavedState.
 */
package com.obnevik.kakaowebtoon.customview.widget.action;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obnevik.kakaowebtoon.customview.R;

public class ActionMenuView extends AppCompatImageView {
  /**
   * Radius in pixels of the filled centre circle, shared by onDraw, the outline and
   * getCenterCirclePadding.
   */
  private float mCircleRedius;
  private int mCenterX;
  private int mCenterY;
  private int mCircleColor;
  private Paint mCirclePaint;
  /**
   * Fraction of a full turn swept by the foreground arc, so 0.5 draws 180 degrees of the ring.
   */
  private float mProgressOffset;
  private float mProgressRadius;
  private float mProgressStrokeWidth;
  private int mProgressColor;
  private int mProgressBgColor;
  private ActionDrawable mActionDrawable;
  private Paint mProgressPaint;
  /**
   * Ring bounds, set to a resting size in onSizeChanged and rebuilt on every frame of the show and
   * hide animations.
   */
  private RectF mProgressRect;
  private boolean mShowProgress;
  /**
   * External listener; it is only stored and then called from innerClickListener, which is the one
   * actually installed on the view.
   */
  View.OnClickListener onClickListener;
  private Path mPath;
  private View.OnClickListener innerClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (mActionDrawable.isRunning() || getAlpha() < 1f) {
        //애니매이션 모션 시에는 해당 이벤트로는 아무 행동 안함.
        return;
      }

      // While the ring is shown the shape stays as it is, yet the external listener below is still
      // called.
      if (!isShowProgress()) {
        if (mActionDrawable.isBack()) {
          mActionDrawable.setAction(new MenuAction());
        } else {
          mActionDrawable.setAction(new BackAction());
        }
        mActionDrawable.setBack(!mActionDrawable.isBack());
      }

      if (onClickListener != null) {
        onClickListener.onClick(v);
      }
    }
  };

  public ActionMenuView(Context context) {
    super(context);
    init(context, null);
  }

  public ActionMenuView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ActionMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  /**
   * getWidth()/2 is integer division before the float radius is subtracted: width 301 and radius
   * 100 give 150 - 100 = 50.
   */
  public float getCenterCirclePadding() {
    return getWidth()/2 - mCircleRedius;
  }

  /**
   * Shrinks the ring into the centre and only then marks progress hidden. The listener is called
   * without a null check, so callers must pass one.
   */
  public void hideProgress(final int duration, final AnimatorListenerAdapter listener) {
    if (!isShowProgress()) {
      return;
    }
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1.0f);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      private AnticipateInterpolator anticipateInterpolator = new AnticipateInterpolator();

      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        Float animatedValue = (Float) animation.getAnimatedValue();
        // The animator itself runs linearly; the anticipate curve applied here dips slightly below
        // zero first, so the ring widens briefly before collapsing.
        Float value = anticipateInterpolator.getInterpolation(animatedValue);
        // The inset grows from half the stroke (the resting bounds) to mCenterX plus half the
        // stroke. With mCenterX 100 and stroke 3, value 0.5 gives an inset of 51.5 on each side.
        float progress = value * mCenterX + mProgressStrokeWidth / 2;
        float size = mProgressRadius * 2;
        mProgressRect.set(0, 0, size, size);
        // Each axis uses its own centre, so the ring stays concentric with the centre circle.
        float offset = mCenterX - mProgressRadius;
        mProgressRect.offset(offset, mCenterY - mProgressRadius);
        mProgressRect.inset(progress, progress);
        postInvalidateOnAnimation();
      }
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Cleared only at the end so onDraw keeps painting the shrinking ring through the last
        // frame.
        mShowProgress = false;
        setImageDrawable(mActionDrawable);
        listener.onAnimationEnd(animation);
      }
    });
    valueAnimator.setDuration(duration);
    valueAnimator.setInterpolator(new LinearInterpolator());
    valueAnimator.start();
  }

  public void init(Context context, @Nullable AttributeSet attrs) {
    // Defaults apply when an attribute is absent: stroke 3, ring radius 150, circle radius 100,
    // all in pixels, and an offset of 0.5.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ActionMenuView);
    if (array != null) {
      mProgressStrokeWidth =
          array.getDimension(R.styleable.ActionMenuView_amv_progress_stroke_width, 3f);
      mProgressColor = array.getColor(R.styleable.ActionMenuView_amv_progress_color, 0);
      mProgressBgColor = array.getColor(R.styleable.ActionMenuView_amv_progress_bg_color, 0xFF0000FF);
      mProgressRadius = array.getDimension(R.styleable.ActionMenuView_amv_progress_radius, 150f);
      mCircleRedius = array.getDimension(R.styleable.ActionMenuView_amv_center_circle_radius, 100f);
      mCircleColor = array.getColor(R.styleable.ActionMenuView_amv_center_circle_color, 0);
      mProgressOffset = array.getFloat(R.styleable.ActionMenuView_amv_progress_offset_for_debug, 0.5f);
      array.recycle();
    }
    mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mCirclePaint.setStyle(Paint.Style.FILL);
    mCirclePaint.setColor(mCircleColor);
    mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mProgressPaint.setStyle(Paint.Style.STROKE);
    mProgressPaint.setStrokeWidth(mProgressStrokeWidth);
    mProgressRect = new RectF();
    mPath = new Path();
    mActionDrawable = new ActionDrawable(context, attrs);
    // The drawable's stroke is 2dp converted to pixels for the current display density.
    mActionDrawable.setActionStrokeSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
        getResources().getDisplayMetrics()));
    mActionDrawable.setAction(new MenuAction(), false);
    setImageDrawable(mActionDrawable);
    // The internal handler goes through super because the overridden setOnClickListener only
    // stores the external listener.
    super.setOnClickListener(innerClickListener);
  }

  public boolean isShapeX() {
    return mActionDrawable.isBack();
  }

  public boolean isShowProgress() {
    return mShowProgress;
  }

  @Override protected void onDraw(Canvas canvas) {
    canvas.save();
    if (isShowProgress()) {
      mProgressPaint.setColor(mProgressBgColor);
      // Angles run clockwise from three o'clock, so 270 starts at the top; the full background
      // ring is drawn first and the progress arc over it.
      canvas.drawArc(mProgressRect, 270f, 360, false, mProgressPaint);
      mProgressPaint.setColor(mProgressColor);
      canvas.drawArc(mProgressRect, 270f, 360f * mProgressOffset, false, mProgressPaint);
    }
    // The circle is painted after the ring and before super.onDraw, so the drawable sits on top of
    // both.
    canvas.drawCircle(mCenterX, mCenterY, mCircleRedius, mCirclePaint);
    canvas.restore();
    super.onDraw(canvas);
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    // The cast requires the state produced by onSaveInstanceState below.
    SavedState ss = (SavedState) state;
    super.onRestoreInstanceState(ss.getSuperState());
    mActionDrawable.restoreState(ss);
    // init always installs a MenuAction, so a restored back flag needs the BackAction set again,
    // without animation.
    if (mActionDrawable.isBack()) {
      mActionDrawable.setAction(new BackAction(), false);
    }
    mShowProgress = ss.showProgress;
    mProgressOffset = ss.progressOffset;
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    SavedState savedState = new SavedState(superState, mActionDrawable);
    savedState.showProgress = mShowProgress;
    savedState.progressOffset = mProgressOffset;
    return savedState;
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Example: w 400, h 300, radius 150, stroke 3 give a 300-pixel square at (50, 0), inset by 1.5
    // to (51.5, 1.5, 348.5, 298.5), keeping the stroke inside the radius.
    mCenterX = w / 2;
    mCenterY = h / 2;
    float progress = mProgressStrokeWidth / 2;
    float size = mProgressRadius * 2;
    mProgressRect.set(0, 0, size, size);
    float offset = mCenterX - mProgressRadius;
    mProgressRect.offset(offset, mCenterY - mProgressRadius);
    mProgressRect.inset(progress, progress);
    // outline follows the center circle only
    setOutlineProvider(new ViewOutlineProvider() {
      @Override public void getOutline(View view, Outline outline) {
        int circleRedius = (int) mCircleRedius;
        outline.setOval(mCenterX - circleRedius, mCenterY - circleRedius,
            mCenterX + circleRedius, mCenterY + circleRedius);
      }
    });
    mActionDrawable.sizeChange(w, h);
  }

  /**
   * The back flag is cleared before the early return, so it ends false even when the action is
   * already a MenuAction.
   */
  public void setMenuAction(boolean animate) {
    mActionDrawable.setBack(false);
    if (mActionDrawable.getCurrentAction() instanceof MenuAction) {
      return;
    }
    if (animate) {
      mActionDrawable.setAction(new MenuAction());
    } else {
      mActionDrawable.setMenualAction(new MenuAction());
    }
  }

  @Override public void setOnClickListener(OnClickListener l) {
    onClickListener = l;
  }

  @Keep public void setProgressOffset(float progressOffset) {
    mProgressOffset = progressOffset;
    postInvalidateOnAnimation();
  }

  private static class SavedState extends ActionDrawable.SavedState {
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
    boolean showProgress;
    float progressOffset;

    SavedState(Parcel in) {
      super(in);
      // Fields are read in the same order writeToParcel writes them, after the parent's fields.
      showProgress = in.readInt() == 1;
      progressOffset = in.readFloat();
    }

    SavedState(Parcelable source, ActionDrawable drawable) {
      super(source, drawable);
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(showProgress ? 1 : 0);
      out.writeFloat(progressOffset);
    }
  }

  /**
   * Grows the ring out from the centre, then sweeps the arc from 0 back up to the offset held on
   * entry. The call does nothing if the ring is already shown.
   */
  public void showProgress(final int duration) {
    if (isShowProgress()) {
      return;
    }
    final float progressOffset = mProgressOffset;
    // The offset is zeroed so no arc is drawn while the ring is still growing.
    mProgressOffset = 0;
    mShowProgress = true;
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator animation) {
        Float animatedValue = (Float) animation.getAnimatedValue();
        // The value runs from 1 to 0, so the inset goes from mCenterX plus half the stroke
        // (collapsed) to half the stroke. The overshoot curve passes below zero near the end,
        // widening the ring briefly before it settles.
        float p = animatedValue * mCenterX + mProgressStrokeWidth / 2;
        float size = mProgressRadius * 2;
        mProgressRect.set(0, 0, size, size);
        float offset = mCenterX - mProgressRadius;
        mProgressRect.offset(offset, mCenterY - mProgressRadius);
        mProgressRect.inset(p, p);
        postInvalidateOnAnimation();
      }
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        ObjectAnimator animator =
            ObjectAnimator.ofFloat(ActionMenuView.this, "progressOffset", 0, progressOffset);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
      }
    });
    valueAnimator.setDuration(duration);
    valueAnimator.setInterpolator(new OvershootInterpolator());
    valueAnimator.start();
  }

  /**
   * Type 0 with twelve lineData values handed to ActionDrawable; useVertical returns true only for
   * this action.
   */
  private static class MenuAction extends Action {
    MenuAction() {
      type = 0;
      lineData =
          new float[] { 0.256410270f, 0.294871800f, 0.743589760f, 0.294871800f,
              0.256410270f, 0.500000000f, 0.743589760f, 0.500000000f,
              0.256410270f, 0.705128200f, 0.743589760f, 0.705128200f, };
    }

    @Override public boolean useVertical() {
      return true;
    }
  }

  private static class BackAction extends Action {
    BackAction() {
      type = 1;
      lineData =
          new float[] { 0.256410270f, 0.743589760f, 0.743589760f, 0.256410270f,
              0.256410270f, 0.743589760f, 0.743589760f, 0.256410270f,
              0.256410270f, 0.256410270f, 0.743589760f, 0.743589760f, };
    }
  }
}
