package com.obnevik.kakaowebtoon.app.specialgift

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every line gets "\n" appended, so CRLF becomes LF and the result always ends with a newline.
 */
fun readHTMLFromUTF8File(inputStream: InputStream): String {
    try {
        val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
        var line = reader.readLine()
        val builder = StringBuilder()
        while (line != null) { // 파일 끝까지 읽기
            builder.append(line)
            builder.append("\n")
            line = reader.readLine()
        }
        return builder.toString()
    } catch (e: Exception) {
        throw RuntimeException("Can't parse HTML file.")
    } finally {
        inputStream.close()
    }
}
