package com.obnevik.kakaowebtoon.framework.bi

import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolder

/**
 * 유료 결제 정확도 개선을 위해 AppsFlyer 및 Facebook Log 구현
 */

class SubEventLog {

    /**
     * The companion hands out one shared SubEventLog through SingletonHolder, built from the
     * no-argument constructor.
     */
    companion object : SingletonHolder<SubEventLog>(::SubEventLog)

    /**
     * A new map on every call, so parameters from one event never leak into another.
     */
    private fun getParam(): MutableMap<String, Any> = mutableMapOf()

    /**
     * af_purchase - 유료 코인 구매
     *
     * @param quantity Int          구매 코인 개수
     * @param purchase Double       결제 가격
     * @param currency String?      통화
     * @param type String           상품 타입
     */
    fun eventCashPurchase(
        quantity: Int,
        purchase: Double,
        currency: String?,
        type: String = "basic_purchase"
    ) {
        /**
         * Each SDK call sits in its own try block, so one SDK failing does not stop the others or
         * crash the caller. The failure goes to Crashlytics instead.
         */
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                AFInAppEventType.PURCHASE,
                getParam().apply {
                    put(AFInAppEventParameterName.QUANTITY, quantity)       // 수량
                    put(AFInAppEventParameterName.REVENUE, purchase)        // 매출
                    // A null currency falls back to the currency of the build's region.
                    put(AFInAppEventParameterName.CURRENCY, currency ?: KWRegion.currency)   // 통화
                    put(AFInAppEventParameterName.CONTENT_TYPE, type)       // 상품타입
                })

        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // 한국서비스만 적용
        try {
            // The Firebase purchase event is sent only on Korean builds. The AppsFlyer event above
            // is sent in every region.
            if (KWRegion.isKorBuild()) {
                FirebaseAnalytics.getInstance(AppContextHolder.context)
                    .logEvent(
                        FirebaseAnalytics.Event.PURCHASE,
                        Bundle().apply {
                            // ITEM_NAME carries the quantity as text, e.g. a 100-coin purchase
                            // sends "100".
                            putString(FirebaseAnalytics.Param.ITEM_NAME, quantity.toString())   // 아이템명
                            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)               // 상품타입
                            putDouble(FirebaseAnalytics.Param.VALUE, purchase)                  // 매출
                            putString(FirebaseAnalytics.Param.CURRENCY, currency ?: KWRegion.currency) // 통화
                        })
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * af_content_like - 컨텐츠 좋아요
     *
     * @param likeContentId String?    좋아요를 누른 컨텐츠 id
     */
    fun eventContentLike(likeContentId: String?) {
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                "af_content_like",
                getParam().apply {
                    // A null id is sent as an empty string, so the key is always present.
                    put("af_content", likeContentId ?: "")
                }
            )
        } catch (e: Throwable) {
            // AppsFlyer Lib 미동작시 FireBase로 Report
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * af_content_view - 컨텐츠 읽기
     * fb_mobile_content_view - 컨텐츠 읽기
     * select_content - 컨텐츠 선택
     *
     * @param readContentId String?    읽은 컨텐츠명, id
     */
    fun eventContentRead(readContentId: String?) {
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                AFInAppEventType.CONTENT_VIEW,
                getParam().apply {
                    put("af_content", readContentId ?: "")
                }
            )
        } catch (e: Throwable) {
            // AppsFlyer Lib 미동작시 FireBase로 Report
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // FACEBOOK
        try {
            AppEventsLogger.newLogger(AppContextHolder.context)
                .logEvent(
                    AppEventsConstants.EVENT_NAME_VIEWED_CONTENT,
                    Bundle().apply {
                        // Unlike the AppsFlyer map, this bundle receives the id as is, and it may
                        // be null.
                        putString("content_name", readContentId)
                    })
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            FirebaseAnalytics.getInstance(AppContextHolder.context)
                .logEvent(
                    FirebaseAnalytics.Event.SELECT_CONTENT,
                    Bundle().apply {
                        // The content id is sent under CONTENT_TYPE, not as a separate content id
                        // parameter.
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, readContentId)
                    })
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * af_opened_from_push_notification -    베너, 이벤트 등 클릭
     */
    fun eventOpenedPush() {
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                AFInAppEventType.OPENED_FROM_PUSH_NOTIFICATION,
                getParam()
            )
        } catch (e: Throwable) {
            // AppsFlyer Lib 미동작시 FireBase로 Report
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * af_complete_registration - 회원의 회원가입 완료
     * fb_mobile_complete_registration - 회원의 회원가입 완료
     */
    fun eventRegistration() {
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                AFInAppEventType.COMPLETE_REGISTRATION,
                getParam().apply {
                    // The registration method reported is the SNS provider the user logged in
                    // with.
                    put(AFInAppEventParameterName.REGISTRATION_METHOD, LoginManager.getInstance().getSnsProvider())
                })

        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // FACEBOOK
        try {
            // The Facebook event is logged by its raw name, with no parameters.
            AppEventsLogger.newLogger(AppContextHolder.context).logEvent("fb_mobile_complete_registration")
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * sign_up - 회원의 회원가입 완료
     */
    fun eventSignUp() {
        try {
            FirebaseAnalytics.getInstance(AppContextHolder.context)
                .logEvent(FirebaseAnalytics.Event.SIGN_UP, null)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * af_spend_paid_ticket - 유료이용권 사용
     *
     * @param contentId String?             유료이용권을 사용한 컨텐츠id
     * @param ticketType String             유료이용권 타입
     */
    fun eventSpendTicket(
        contentId: String?,
        ticketType: String
    ) {
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                "af_spend_paid_ticket",
                getParam().apply {
                    put("af_content", contentId ?: "")
                    put("af_ticket_type", ticketType)       // 이용권 타입
                    // The current user id is attached so the ticket use can be tied to the
                    // customer.
                    put(AFInAppEventParameterName.CUSTOMER_USER_ID, LoginManager.getInstance().getUserId()) // 사용자 id
                }
            )
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * af_buy_ticket - 유료 전화권 구매
     * EVENT_NAME_TICKETPURCHASED - 유료 전화권 구매
     *
     * @param ticketType String?    구매 티켓 타입
     * @param quantity Int          구매 티켓 개수
     */
    fun eventTicketPurchase(
        ticketType: String?,
        quantity: Int
    ) {
        try {
            AppsFlyerLib.getInstance().logEvent(
                AppContextHolder.context,
                "af_buy_ticket",
                getParam().apply {
                    put(AFInAppEventParameterName.QUANTITY, quantity)           // 수량
                    put("af_content", ticketType ?: "")
                })
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // FACEBOOK
        try {
            AppEventsLogger.newLogger(AppContextHolder.context)
                .logEvent(
                    "EVENT_NAME_TICKETPURCHASED",
                    Bundle().apply {
                        // Facebook receives the count as a string here; Firebase below receives it
                        // with putInt.
                        putString("num_items", quantity.toString())
                        putString("content_name", ticketType)
                    }
                )
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        try {
            FirebaseAnalytics.getInstance(AppContextHolder.context)
                .logEvent(
                    "EVENT_NAME_TICKETPURCHASED",
                    Bundle().apply {
                        putInt(FirebaseAnalytics.Param.QUANTITY, quantity)              // 수량
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, ticketType ?: "")
                    })
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Facebook SDK 에 광고 ID 수집을 ON/OFF
     *
     * AppsFlyer 로 appsflyer SDK 에 광고ID를 수집하도록 설정 enable/disable
     * @param isAgree Boolean (true: 동의, false: 동의하지 않음)
     */
    fun setAdidAgree(isAgree: Boolean) {
        // FacebookSDK 어드버타이징 ID 설정 변경
        FacebookSdk.setAdvertiserIDCollectionEnabled(isAgree)

        // Disable tracking의 설정 변경
        val appsFlyer = AppsFlyerLib.getInstance()
        // AppsFlyer is toggled only when its state differs from isAgree. Agreeing while stopped
        // resumes tracking, and refusing while running stops it; every other case returns. This
        // method has no try block, so SDK exceptions reach the caller.
        if (appsFlyer.isStopped) {
            if (!isAgree) return
            appsFlyer.stop(false, AppContextHolder.context.applicationContext)
        } else {
            if (isAgree) return
            appsFlyer.stop(true, AppContextHolder.context.applicationContext)
        }
    }
}
