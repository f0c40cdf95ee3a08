/*
 * Defines the closed set of requests a lottery screen can send: load its data, load a reward, or
 * go to a content home.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class LotteryIntent : ViewIntent {
    /**
     * forceLoad defaults to true, but the three nullable ids have no defaults and must be passed,
     * even as null.
     */
    data class LoadData(val forceLoad : Boolean = true,val drawId:String?,val rewardId:String?,val luckydrawId:String?) : LotteryIntent()
    data class LoadReward(val drawId:String?, val rewardId:String?, val luckydrawId:String?) : LotteryIntent()
    /**
     * The default color is the same opaque black used in EventViewState.
     */
    data class GoHome(val contentId:Long, val adult : Boolean, val backgroundColor: Int = 0xFF000000.toInt()) : LotteryIntent()
}
