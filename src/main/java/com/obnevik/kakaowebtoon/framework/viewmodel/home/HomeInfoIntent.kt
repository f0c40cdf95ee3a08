/*
 * Lists the requests the home info view model turns into use case calls, and each subclass carries
 * the arguments its call needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class HomeInfoIntent : ViewIntent {

    /**
     * forceLoad is true when the caller leaves it out.
     */
    data class LoadData(val forceLoad :Boolean = true, val webtoonId : String) : HomeInfoIntent()

    data class LoadDataByShowFlag(val showFlag :Boolean, val webtoonId : String) : HomeInfoIntent()

    data class GoHome(val contentId : Long, val adult : Boolean, val position : Int, val backgroundColor : Int, val backgroundImageUrl : String? = null) : HomeInfoIntent()
}
