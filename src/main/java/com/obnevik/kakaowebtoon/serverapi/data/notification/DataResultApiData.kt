/*
 * Holds one optional result string, which is null when no value is given.
 */
package com.obnevik.kakaowebtoon.serverapi.data.notification

data class DataResultApiData(
    val result : String? = null
)
