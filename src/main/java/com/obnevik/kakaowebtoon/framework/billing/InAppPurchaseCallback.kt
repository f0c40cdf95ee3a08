/*
 * Receives the outcome of an in-app purchase, with its optional request data and message.
 */
package com.obnevik.kakaowebtoon.framework.billing

interface InAppPurchaseCallback {
    fun inAppPurchaseResult(result: BillingCallBackResult, data: RequestData? = null, message: String? = null)
}
