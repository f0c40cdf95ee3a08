/*
 * Passes install notifications straight to the CashFriendsApplyApi resolved from Koin, and exposes
 * one shared instance through a holder object.
 */
package com.obnevik.kakaowebtoon.framework.cash

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.serverapi.api.CashFriendsApplyApi
import com.obnevik.kakaowebtoon.serverapi.data.cash.CashFriendsApplyData
import io.reactivex.Single
import org.koin.java.KoinJavaComponent
import retrofit2.Response

class CashFriendsInteractor {
    /**
     * This is resolved when the object is constructed, so the Koin binding must exist before
     * instance is first read.
     */
    private val applyApi = KoinJavaComponent.get<CashFriendsApplyApi>(CashFriendsApplyApi::class.java)

    fun notifyInstalled(
        jsonObject: JsonObject
    ): Single<Response<CashFriendsApplyData>> {
        return applyApi.notifyInstalled(jsonObject)
    }

    private object Holder {
        val instance = CashFriendsInteractor()
    }

    companion object {
        /**
         * The first read creates Holder.instance, and later reads return that same object.
         */
        val instance: CashFriendsInteractor by lazy { Holder.instance }
    }
}
