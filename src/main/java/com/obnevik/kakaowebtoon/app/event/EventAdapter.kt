package com.obnevik.kakaowebtoon.app.event

import java.io.InputStream

fun readHTMLFromUTF8File(inputStream: InputStream): String {
    try {
        // Lines are re-joined with "\n", so "a\r\nb" becomes "a\nb\n"; the result always ends with
        // a newline unless the input is empty.
        inputStream.bufferedReader(charset("utf-8")).apply {
            var line = readLine()
            StringBuilder().also { builder ->
                while (line != null) {
                    builder.append(line).append("\n")
                    line = readLine()
                }
                return builder.toString()
            }
        }
    } catch (e: Exception) {
        // Any read failure surfaces as this RuntimeException; finally closes the stream on success
        // as well.
        throw RuntimeException("Can't parse HTML file.")
    } finally {
        inputStream.close()
    }
}
