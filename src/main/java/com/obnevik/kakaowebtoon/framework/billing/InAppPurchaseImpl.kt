/*
 * Runs one-time in-app purchases through the Play Billing client and mirrors each step into a
 * local database, so purchases left unfinished can be recovered later. billingStart records a
 * request in requestMap and as a pending DB row, looks up the product and launches the billing
 * flow. Results arrive through purchasesUpdatedListener or checkPendingPurchase, and both pass
 * them to handlePurchases. handlePurchases matches each purchase to a stored request (memory
 * first, then pending DB rows), saves its token and order id, records its state and, when
 * PURCHASED, consumes it with retries. Every client call goes through taskExecute, which builds
 * the BillingClient from currentActivity when needed and connects it first, using the shared
 * reTryCount.
 */
package com.obnevik.kakaowebtoon.framework.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.localdb.LocalDBManager
import com.jalvania.kakaowebtoon.localdb.entity.DbBillingRequest
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

/**
 *
 * 인앱결제 담당
 *
 * IAP 처리 순서:
 * 1. BillingFlow 를 통해서 구글 결제창 열기
 * 2. 결제 콜백 받아서 Purchase 정보 목록 확인
 * 3. 로컬에 구매 정보 저장
 * 4. 구글 소비(consume) 처리
 * 5. 로컬에 소비 결과 업데이트
 *
 */
class InAppPurchaseImpl(currentActivity: Activity?) : InAppPurchaseInterface() {

    companion object {
        const val TAG = "InAppPurchaseImpl"
        /**
         * DEBUG is a compile-time constant set to true, so the PURCHASED and PENDING log lines
         * guarded by it are always written.
         */
        const val DEBUG = true
    }

    /**
     * Used both to build the BillingClient and as the host for launchBillingFlow; setActivity
     * replaces it, and onDestroy clears it only when the destroyed activity is this one.
     */
    private var currentActivity: Activity? = currentActivity
    /**
     * Only the DB insert subscription from billingStart is added here, so onDestroy cancels that
     * insert but not the chains started in handlePurchases.
     */
    private val disposable = CompositeDisposable()
    /**
     * Requests started in this instance, keyed by request id; findRequestData scans the values by
     * product id and user, and entries are removed only through updateDeleteFlag.
     */
    private val requestMap = HashMap<Long, RequestData>()
    private var callback: InAppPurchaseCallback? = null
    /**
     * Created on first use by getBillingClient and set back to null in onDestroy, so the next task
     * builds a fresh client from whatever activity is set then.
     */
    private var billingClient: BillingClient? = null


    /**
     * One counter for failed connection attempts across all tasks in taskExecute; it is reset to 0
     * on a successful setup and on a successful purchase update, so failures by one task leave
     * fewer attempts for the next until a reset.
     */
    private var reTryCount = 0


