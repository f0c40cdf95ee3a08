/*
 * Extends CommonContentViewHolderData with the same fields as the Big variant, plus a
 * character-movie URL and its first and last frames.
 */
package com.obnevik.kakaowebtoon.framework.repository.common;

import java.util.List;

public interface CommonContentWideViewHolderData extends CommonContentViewHolderData{

    int getBgColor();

    String getTitleImageUrl();

    String getCharacterImageUrl();

    String getBgImageUrl();

    String getSubInfo();

    String getCharacterMovieUrl();

    String getCharacterMovieFirstFrame();

    String getCharacterMovieLastFrame();

    List getTopBadgeTypeList();
    List getBottomBadgeTypeList();

}
