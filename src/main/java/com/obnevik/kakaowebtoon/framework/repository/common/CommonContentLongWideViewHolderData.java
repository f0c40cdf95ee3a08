/*
 * Extends CommonContentViewHolderData with colour, image URLs, sub-info, character-movie URL and
 * frames, badge lists, a title, a last-modified date and promotion-video fields. These getters are
 * redeclared here, not inherited from the Wide variant.
 */
package com.obnevik.kakaowebtoon.framework.repository.common;

import java.util.List;

public interface CommonContentLongWideViewHolderData extends CommonContentViewHolderData{

    int getBgColor();

    String getTitleImageUrl();

    String getCharacterImageUrl();

    String getBgImageUrl();

    String getSubInfo();

    String getTitle();

    String getLastModifiedDate();

    String getPromotionVideoUrl();

    String getPromotionVideoTitle();

    String getPromotionVideoDescription();

    String getCharacterMovieUrl();

    String getCharacterMovieFirstFrame();

    String getCharacterMovieLastFrame();

    List getTopBadgeTypeList();
    List getBottomBadgeTypeList();
}
