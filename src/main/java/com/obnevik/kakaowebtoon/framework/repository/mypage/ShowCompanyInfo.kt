/*
 * Picks how the company info block is shown at a given list position, based on a global visibility
 * check.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

import com.obnevik.kakaowebtoon.util.UiUtils

class ShowCompanyInfo {

    companion object {
        /**
         * When UiUtils reports the info as visible, index 0 gets TYPE_SHOW and any other index
         * gets TYPE_SHOW_INNER_LIST_BOTTOM. Otherwise every index gets TYPE_HIDE.
         */
        fun getShowCompanyInfoType(index:Int): TypeShowCompanyInfo {
            return if (UiUtils.isVisibleCompanyInfo() && index == 0) TypeShowCompanyInfo.TYPE_SHOW
            else if (UiUtils.isVisibleCompanyInfo() && index !=0) TypeShowCompanyInfo.TYPE_SHOW_INNER_LIST_BOTTOM
            else TypeShowCompanyInfo.TYPE_HIDE
        }
    }
}
