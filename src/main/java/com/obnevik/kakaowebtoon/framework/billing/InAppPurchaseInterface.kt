package com.obnevik.kakaowebtoon.framework.billing

import android.app.Activity
import com.obnevik.kakaowebtoon.util.SingletonHolderSingleArg
import io.reactivex.Single

/**
 * 인앱 구매 인터페이스
 */
abstract class InAppPurchaseInterface {

    /**
     * The companion object is a SingletonHolderSingleArg whose factory builds InAppPurchaseImpl
     * from an Activity.
     */
    companion object: SingletonHolderSingleArg<InAppPurchaseImpl, Activity>(::InAppPurchaseImpl)

    /**
     * BILLING API 시작
     */
    abstract fun billingStart(requestData: RequestData)

    abstract fun checkPendingPurchase()

    /**
     * 완료되지 않은 요청 데이터 조회
     */
    abstract fun getNotCompletedRequestData(): Single<List<RequestData>>

    /**
     * 삭제 flag 업데이트
     */
    abstract fun updateDeleteFlag(requestData: RequestData?): Single<Boolean>

    abstract fun setActivity(activity: Activity?)

    /**
     * Callback 설정
     *
     * @param callback 콜백
     */
    abstract fun setInAppPurchaseCallback(callback: InAppPurchaseCallback)

    /**
     * Activity 해제
     */
    abstract fun onDestroy(activity: Activity?)
}
