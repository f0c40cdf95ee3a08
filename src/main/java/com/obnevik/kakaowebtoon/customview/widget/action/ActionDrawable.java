/*
 * Draws an icon made of straight line segments and morphs it from one Action to another. setAction
 * records the previous action and either animates animationProgress from 0 to 1 over 300 ms with
 * an ObjectAnimator or jumps straight to 1. On each frame, draw blends the line coordinates of the
 * two actions by that progress into animatedAction and rotates the canvas by up to 180 degrees
 * around the icon's pivot. sizeChange must run before any animation: it sets the icon size,
 * offsets and pivot and marks the drawable ready, starting any animation that was requested
 * earlier. SavedState carries the current action, colour and back flag across a save and restore.
 */
package com.obnevik.kakaowebtoon.customview.widget.action;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnevik.kakaowebtoon.customview.R;
import com.obnevik.kakaowebtoon.customview.animation.BakedBezierInterpolator;

class ActionDrawable extends Drawable {


    /**
     * 아이콘 색상
     */
    private int icoColor;
    /**
     * 캔버스 사이즈 대비 아이콘 Size
     */
    private int icoSize;

    private Paint actionPaint;
    private Path path;
    private Action currentAction;
    private Action oldAction;
    private Action animatedAction;
    /**
     * 0 shows oldAction and 1 shows currentAction fully; isRunning reports any value other than
     * exactly 1 as running.
     */
    private float animationProgress;

    private float icoTransX;
    private float icoTransY;
    float oldTransX;
    private boolean isBack;
    private float scale;
    /**
     * Stays false until sizeChange has computed the geometry; an animated setAction made before
     * then sets animateWhenReady so that sizeChange starts the animation later.
     */
    private boolean ready = false;
    private boolean animateWhenReady = false;
    private float rotateX;
    float oldRotateX;
    private float rotateY;
    /**
     * Chooses the sign of the rotation in draw; every setAction overload passes
     * ROTATE_COUNTER_CLOCKWISE.
     */
    private int rotation = ROTATE_CLOCKWISE;
    public static final int ROTATE_CLOCKWISE = 0;
    public static final int ROTATE_COUNTER_CLOCKWISE = 1;


    public ActionDrawable(Context context, @Nullable AttributeSet attrs) {
        //init
        float defStrokeSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        // Twelve floats are three lines of four coordinates each (x1, y1, x2, y2), which draw
        // overwrites with blended values.
        animatedAction = new Action(new float[12], null);
        path = new Path();
        actionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        actionPaint.setStrokeWidth(defStrokeSize);
        actionPaint.setStyle(Paint.Style.STROKE);
        actionPaint.setStrokeCap(Paint.Cap.BUTT);

        // Without attributes, icoSize stays 0, so sizeChange falls back to the smaller side of the
        // bounds, and the paint colour is not set.
        if (null == attrs) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuBackView);
        // The fallback size is in pixels and applies when mbv_icoSize is not given.
        int defIcoSize = 30;
        icoSize = a.getDimensionPixelOffset(R.styleable.MenuBackView_mbv_icoSize, defIcoSize);
        icoColor = a.getColor(R.styleable.MenuBackView_mbv_icoColor, Color.BLACK);
        a.recycle();

