/*
 * Chooses date pattern strings from the main language that KWRegion reports, alongside two fixed
 * server patterns. getDefaultPattern and getShortPattern each branch on that language. The two
 * time getters append " HH:mm:ss" to one of them, so all four follow the region at the moment they
 * are called.
 */
package com.obnevik.kakaowebtoon.env.common;

import org.jetbrains.annotations.NotNull;

public final class KWDateFormat {
    @NotNull
    public static final String datePatternCashFriendsServer = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    @NotNull
    public static final String datePatternServer = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    @NotNull
    public static final KWDateFormat INSTANCE = new KWDateFormat();

    private KWDateFormat() {}

    @NotNull
    public final String getDefaultPattern() {
        String mainLanguage = KWRegion.INSTANCE.getMainLanguage();
        // The hash comparisons only narrow the choice, and equals confirms it. For "en" the hash
        // is 101*31+110 = 3241, which selects "dd.MMMM.yyyy".
        int hashCode = mainLanguage.hashCode();
        if (hashCode != 3241) {
            if (hashCode != 3355) {
                if (hashCode != 3700) {
                    if (hashCode == 120582 && mainLanguage.equals("zht")) {
                        return "yyyy.MM.dd";
                    }
                } else if (mainLanguage.equals("th")) {
                    return "dd.MM.yyyy";
                }
            } else if (mainLanguage.equals("id")) {
                return "dd.MMM.yyyy";
            }
        } else if (mainLanguage.equals("en")) {
            // Four M letters give the full month name in SimpleDateFormat and java.time.
            return "dd.MMMM.yyyy";
        }
        // Any other language, or a hash match that fails equals, falls through to the same pattern
        // that "zht" gets.
        return "yyyy.MM.dd";
    }

    @NotNull
    public final String getLongDateLongTimePattern() {
        return getDefaultPattern() + " HH:mm:ss";
    }

    @NotNull
    public final String getShortDateLongTimePattern() {
        return getShortPattern() + " HH:mm:ss";
    }

    @NotNull
    public final String getShortPattern() {
        String mainLanguage = KWRegion.INSTANCE.getMainLanguage();
        int hashCode = mainLanguage.hashCode();
        if (hashCode != 3241) {
            if (hashCode != 3355) {
                if (hashCode != 3700) {
                    if (hashCode == 120582 && mainLanguage.equals("zht")) {
                        return "yyyy.MM.dd";
                    }
                } else if (mainLanguage.equals("th")) {
                    return "dd.MM.yy";
                }
            } else if (mainLanguage.equals("id")) {
                return "dd.MMM.yy";
            }
        } else if (mainLanguage.equals("en")) {
            return "dd.MMM.yyyy";
        }
        // This fallback uses a two-digit year, while "zht" keeps four digits and "en" keeps
        // "dd.MMM.yyyy".
        return "yy.MM.dd";
    }
}
