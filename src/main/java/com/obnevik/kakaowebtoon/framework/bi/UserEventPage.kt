package com.obnevik.kakaowebtoon.framework.bi

/**
 * An interface that provides a function for tracking when a screen is switched.
 */
interface UserEventPage {
    val page: String
    val actionName: String
    val section: String
    var isTrackEventReady: Boolean
    /**
     * Both default events send the same section and page, with actionName passed as source.
     * isTrackEventReady is not read by either.
     */
    fun pageViewEvent() = UserEventLog.pageView(section = section, page = page, actionName = actionName)
    fun pageTrackEvent() = UserEventLog.trackExtra(section = section, page = page, actionName = actionName)
}