    /**
     * Registered on the BillingClient, so it receives the outcome of launchBillingFlow and any
     * purchase update the client reports; USER_CANCELED and unlisted codes are only logged and no
     * callback is made for them.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        UserEventLog.iapLog("[2][${billingResult.debugMessage}(${billingResult.responseCode})]${purchases.toString()}")
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            // A purchase came through, so the connection is known to work and the attempt counter
            // starts over.
            reTryCount = 0
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            Logger.tag(TAG).e("onPurchasesUpdated USER_CANCELED(${billingResult.responseCode})")
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            Logger.tag(TAG).e("onPurchasesUpdated ITEM_ALREADY_OWNED(${billingResult.responseCode})")
            // For a one-time product this code means an earlier purchase was never consumed;
            // querying owned purchases sends it back through handlePurchases to be consumed.
            checkPendingPurchase()
        } else {
            Logger.tag(TAG).e("onPurchasesUpdated error(${billingResult.responseCode})/${billingResult.debugMessage}")
        }
    }


    /////////////////////////////////////////////////////////////////////////
    // Call from App
    /////////////////////////////////////////////////////////////////////////
    override fun billingStart(requestData: RequestData) {
        // The request is put in memory before the DB insert, so findRequestData can match it even
        // if the local write is slow or fails.
        requestMap[requestData.id] = requestData
        Logger.tag(TAG).e("billingStart[$requestData] / map(${requestMap.size})")
        // Null price and quantity are stored as 0.0 and 0; token and order id are left empty here
        // and filled in by addRequestData once a purchase arrives.
        val dbData = DbBillingRequest(
            id = requestData.id,
            skuId = requestData.productId,
            price = requestData.price ?: 0.0,
            quantity = requestData.quantity ?: 0,
            siteCode = requestData.siteCode,
            userId = requestData.userId,
            paymentId = requestData.paymentId,
            amount = requestData.amount
        )
        //step #1 pending data insert
        LocalDBManager.getInstance().insertBillingPendingList(listOf(dbData)).subscribe { id, error ->
            if (error != null) {
                // On insert failure no billing flow starts and no callback is made, but the
                // request stays in requestMap.
                UserEventLog.iapLog("[0][insertBillingPendingList Fail]".plus(requestData))
                return@subscribe
            }
            // A null or empty productId skips the lookup and is reported as FAIL in the else
            // branch.
            if (!requestData.productId.isNullOrEmpty()) {
                //일회성 상품
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        listOf(
                            QueryProductDetailsParams.Product
                                .newBuilder()
                                .setProductId(requestData.productId)
                                .setProductType(BillingClient.ProductType.INAPP).build()
                        )
                    ).build()
                //inapp 조회
                taskExecute {
                    // Queries details for this single INAPP product; the callback then looks for
                    // an exact productId match in what comes back.
                    it.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->

                        Logger.tag(TAG)
                            .e("billingStart[${requestData.productId}] ${billingResult.toString()} / productDetailsList(${productDetailsList.size})")
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            productDetailsList.forEach { productDetails ->
                                Logger.tag(TAG)
                                    .e("billingStart[${requestData.productId}] >> productDetailsList= $productDetails")
                                // Only an exact id match can start the flow; other entries in the
                                // list are skipped.
                                if (productDetails.productId == requestData.productId) {
                                    // With no activity set, the loop goes on and ends in the FAIL
                                    // report below, because nothing can host the billing screen.
                                    currentActivity?.let { activity ->
                                        val productDetailsParamsList =
                                            listOf(
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                                    .setProductDetails(productDetails)
                                                    //setting offerToken only in case of SUBS product type
                                                    .build()
                                            )
                                        // The logged-in user id and the app id are attached to the
                                        // flow as profile and account identifiers.
                                        val flowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .setObfuscatedProfileId(LoginManager.getInstance().userId)
                                            .setObfuscatedAccountId(KWAppVersion.appId)
                                            .build()
                                        // The BillingResult returned here is not checked; the
                                        // purchase outcome arrives later through
                                        // purchasesUpdatedListener.
                                        it.launchBillingFlow(activity, flowParams)
                                        // Leaving the lambda at this label skips the FAIL report
                                        // below once a flow has been launched.
                                        return@queryProductDetailsAsync
                                    }
                                }
                            }
                        }
                        // Reached when the query is not OK, the list is empty, no product id
                        // matches, or no activity is set.
                        UserEventLog.iapLog("[1][NoSkuItem]".plus(requestData))
                        Logger.tag(TAG).e("billingStart[${requestData.productId}] 상품 리스트가 없다.")

                        // The FAIL result goes through inAppPurchaseResultCallback, so the app
                        // receives it on the UI scheduler.
                        inAppPurchaseResultCallback(
                            BillingCallBackResult.FAIL,
                            requestData = requestData,
                            message = "billingStart[${requestData.productId}] 상품 리스트가 없다."
                        )
                    }
                }
            } else {
                UserEventLog.iapLog("[1][EmptyRequestData]".plus(requestData))
                inAppPurchaseResultCallback(
                    BillingCallBackResult.FAIL,
                    requestData = requestData,
                    message = "billingStart[${requestData.productId}]sku 가 없다."
                )
            }
        }.addTo(disposable)
    }

    /**
     * 이어구매 등으로 pending상태가 있는지 확인
     */
    override fun checkPendingPurchase() {
        // Called from the app and after ITEM_ALREADY_OWNED; owned purchases found here follow the
        // same path as new ones in handlePurchases.
        Logger.tag(TAG).e("checkPendingPurchase >> map(${requestMap.size})")

        taskExecute {
            val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build()
            // For one-time products this returns the purchases the user still owns, meaning ones
            // not yet consumed, in PURCHASED or PENDING state.
            it.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchaseList ->
                Logger.tag(TAG)
                    .e("checkPendingPurchase >>queryPurchases[${billingResult.toString()}] size(${purchaseList.size})")
                // The owned list is logged only when it is non-empty, so routine checks that find
                // nothing leave no event log entry.
                if (purchaseList.isNotEmpty()) {
                    UserEventLog.iapLog("[checkPending(${purchaseList.size})]" + purchaseList.toString())
                }
                // When the result is not OK, the purchase list is ignored and nothing is retried.
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    handlePurchases(purchaseList)
                }
            }
        }
    }

    //consume 재시도 리스트 요청
    override fun getNotCompletedRequestData(): Single<List<RequestData>> {
        // Loads the rows the local DB returns as not complete for the current user; nothing runs
        // until the caller subscribes.
        return LocalDBManager.getInstance().selectBillingRequestNotComplete(LoginManager.getInstance().userId)
            .map { list ->
                Logger.tag(TAG).e("getNotCompletedRequestData > $list")
                // Rows with a null or empty purchase token are dropped, so only requests that
                // already received a purchase are returned.
                list.filter { !it.purchaseToken.isNullOrEmpty() }.map {
                    RequestData(
                        id = it.id,
                        productId = it.skuId,
                        price = it.price,
                        quantity = it.quantity,
                        siteCode = it.siteCode,
                        userId = it.userId,
                        paymentId = it.paymentId,
                        purchaseToken = it.purchaseToken,
                        orderId = it.orderId,
                        amount = it.amount
                    )
                }.apply {
                    // A non-empty list is logged and recorded as a non-fatal IapCompleteFail so
                    // incomplete purchases show up in crash reports.
                    if (this.isNotEmpty()) {
                        FirebaseCrashlytics.getInstance().log("NotCompletedRequestData list = $this")
                        FirebaseCrashlytics.getInstance()
                            .recordException(IapCompleteFail("IAP_NotCompletedRequestData(${this.size})"))
                    }
                }
            }.observeOn(WebtoonScheduler.getInstance().ui()).map { list ->
                list.forEach {
                    // On the UI scheduler each row is reported as COMPLETE_RETRY with its token
                    // and order id, as a side effect of the map.
                    callback?.inAppPurchaseResult(BillingCallBackResult.COMPLETE_RETRY, it)
                }
                // The list passes through unchanged so the caller also gets every row reported
                // above.
                list
            }
    }

    override fun onDestroy(activity: Activity?) {
        // A null activity is ignored because it cannot match the stored one.
        if (activity == null) {
            return
        }
        // Only the activity that owns the current state tears it down; destroying some other
        // activity leaves the client and callback in place.
        if (activity == currentActivity) {
            billingClient?.endConnection()
            billingClient = null
            callback = null
            currentActivity = null
            // clear() disposes pending subscriptions but leaves the composite usable; requestMap
            // is not emptied.
            disposable.clear()
        }
    }

    override fun setActivity(currentActivity: Activity?) {
        // An existing billingClient is kept; the new activity is used for launchBillingFlow and
        // for any client built after onDestroy.
        this.currentActivity = currentActivity
    }

    override fun setInAppPurchaseCallback(callback: InAppPurchaseCallback) {
        this.callback = callback
    }

    override fun updateDeleteFlag(data: RequestData?): Single<Boolean> {
        // Drops the request from memory and marks its DB row deleted; the Single emits true only
        // when at least one row was updated.
        Logger.tag(TAG).e("removeRequestData > $data")
        return if (data != null) {
            if (requestMap.containsKey(data.id)) {
                requestMap.remove(data.id)
            }
            LocalDBManager.getInstance().updateBillingRequestDataDeleteFlag(
                DbBillingRequest(
                    id = data.id,
                    skuId = data.productId,
                    price = data.price ?: 0.0,
                    quantity = data.quantity ?: 0,
                    siteCode = data.siteCode,
                    userId = data.userId,
                    paymentId = data.paymentId,
                    purchaseToken = data.purchaseToken,
                    orderId = data.orderId,
                    amount = data.amount
                )
            )
                .map {
                    Logger.tag(TAG).e("addRequestData > delete DB($it)")
                    return@map it > 0
                }
        } else {
            // With no data there is nothing to update, so false is emitted without touching the
            // DB.
            Single.just(false)
        }
    }


    /////////////////////////////////////////////////////////////////////////
    // In App Billing
    /////////////////////////////////////////////////////////////////////////

    /**
     * 구글 결제 상태정보 처리(결제 성공 및 이어구매 등)
     * 1. 요청 데이터 확인 및 없으면 NEED_NEW_REQUEST 콜백 호출
     * 2. purchaseState 에 따라서 동작 구분
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        // Each purchase runs its own chain, independently of the others.
        Logger.tag(TAG).e("handlePurchases>>" + purchases?.size.toString())
        purchases?.forEach { purchase ->
            Logger.tag(TAG).e("handlePurchases>>" + purchases.size.toString() + "> " + purchase)
            // Chain: match the purchase to a request, save its token and order id, then handle the
            // state on the UI scheduler.
            findRequestData(purchase)
                .flatMap { addRequestData(it, purchase) }
                .observeOn(WebtoonScheduler.getInstance().ui())
                .subscribe({ requestData ->
                    Logger.tag(TAG).e("handlePurchases>>find > [$requestData]")

                    // An id above 0 means a stored request was matched; findRequestData returns id
                    // -1 when none was found.
                    if (requestData.id > 0) {        //DB 가 있으면
                        when (purchase.purchaseState) {
                            // Only the state is recorded; no callback follows and nothing is
                            // consumed.
                            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                                UserEventLog.iapLog("[3][UNSPECIFIED_STATE(${purchase.purchaseState})]".plus(requestData).plus(" / ").plus(purchase))
                                LocalDBManager.getInstance()
                                    .updateBillingState(requestData.id, "UNSPECIFIED_STATE")
                                    .doOnError {
                                        FirebaseCrashlytics.getInstance().recordException(it)
                                    }
                                    .subscribe()
                                Logger.tag(TAG).e("handlePurchases>>" + purchases.size.toString() + "> UNSPECIFIED_STATE")
                            }
                            // The DB state write runs in the background; CONSUME_START is sent and
                            // consuming starts without waiting for that write.
                            Purchase.PurchaseState.PURCHASED -> {
                                if (DEBUG) {
                                    UserEventLog.iapLog("[3][PURCHASED(${purchase.purchaseState})]".plus(requestData).plus(" / ").plus(purchase))
                                }
                                LocalDBManager.getInstance()
                                    .updateBillingState(requestData.id, "PURCHASED")
                                    .doOnError {
                                        FirebaseCrashlytics.getInstance().recordException(it)
                                    }
                                    .subscribe()
                                Logger.tag(TAG).e("handlePurchases>>" + purchases.size.toString() + "> PURCHASED " + purchase)
                                callback?.inAppPurchaseResult(BillingCallBackResult.CONSUME_START)
                                consumeAsync(purchase, requestData)
                            }
                            // A pending purchase is not consumed; its final state arrives later
                            // through purchasesUpdatedListener or checkPendingPurchase.
                            Purchase.PurchaseState.PENDING -> {
                                if (DEBUG) {
                                    UserEventLog.iapLog("[3][PENDING(${purchase.purchaseState})]".plus(requestData).plus(" / ").plus(purchase))
                                }
                                LocalDBManager.getInstance()
                                    .updateBillingState(requestData.id, "PENDING")
                                    .doOnError {
                                        FirebaseCrashlytics.getInstance().recordException(it)
                                    }
                                    .subscribe()
                                Logger.tag(TAG).e("handlePurchases>>" + purchases.size.toString() + "> PENDING " + purchase)
                                callback?.inAppPurchaseResult(BillingCallBackResult.PENDING)
                            }
                        }
                    } else {
                        // No request matches, so the app is asked for a new one, given id -1 and
                        // the purchase's first product id to build it from.
                        UserEventLog.iapLog("[3][NoRequestData(${purchase.purchaseState})]".plus(purchase))
                        callback?.inAppPurchaseResult(
                            result = BillingCallBackResult.NEED_NEW_REQUEST,
                            data = RequestData(
                                id = -1L,
                                productId = purchase.products.first()
                            )
                        )
                    }
                }, { error: Throwable ->
                    val message = "[3][error]". plus(purchase). plus(" / ").plus(error)
                    // Errors are logged and reported to Crashlytics only; the callback is not
                    // told, and the purchase stays unconsumed until found again.
                    Logger.tag(TAG).e(message)
                    UserEventLog.iapLog(message)
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(error)
                })
        }
    }

    //step #2 request data 찾기
    private fun findRequestData(purchase: Purchase): Single<RequestData> {
        // Only the purchase's first product id and the current user are compared; with several
        // matching entries, HashMap order decides which one wins.
        Logger.tag(TAG).e("findRequestData(${requestMap.size})")
        //1. map data 여기서 있으면 1차 완료
        return (requestMap.values.firstOrNull {
            (purchase.products.first() == it.productId
                    && it.userId == LoginManager.getInstance().userId)
        })?.let { r ->
            Logger.tag(TAG).e("findRequestData in map")
            // A non-local return that leaves findRequestData with the in-memory match, so the DB
            // query below is not built.
            return Single.just(r)
        }
                //2. Db data 2차로 확인
            ?: LocalDBManager.getInstance().selectBillingRequestPending(LoginManager.getInstance().userId)
                .map { list ->
                    list.firstOrNull { it.skuId == purchase.products.first() }?.let {
                        // The first pending DB row for this user with the same product id is used,
                        // rebuilt with any token and order id it already holds.
                        Logger.tag(TAG).e("findRequestData in DB")
                        RequestData(
                            id = it.id,
                            productId = it.skuId,
                            price = it.price,
                            quantity = it.quantity,
                            siteCode = it.siteCode,
                            userId = it.userId,
                            paymentId = it.paymentId,
                            purchaseToken = it.purchaseToken,
                            orderId = it.orderId,
                            amount = it.amount
                        )
                    } ?: run {
                        //3. request data 없는 경우
                        Logger.tag(TAG).e("findRequestData null")
                        // Id -1 is the no-match marker checked by addRequestData and
                        // handlePurchases.
                        RequestData(id = -1L)
                    }
                }
    }

    // 구매 정보(token, orderId)를 채워서 DB 에 저장
    private fun addRequestData(requestData: RequestData, purchase: Purchase?): Single<RequestData> {
        Logger.tag(TAG).e("addRequestData > $requestData // $purchase")
        // Token and order id already on the request win over the purchase's; a request with id 0
        // or below passes through without a DB write.
        return if (requestData.id > 0) {
            LocalDBManager.getInstance().insertBillingRequestData(
                DbBillingRequest(
                    id = requestData.id,
                    skuId = requestData.productId,
                    price = requestData.price ?: 0.0,
                    quantity = requestData.quantity ?: 0,
                    siteCode = requestData.siteCode,
                    userId = requestData.userId,
                    paymentId = requestData.paymentId,
                    purchaseToken = requestData.purchaseToken ?: purchase?.purchaseToken,
                    orderId = requestData.orderId ?: purchase?.orderId,
                    amount = requestData.amount
                )
            )
                .map {
                    Logger.tag(TAG).e("addRequestData > insert DB($it)")
                    // The original requestData is emitted without the merged token, which is why
                    // consumeAsync reads the token from the Purchase itself.
                    requestData
                }
        } else {
            Logger.tag(TAG).e("addRequestData > -1")
            Single.just(requestData)
        }
    }

    //step #3 consume
    private fun consumeAsync(
        purchase: Purchase,
        data: RequestData,
        retryCount: Int = 3
    ) {
        // Starting from the default 3, a failing consume is tried with retryCount 3, 2, 1 and 0,
        // so at most four consume calls run before FAIL.
        Logger.tag(TAG).e("consumeAsync($retryCount)>>(RD=$data)> $purchase")
        taskExecute {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
            // The listener is built per attempt and reads retryCount from this call, so each retry
            // logs and counts down its own value.
            val listener = ConsumeResponseListener { billingResult, outToken ->
                Logger.tag(TAG).e("consumeAsync>> [$outToken] == [${purchase.purchaseToken}]")
                when (billingResult.responseCode) {
                    // After a successful consume the row is marked CONSUME and the app gets the
                    // request with this purchase's token and order id copied in.
                    BillingResponseCode.OK -> {
                        UserEventLog.iapLog("[4][OK(${billingResult.responseCode})] retry($retryCount) ".plus(data).plus(" / ").plus(purchase))
                        LocalDBManager.getInstance().updateBillingState(data.id, "CONSUME")
                            .doOnError {
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                            .subscribe()
                        Logger.tag(TAG).e("consumeAsync>>$outToken 성공!")
                        inAppPurchaseResultCallback(
                            BillingCallBackResult.CONSUME_SUCCESS,
                            requestData = data.copy(
                                purchaseToken = purchase.purchaseToken,
                                orderId = purchase.orderId
                            )
                        )
                    }
                    // ITEM_NOT_OWNED is not retried; the row is marked CONSUME_FAIL and the app
                    // gets CONSUME_ITEM_NOT_OWNED.
                    BillingResponseCode.ITEM_NOT_OWNED -> {
                        Logger.tag(TAG).e("consumeAsync>>$outToken ITEM_NOT_OWNED!")
                        UserEventLog.iapLog("[4][${billingResult.debugMessage}(${billingResult.responseCode})]".plus(data).plus(" / ").plus(purchase))
                        LocalDBManager.getInstance().updateBillingState(data.id, "CONSUME_FAIL")
                            .doOnError {
                                FirebaseCrashlytics.getInstance().recordException(it)
                            }
                            .subscribe()
                        inAppPurchaseResultCallback(
                            BillingCallBackResult.CONSUME_ITEM_NOT_OWNED,
                            requestData = data,
                            message = "consume 실패."
                        )
                    }
                    else -> {
                        Logger.tag(TAG).e("consumeAsync>>$outToken 실패!")
                        // Retries at once with no delay, each one going through taskExecute again,
                        // which may reconnect the client.
                        if (retryCount > 0) { //재시도
                            consumeAsync(purchase, data, retryCount - 1)
                        } else {
                            UserEventLog.iapLog("[4][${billingResult.debugMessage}(${billingResult.responseCode})]".plus(data).plus(" / ").plus(purchase))
                            // Reached only when retryCount is 0, so the logged retry value here is
                            // always 0.
                            LocalDBManager.getInstance().updateBillingState(data.id, "CONSUME_FAIL")
                                .doOnError {
                                    FirebaseCrashlytics.getInstance().recordException(it)
                                }
                                .subscribe()
                            FirebaseCrashlytics.getInstance().log("IapConsumeFail > ${billingResult.debugMessage}(${billingResult.responseCode}) retry($retryCount) / request=[$data] / purchase=[$purchase]")
                            FirebaseCrashlytics.getInstance().recordException(IapConsumeFail("${billingResult.debugMessage}(${billingResult.responseCode}) retry($retryCount)"))
                            inAppPurchaseResultCallback(
                                BillingCallBackResult.FAIL,
                                requestData = data,
                                message = "consume 실패."
                            )
                        }
                    }
                }
            }
            // Runs only after taskExecute has a ready client; the listener above receives the
            // result.
            it.consumeAsync(consumeParams, listener)
        }
    }

    private fun inAppPurchaseResultCallback(
        result: BillingCallBackResult,
        requestData: RequestData? = null,
        message: String? = null
    ) {
        // The callback set at this moment is used; with no callback the result is dropped.
        callback?.let { callbacktry ->
            Single.fromCallable {
                callbacktry.inAppPurchaseResult(result, requestData, message)
            }.subscribeOn(WebtoonScheduler.getInstance().ui()).doOnError {
                FirebaseCrashlytics.getInstance().recordException(it)
            }.subscribe()
        }
    }

    // 결제창/소비/정보 가져올때 billingClient 를 먼저 호출해서 연결상태에 따라서 동작하는데 사용.
    private fun taskExecute(task: ((client: BillingClient) -> Unit)?) {
        // When no client exists and no activity is set, getBillingClient returns null and the task
        // is silently dropped.
        getBillingClient()?.let { client ->
            if (client.isReady) {
                task?.invoke(client)
            } else {
                // Each connection attempt gets a new listener holding the same task, so a retry
                // re-runs exactly this task.
                val billingClientStateListener = object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        UserEventLog.iapLog("[onBillingServiceDisconnected]")
                        Logger.tag(TAG).e("onBillingServiceDisconnected .. ($reTryCount)")
                        // After a disconnect the task is retried while the shared counter stays
                        // below 3; past that it is dropped without an IAPError event.
                        reTryCount++
                        if (reTryCount < 3) {
                            taskExecute(task)            // 연결 재시도
                        }
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        UserEventLog.iapLog("[onBillingSetupFinished]${billingResult.debugMessage}(${billingResult.responseCode})")
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            Logger.tag(TAG).e("onBillingSetupFinished .. ok")
                            // The billing client is ready. You can query purchases here.
                            reTryCount = 0
                            // The task runs only once setup succeeded, so calls such as
                            // consumeAsync never reach an unconnected client.
                            task?.invoke(client)
                        } else {
                            Logger.tag(TAG).e("onBillingSetupFinished .. error($reTryCount) / ${billingResult.debugMessage} / ${billingResult.responseCode}")
                            // From a counter of 0, setup fails at 1 and 2 and retries, then fails
                            // at 3 and posts IAPError, so three attempts in all.
                            reTryCount++
                            if (reTryCount < 3) {
                                taskExecute(task)            // 연결 재시도
                            } else {
                                // Posted on the event bus with the client's debug message so the
                                // app can show a billing error.
                                EventBus.post(KWEvent.IAPError(billingResult.debugMessage))
                            }
                        }
                    }
                }
                // Setup results come back through the listener above, which either runs the task
                // or retries.
                client.startConnection(billingClientStateListener)
            }
        }
    }

    //billingClient 가 없으면 현재 Activity 로 생성
    private fun getBillingClient(): BillingClient? {
        // The client is built once, with pending purchases enabled for one-time products and
        // purchasesUpdatedListener attached.
        return if (billingClient == null) {
            // The current activity is the builder's context; with no activity the result is null
            // and callers skip their task.
            currentActivity?.let { currentActivity ->
                billingClient =
                    BillingClient.newBuilder(currentActivity)
                        .enablePendingPurchases(
                            PendingPurchasesParams.newBuilder()
                                .enableOneTimeProducts()
                                .build()
                        )
                        .setListener(purchasesUpdatedListener).build()
                billingClient
            }
        } else {
            billingClient
        }
    }

}
