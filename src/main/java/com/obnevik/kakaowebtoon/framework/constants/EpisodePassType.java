/*
 * Declares the fifteen pass results for an episode check. NONE is the fallback that toPassType
 * returns when a string does not match.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EpisodePassType {
    FREE_EPISODE,
    USE_POSSESSION,
    USE_RENTAL,
    USE_GIFT,
    USE_WAIT_FOR_FREE,
    HAVE_LICENSE,
    NO_TICKET,
    INVALID_EPISODE,
    HAVE_BOTH_RENTAL_AND_POSSESSION,
    EXCLUDED_EPISODE,
    ALREADY_RENTED,
    ALREADY_RENTED_EXCLUDED_EPISODE,
    CANNOT_USE_WAIT_FOR_FREE,
    OK,
    NONE;

    /**
     * Built once from values() when the enum loads, so getEntries returns this same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EpisodePassType> getEntries() {
        return $ENTRIES;
    }
}
