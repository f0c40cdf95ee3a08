/*
 * Carries a list of keyword strings as a KEYWORD-type home info entry, identified by one constant
 * key.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

data class HomeInfoKeywordViewData(
    val keywordTextList : List<String> = emptyList()
): HomeInfoViewData(HomeInfoHolderType.KEYWORD){
    override val dataSourceKey: String
        get() = "home.info.keywordId"
}
