/*
 * Holds integer resource IDs for six drawables as non-final public statics, which code reads by
 * name.
 */
package com.obnevik.kakaowebtoon.framework;

public abstract class R$drawable {
    public static int ic_dialog_browser_certificate_partially_secure = 2131231197;
    public static int ic_dialog_browser_certificate_secure = 2131231198;
    public static int ic_dialog_browser_security_bad = 2131231199;
    public static int ic_dialog_browser_security_good = 2131231200;
    public static int ic_viewer_setting_share = 2131231387;
    public static int ico_push = 2131231417;
}
