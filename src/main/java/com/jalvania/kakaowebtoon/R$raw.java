/*
 * Holds the integer resource ids of the app's raw files, one static field per file, so code can
 * refer to each raw resource by name instead of by number.
 */
package com.jalvania.kakaowebtoon;

public abstract class R$raw {
    public static int arrow_in = 2131886088;
    public static int cash_discount = 2131886089;
    public static int cash_friends = 2131886090;
    public static int home_guide = 2131886096;
    public static int home_guide_night = 2131886097;
    public static int oss_notice = 2131886098;
    public static int pageview_img_left = 2131886099;
    public static int pageview_img_right = 2131886100;
    public static int possession_blue = 2131886101;
    public static int rental_purple = 2131886102;
    public static int youtube_player = 2131886110;
}
