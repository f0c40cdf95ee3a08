/*
 * Lets child views query and change the home container: the entered content ID, content alpha,
 * background image and color, and character image lookup.
 */
package com.obnevik.kakaowebtoon.app.home;

import org.jetbrains.annotations.NotNull;

public interface HomeViewControlListener {
    @NotNull String getEnterContentId();
    void setContentAlpha(float alpha);
    void backgroundSetting(String url, int colorCode);
    void backgroundColorSetting(int colorCode);
    String getCharacterImageUrl(@NotNull String characterId);
}
