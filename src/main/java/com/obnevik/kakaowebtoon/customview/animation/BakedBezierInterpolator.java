package com.obnevik.kakaowebtoon.customview.animation;

import android.view.animation.Interpolator;

/**
 * An ease-in-out interpolator whose curve, the cubic bezier (0.4, 0, 0.2, 1), is baked into a table
 * once and read back by linear interpolation.
 */
public final class BakedBezierInterpolator implements Interpolator {
    private static final BakedBezierInterpolator INSTANCE = new BakedBezierInterpolator();
    private static final int STEPS = 100;
    private static final float[] VALUES = bake(0.4f, 0f, 0.2f, 1f);

    public static BakedBezierInterpolator getInstance() {
        return INSTANCE;
    }

    private BakedBezierInterpolator() {
    }

    /**
     * VALUES[i] is the curve's y at x = i / STEPS.
     */
    private static float[] bake(float x1, float y1, float x2, float y2) {
        float[] out = new float[STEPS + 1];
        for (int i = 0; i <= STEPS; i++) {
            float x = (float) i / STEPS;
            // solve bezierX(t) = x by bisection; bezierX rises with t
            float lo = 0f, hi = 1f, t = x;
            for (int k = 0; k < 30; k++) {
                t = (lo + hi) / 2f;
                if (bezier(t, x1, x2) < x) {
                    lo = t;
                } else {
                    hi = t;
                }
            }
            out[i] = bezier(t, y1, y2);
        }
        return out;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }
        float position = input * STEPS;
        int index = (int) position;
        float fraction = position - index;
        return VALUES[index] + (VALUES[index + 1] - VALUES[index]) * fraction;
    }
}
