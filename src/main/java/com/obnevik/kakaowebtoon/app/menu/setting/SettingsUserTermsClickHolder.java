/*
 * Single-method callback given an int type, its text and the login state.
 */
package com.obnevik.kakaowebtoon.app.menu.setting;

public interface SettingsUserTermsClickHolder {

    public void onClick(int type, String text, boolean isLogin);

}
