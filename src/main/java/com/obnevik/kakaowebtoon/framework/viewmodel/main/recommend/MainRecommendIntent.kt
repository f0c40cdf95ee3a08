/*
 * Lists the actions the recommendation screen can send; the view model turns each one into a
 * use-case call that emits view states.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend

import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainRecommendIntent : ViewIntent {

    data class LoadData(val forceLoad: Boolean = true, val useMemCache: Boolean = false) : MainRecommendIntent()

    data class TickerDataLoad(val isNew: Boolean = false) : MainRecommendIntent()

    class LoadPreData : MainRecommendIntent()

    /**
     * Has no fields; the view model maps it to a forced, non-cached list load.
     */
    class ReLoadData : MainRecommendIntent()

    data class GoHome(val position: Int, val clickData: MainRecommendViewData.RecommendData) : MainRecommendIntent()

}
