/*
 * Returns the response unchanged unless its status code is 500, which throws a WebtoonException
 * instead; codes such as 404 pass through.
 */
package com.obnevik.kakaowebtoon.serverapi

import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import retrofit2.Response

private object ResponseStatusValidator : ((Response<*>) -> Response<*>) {
    override fun invoke(response: Response<*>): Response<*> {
        if (response.code() == 500) {
            throw WebtoonException(500, "InternalServerError")
        }
        return response
    }
}
