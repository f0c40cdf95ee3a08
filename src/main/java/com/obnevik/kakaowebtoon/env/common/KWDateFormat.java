package com.obnevik.kakaowebtoon.env.common;

import org.jetbrains.annotations.NotNull;

/**
 * Date patterns chosen by the main language of KWRegion. Any language not listed falls back to a
 * default.
 */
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
        String str;
        String mainLanguage = KWRegion.INSTANCE.getMainLanguage();
        int hashCode = mainLanguage.hashCode();
        if (hashCode != 3241) {
            if (hashCode != 3355) {
                if (hashCode != 3700) {
                    if (hashCode == 120582 && mainLanguage.equals("zht")) {
                        str = "yyyy.MM.dd";
                        return str;
                    }
                } else if (mainLanguage.equals("th")) {
                    str = "dd.MM.yyyy";
                    return str;
                }
            } else if (mainLanguage.equals("id")) {
                str = "dd.MMM.yyyy";
                return str;
            }
        } else if (mainLanguage.equals("en")) {
            // Four M letters give the full month name in SimpleDateFormat and java.time.
            str = "dd.MMMM.yyyy";
            return str;
        }
        // This fallback is also reached when a hash matches but equals() fails.
        str = "yyyy.MM.dd";
        return str;
    }

    @NotNull
    public final String getLongDateLongTimePattern() {
        StringBuilder sb = new StringBuilder();
        sb.append(getDefaultPattern());
        sb.append(" HH:mm:ss");
        return sb.toString();
    }

    @NotNull
    public final String getShortDateLongTimePattern() {
        StringBuilder sb = new StringBuilder();
        sb.append(getShortPattern());
        sb.append(" HH:mm:ss");
        return sb.toString();
    }

    @NotNull
    public final String getShortPattern() {
        String str;
        String mainLanguage = KWRegion.INSTANCE.getMainLanguage();
        int hashCode = mainLanguage.hashCode();
        if (hashCode != 3241) {
            if (hashCode != 3355) {
                if (hashCode != 3700) {
                    if (hashCode == 120582 && mainLanguage.equals("zht")) {
                        str = "yyyy.MM.dd";
                        return str;
                    }
                } else if (mainLanguage.equals("th")) {
                    str = "dd.MM.yy";
                    return str;
                }
            } else if (mainLanguage.equals("id")) {
                str = "dd.MMM.yy";
                return str;
            }
        } else if (mainLanguage.equals("en")) {
            str = "dd.MMM.yyyy";
            return str;
        }
        str = "yy.MM.dd";
        return str;
    }
}
