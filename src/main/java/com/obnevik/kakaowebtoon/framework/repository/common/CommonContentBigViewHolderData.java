/*
 * Extends CommonContentViewHolderData with a background colour, three image URLs, sub-info text
 * and untyped top and bottom badge lists.
 */
package com.obnevik.kakaowebtoon.framework.repository.common;

import java.util.List;

public interface CommonContentBigViewHolderData extends CommonContentViewHolderData{
    int getBgColor();

    String getTitleImageUrl();

    String getCharacterImageUrl();

    String getBgImageUrl();

    String getSubInfo();

    List getTopBadgeTypeList();
    List getBottomBadgeTypeList();
}
