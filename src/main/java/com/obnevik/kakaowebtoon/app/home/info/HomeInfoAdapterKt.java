/*
 * Maps a list index and an optional item count to a DecorationPosition.
 */
package com.obnevik.kakaowebtoon.app.home.info;

import org.jetbrains.annotations.NotNull;

public abstract class HomeInfoAdapterKt {
    @NotNull
    public static final DecorationPosition getDecorationPosition(int position, Integer count) {
        // Position 0 always gives FIRST, even when count is 1. With count 5, position 4 gives LAST
        // and positions 1 to 3 give MIDDLE. A null count never yields LAST.
        return position == 0 ? DecorationPosition.FIRST_POSITION : ((count != null && position == count - 1) ? DecorationPosition.LAST_POSITION : DecorationPosition.MIDDLE_POSITION);
    }
}
