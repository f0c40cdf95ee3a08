/*
 * Enumerates the view-holder kinds for rows of the now-hot screen.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.nowhot

enum class MainNowHotViewHolderType {
    Header,
    Category,
    Show2Vertical,
    Show6,
    Show6ForTablet,
    Empty,
    EmptyForTablet,
    CompanyInfo
}
