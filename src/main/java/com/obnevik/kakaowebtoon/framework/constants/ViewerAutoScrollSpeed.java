/*
 * Declares four auto-scroll steps, each holding a float from getSpeed. The value falls as the step
 * rises: 2400 for ONE_X, then 1800, 1200, and 600 for FOUR_X.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ViewerAutoScrollSpeed {
    /**
     * Each later constant stores 600 less than the one before, so FOUR_X is a quarter of ONE_X.
     */
    ONE_X(2400.0f),
    TWO_X(1800.0f),
    THREE_X(1200.0f),
    FOUR_X(600.0f);

    /**
     * Lists ONE_X through FOUR_X in ascending step order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set only by the constructor and never changed after that.
     */
    private final float speed;

    public final float getSpeed() {
        return this.speed;
    }

    ViewerAutoScrollSpeed(float speed) {
        this.speed = speed;
    }

    @NotNull
    public static EnumEntries<ViewerAutoScrollSpeed> getEntries() {
        return $ENTRIES;
    }
}
