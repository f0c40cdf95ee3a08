/*
 * My-page list item of type COMPANY_INFO, with a fixed default id and a fillHeight flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage

data class MyPageCompanyInfoViewData(
    val id: String = "mypage.company.info",
    val fillHeight: Boolean = false
) : MyPageListViewData(MyPageViewHolderType.COMPANY_INFO, id)
