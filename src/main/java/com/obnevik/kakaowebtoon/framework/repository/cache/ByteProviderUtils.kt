/*
 * Wraps a string, stream, JSON object or file in a ByteProvider whose writeTo waits to copy until
 * a caller supplies the output stream. Each create keeps a reference to its source and passes it
 * to the matching IOUtils.copy overload.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache

import com.google.gson.JsonObject

import java.io.File
import java.io.InputStream
import java.io.OutputStream

object ByteProviderUtils {
    fun create(str: String): ByteProvider {
        return object : ByteProvider {
            override fun writeTo(os: OutputStream) {
                IOUtils.copy(str, os)
            }
        }
    }

    /**
     * The stream is read only when writeTo runs, so a second call may find it already drained.
     */
    fun create(inputStream: InputStream): ByteProvider {
        return object : ByteProvider {
            override fun writeTo(os: OutputStream) {
                IOUtils.copy(inputStream, os)
            }
        }
    }

    fun create(jsonObject: JsonObject): ByteProvider {
        return object : ByteProvider {
            override fun writeTo(os: OutputStream) {
                IOUtils.copy(jsonObject, os)
            }
        }
    }

    fun create(file: File): ByteProvider {
        return object : ByteProvider {
            override fun writeTo(os: OutputStream) {
                IOUtils.copy(file, os)
            }
        }
    }
}