        actionPaint.setColor(icoColor);
    }

    public void changeIcoColor(int color) {
        // Redraws only when the colour actually changes.
        if (icoColor != color) {
            icoColor = color;
            actionPaint.setColor(icoColor);
            invalidateSelf();
        }
    }

    public int getIcoColor() {
        return icoColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        // Nothing is drawn until an action has been set.
        if (currentAction == null) {
            return;
        }

        canvas.save();
        currentAction.transform(icoTransX, icoTransY, scale, icoSize);

        Action action;

        if (oldAction == null) {
            action = currentAction;
        } else {
            // Linear blend of each coordinate. Example: progress 0.25, current coordinate 40, old
            // coordinate 0 gives 40 × 0.25 + 0 × 0.75 = 10.
            float weight = 1 - animationProgress;
            float[] lines1 = currentAction.getLineData();
            float[] lines2 = oldAction.getLineData();
            float[] animatedLines = animatedAction.getLineData();

            for (int i = 0; i < animatedLines.length; i++) {
                animatedLines[i] = lines1[i] * animationProgress + lines2[i] * weight;
            }

            action = animatedAction;
        }

        updatePath(action);
        float progress = rotation == ROTATE_CLOCKWISE ? 180 : -180;
        // The angle grows with progress. Example: with ROTATE_CLOCKWISE at progress 0.5 the canvas
        // turns 90 degrees around (rotateX, rotateY); the restore below undoes it.
        canvas.rotate(progress * animationProgress, rotateX, rotateY);
        canvas.drawPath(path, actionPaint);
        canvas.restore();
    }

    public Action getCurrentAction() {
        return currentAction;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public boolean isBack() {
        return isBack;
    }

    public boolean isRunning() {
        return animationProgress != 1;
    }

    /**
     * Sets up the same flipped start and end state as startAnimation but leaves progress at 0
     * without starting an animator, so the caller drives the morph through setAnimationProgress.
     */
    public void prepareAction(Action newAction) {

        if (currentAction.equals(newAction)) {
            return;
        }

        // Called with animate false, so progress is set to 1 here and then reset to 0 at the end
        // of this method.
        setAction(newAction, false, ROTATE_COUNTER_CLOCKWISE);
        oldAction.flipVertically();
        oldAction.flipHorizontally();
        oldAction.transform(icoTransX, icoTransY, scale, icoSize);

        if (oldAction.useVertical()) {
            currentAction.flipVertically();
        }

        currentAction.flipHorizontally();
        animatedAction.setLineSegments(currentAction.getLineSegments());
        animationProgress = 0;
    }

    /**
     * Sets the fields directly, without flipping or transforming the action, and sets progress to
     * 1 so the restored action is drawn fully.
     */
    public void restoreState(SavedState savedState) {

        setCurrentAction(savedState.currentAction);
        setIcoColor(savedState.color);
        setBack(savedState.isBack);
        animationProgress = 1;
        actionPaint.setColor(icoColor);
    }

    public void setAction(Action newAction) {
        setAction(newAction, true, ROTATE_COUNTER_CLOCKWISE);
    }

    public void setAction(Action newAction, boolean animate) {
        setAction(newAction, animate, ROTATE_COUNTER_CLOCKWISE);
    }

    /**
     * A null action is ignored and an action equal to the current one changes nothing. The very
     * first action is flipped horizontally and shown at once, with no animation.
     */
    private void setAction(Action newAction, boolean animate, int rotation) {

        if (newAction == null) {
            return;
        }

        this.rotation = rotation;
        if (currentAction == null) {
            currentAction = newAction;
            currentAction.flipHorizontally();
            animationProgress = 1f;
            invalidateSelf();
        } else if (!currentAction.equals(newAction)) {
            oldAction = currentAction;
            currentAction = newAction;

            if (animate) {
                animationProgress = 0f;

                // Before sizeChange has run there is no geometry to animate, so the start is
                // deferred.
                if (ready) {
                    startAnimation();
                } else {
                    animateWhenReady = true;
                }
            } else {
                animationProgress = 1f;
                invalidateSelf();
            }
        }
    }

    public void setActionStrokeSize(float actionStrokeSize) {
        actionPaint.setStrokeWidth(actionStrokeSize);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int i) {

    }

    @Keep
    public void setAnimationProgress(float v) {
        animationProgress = v;
        invalidateSelf();
    }

    public void setBack(boolean b) {
        isBack = b;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    public void setCurrentAction(Action currentAction) {
        this.currentAction = currentAction;
    }

    public void setIcoColor(int icoColor) {
        this.icoColor = icoColor;
    }

    private void startAnimation() {

        // The old action is flipped on both axes and transformed at once; the new action is
        // flipped vertically only when the old one reports useVertical. animatedAction takes the
        // new action's segments so updatePath can join them near the end of the morph.
        oldAction.flipVertically();
        oldAction.flipHorizontally();
        oldAction.transform(icoTransX, icoTransY, scale, icoSize);

        if (oldAction.useVertical()) {
            currentAction.flipVertically();
        }

        currentAction.flipHorizontally();
        animatedAction.setLineSegments(currentAction.getLineSegments());
        // Runs for 300 ms using the shared BakedBezierInterpolator.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "animationProgress", 0.0f, 1.0f);
        objectAnimator.setInterpolator(BakedBezierInterpolator.getInstance());
        objectAnimator.setDuration(300).start();
    }

    private void transformActions() {

        // Actions that are already transformed are skipped, so a repeated sizeChange does not
        // transform them a second time.
        if (currentAction != null && !currentAction.isTransformed()) {
            currentAction.transform(icoTransX, icoTransY, scale, icoSize);
        }

        if (oldAction != null && !oldAction.isTransformed()) {
            oldAction.transform(icoTransX, icoTransY, scale, icoSize);
        }
    }

    private void updatePath(Action action) {
        path.reset();
        float[] lines = action.getLineData();

        // Above 0.95 progress, the coordinates listed in each LineSegment are joined into one
        // connected stroke; below it, each four-float group is drawn as its own separate line, for
        // example lines[0..3] as one line from (x1, y1) to (x2, y2).
        if (animationProgress > 0.95f && !action.getLineSegments().isEmpty()) {

            for (Action.LineSegment index : action.getLineSegments()) {
                path.moveTo(lines[index.getStartIdx() + 0], lines[index.getStartIdx() + 1]);
                path.lineTo(lines[index.getStartIdx() + 2], lines[index.getStartIdx() + 3]);

                // Indexes from position 1 onward each add both of their points to the same stroke,
                // which continues from the segment's start line.
                for (int i = 1; i < index.indexes.length; i++) {
                    path.lineTo(lines[index.indexes[i] + 0], lines[index.indexes[i] + 1]);
                    path.lineTo(lines[index.indexes[i] + 2], lines[index.indexes[i] + 3]);
                }
            }
        } else {

            for (int i = 0; i < lines.length; i += 4) {
                path.moveTo(lines[i + 0], lines[i + 1]);
                path.lineTo(lines[i + 2], lines[i + 3]);
            }
        }
    }

    public void setMenualAction(Action action) {
        // Shows the action at full progress with no animation; oldAction is left as it was, which
        // draw blends in with a weight of 0.
        animationProgress = 1f;
        currentAction = action;
        currentAction.flipHorizontally();
        animatedAction.setLineSegments(currentAction.getLineSegments());
        invalidateSelf();
    }

    public void sizeChange(int w, int h) {
        if (icoSize == 0) {
            icoSize = Math.min(w, h);
        }

        // Integer division centres the icon. Example: w = 100, h = 60, icoSize 0 becomes 60,
        // giving icoTransX 20, icoTransY 0, rotateX 50 and rotateY 30.
        icoTransX = (w - icoSize) / 2;
        icoTransY = (h - icoSize) / 2;
        rotateX = icoTransX + icoSize / 2;
        rotateY = h / 2;
        oldTransX = icoTransX;
        oldRotateX = rotateX;

        scale = icoSize;
        ready = true;
        transformActions();

        // Starts an animation that setAction deferred because the drawable was not yet ready.
        if (animateWhenReady) {
            animateWhenReady = false;
            startAnimation();
        }
    }

    /**
     * Fields are written and read in the same order (action, colour, then isBack as 1 or 0), and
     * both sides must keep that order.
     */
    static class SavedState extends View.BaseSavedState {

        Action currentAction;
        int color;
        boolean isBack;

        public SavedState(Parcel in) {
            super(in);
            currentAction = in.readParcelable(getClass().getClassLoader());
            color = in.readInt();
            isBack = in.readInt() == 1;
        }

        public SavedState(Parcelable superState, ActionDrawable awv) {
            super(superState);
            currentAction = awv.getCurrentAction();
            color = awv.getIcoColor();
            isBack = awv.isBack();
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };

        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(currentAction, 0);
            dest.writeInt(color);
            dest.writeInt(isBack ? 1 : 0);
        }
    }
}
