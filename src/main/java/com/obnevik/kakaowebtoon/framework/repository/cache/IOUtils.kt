package com.obnevik.kakaowebtoon.framework.repository.cache

import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter

/**
 * Copies a source into an output stream. The output stream is left open for its owner; a given
 * input stream is closed once copied.
 */
object IOUtils {
    fun copy(str: String, os: OutputStream) {
        os.write(str.toByteArray(Charsets.UTF_8))
        os.flush()
    }

    fun copy(inputStream: InputStream, os: OutputStream) {
        inputStream.use { it.copyTo(os) }
        os.flush()
    }

    fun copy(jsonObject: JsonObject, os: OutputStream) {
        val writer = OutputStreamWriter(os, Charsets.UTF_8)
        writer.write(jsonObject.toString())
        writer.flush()
    }

    fun copy(file: File, os: OutputStream) {
        copy(FileInputStream(file), os)
    }
}
