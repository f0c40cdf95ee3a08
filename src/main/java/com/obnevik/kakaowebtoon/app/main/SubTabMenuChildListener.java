/*
 * Lets a child say whether it uses the sub tab menu and respond to the left and right buttons.
 */
package com.obnevik.kakaowebtoon.app.main;

public interface SubTabMenuChildListener {
    boolean isUseSubTabMenu();

    void clickLeftButton();

    void clickRightButton();
}
