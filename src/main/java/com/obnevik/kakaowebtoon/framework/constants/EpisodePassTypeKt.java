/*
 * Turns a nullable string into an EpisodePassType by exact, case-sensitive match on a constant
 * name. Anything unmatched becomes NONE, so callers always get a non-null value.
 */
package com.obnevik.kakaowebtoon.framework.constants;

import org.jetbrains.annotations.NotNull;

public abstract class EpisodePassTypeKt {

    /**
     * Example: "USE_RENTAL" gives USE_RENTAL, while "use_rental", "", or null all give NONE.
     */
    @NotNull
    public static final EpisodePassType toPassType(@org.jetbrains.annotations.Nullable String str) {
        // Checked first because a Java switch on a null String throws NullPointerException.
        if (str != null) {
            // Has a case for each constant except NONE, so a new enum constant needs its own case
            // here, or its name will map to NONE.
            switch (str) {
                case "HAVE_LICENSE":
                    return EpisodePassType.HAVE_LICENSE;
                case "USE_WAIT_FOR_FREE":
                    return EpisodePassType.USE_WAIT_FOR_FREE;
                case "ALREADY_RENTED_EXCLUDED_EPISODE":
                    return EpisodePassType.ALREADY_RENTED_EXCLUDED_EPISODE;
                case "FREE_EPISODE":
                    return EpisodePassType.FREE_EPISODE;
                case "HAVE_BOTH_RENTAL_AND_POSSESSION":
                    return EpisodePassType.HAVE_BOTH_RENTAL_AND_POSSESSION;
                case "OK":
                    return EpisodePassType.OK;
                case "USE_POSSESSION":
                    return EpisodePassType.USE_POSSESSION;
                case "USE_GIFT":
                    return EpisodePassType.USE_GIFT;
                case "INVALID_EPISODE":
                    return EpisodePassType.INVALID_EPISODE;
                case "EXCLUDED_EPISODE":
                    return EpisodePassType.EXCLUDED_EPISODE;
                case "USE_RENTAL":
                    return EpisodePassType.USE_RENTAL;
                case "CANNOT_USE_WAIT_FOR_FREE":
                    return EpisodePassType.CANNOT_USE_WAIT_FOR_FREE;
                case "NO_TICKET":
                    return EpisodePassType.NO_TICKET;
                case "ALREADY_RENTED":
                    return EpisodePassType.ALREADY_RENTED;

            }
        }
        // Reached for null, for unmatched text, and for the literal "NONE", which the switch does
        // not list.
        return EpisodePassType.NONE;
    }
}
