/*
 * Defines the closed set of actions the menu screen can hand to its view model, each carrying only
 * the arguments its matching use case call takes. Objects carry no data, while data classes
 * compare by their fields, so two intents with equal arguments are equal.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu

import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.constants.MenuLoginActionType
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuMyNewsViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuNotificationRequestViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MenuIntent: ViewIntent {
    /**
     * forceLoad defaults to true, so a bare LoadData() reaches getMenuDataList with true.
     */
    data class LoadData(val forceLoad : Boolean = true): MenuIntent()
    object RefreshHeader: MenuIntent()
    object RefreshMyNews: MenuIntent()
    object RefreshGidamooNews: MenuIntent()
    object RefreshFooter: MenuIntent()
    /**
     * data may be null and is forwarded unchanged to purchaseComplete.
     */
    data class PurchaseComplete(val data: RequestData?): MenuIntent()
    /**
     * onlyPending defaults to false and is passed straight to checkPending.
     */
    data class CheckPending(val onlyPending: Boolean = false): MenuIntent()
    data class PendingRequest(val iapProductId : String): MenuIntent()
    /**
     * A missing action falls back to MenuLoginActionType.DEFAULT.
     */
    data class CheckNetworkForLogin(val action: MenuLoginActionType = MenuLoginActionType.DEFAULT): MenuIntent()
    data class PostMyNewsReadData(val data: MenuMyNewsViewData): MenuIntent()
    data class PutNotification(val requestViewData: MenuNotificationRequestViewData, val isContentNoti:Boolean): MenuIntent()
}
