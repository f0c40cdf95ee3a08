/*
 * Builds and sends the request that submits a filled-in reward form. The three parallel lists
 * become Form entries and are serialised into a JSON body along with the id and reward id, while
 * the present id is passed to postInfoToReceive outside the body.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.event.LotteryRewardApiData

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

import retrofit2.Response

internal class LotteryRewardPostFormResponse(
    private val key: List<String>,
    private val name: List<String>,
    private val value: List<String>,
    private val id: String,
    private val rewardId: String,
    private val presentId: String
) : () -> Single<Response<ApiResult<Void>>> {

    override fun invoke(): Single<Response<ApiResult<Void>>> {
        val api = KoinJavaComponent.get<MainGiftApi>(MainGiftApi::class.java)
        val jsonObject = JsonObject()
        val gson = KoinHelper.gson
        // The key list sets the number of forms. Names or values beyond its size are dropped, so
        // two keys with three names give two forms.
        val formList = mutableListOf<LotteryRewardApiData.Form>()
        // Names or values missing for a key are sent as empty strings.
        key.forEachIndexed { index, formKey ->
            formList.add(LotteryRewardApiData.Form(formKey, name.getOrElse(index) { "" }, value.getOrElse(index) { "" }))
        }
        // The body ends up as "forms", "id" and "rewardId", with the form list turned into a JSON
        // array by the shared Gson instance.
        jsonObject.add("forms", gson.toJsonTree(formList))
        jsonObject.addProperty("id", id)
        jsonObject.addProperty("rewardId", rewardId)

        return api.postInfoToReceive(jsonObject, presentId)
    }
}
