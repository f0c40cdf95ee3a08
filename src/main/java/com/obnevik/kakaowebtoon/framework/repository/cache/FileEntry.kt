/*
 * Pairs a cache key with its file; each read of inputStream opens a new buffered stream that the
 * caller must close.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

data class FileEntry(val key: String, val file: File) {
    val inputStream: InputStream
        get() {
            return BufferedInputStream(FileInputStream(file))
        }
}
