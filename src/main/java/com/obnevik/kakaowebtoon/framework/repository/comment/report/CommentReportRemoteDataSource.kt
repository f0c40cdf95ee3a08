/*
 * Sends a comment report to the server through CommentApi and turns the reply into a Single of a
 * URL string. The request body is a JSON object built here with the report code and optional text.
 * ApiHelper checks the wrapped response, which is then moved to the computation scheduler. A
 * success yields the returned URL, and a failure becomes a WebtoonException error.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report

import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentReportApiData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class CommentReportRemoteDataSource : CommentReportRemoteDataSourceInterface {
    override fun reportComment(commentId: Long, reportCode: String?, text: String?): Single<String> = ApiHelper.checkResponse {
        (KoinHelper.getObj(CommentApi::class.java)).let { commentApi ->
            commentApi.reportComment(commentId, JsonObject().apply {
                try {
                    // Gson stores a null reportCode or text as a JSON null value rather than
                    // dropping the key.
                    addProperty("reportType", reportCode)
                    addProperty("text", text)
                } catch (e: JsonIOException) {
                    e.printStackTrace()
                }
            })
        }
    }.observeOn(WebtoonScheduler.getInstance().computation()).flatMap { response ->
        when (response) {
            is ApiResponse.ApiSuccess -> {
                // A null result or a null url both give an empty string, so subscribers never
                // receive null.
                val data = response.result as CommentReportApiData?
                Single.just<String>(data?.url ?: "")
            }
            is ApiResponse.ApiFailure -> Single.error(
                WebtoonException(
                    response.errorCode,
                    response.errorType,
                    response.errorMessage
                )
            )
        }
    }
}
