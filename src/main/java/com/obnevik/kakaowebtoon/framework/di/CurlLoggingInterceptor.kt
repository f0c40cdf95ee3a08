package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.log.Logger

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request of the default client as a curl command line (method, headers, body), then
 * passes it on unchanged. The Logger prints only when logging is set up as enabled.
 */
class CurlLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        for ((name, value) in request.headers) {
            curl.append(" -H \"").append(name).append(": ").append(value).append('"')
        }
        request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            curl.append(" -d '").append(buffer.readUtf8()).append('\'')
        }
        curl.append(" \"").append(request.url).append('"')
        Logger.debug("%s", curl.toString())
        return chain.proceed(request)
    }
}
