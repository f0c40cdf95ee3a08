/*
 * Envelope read back from cache files; its property names match the JSON keys that are written.
 */
package com.obnevik.kakaowebtoon.framework.repository

import com.google.gson.JsonElement

data class FileTimestamp(val timestamp: Long, val data: JsonElement, val versionCode: Int, val isLogin: Boolean)
