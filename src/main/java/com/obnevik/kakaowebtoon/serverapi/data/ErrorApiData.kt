/*
 * Holds a server error body: a nullable list of error entries, each with code, type, message,
 * result code and an optional notice to show the user.
 */
package com.obnevik.kakaowebtoon.serverapi.data

import com.google.gson.annotations.SerializedName

data class ErrorApiData(
    val errors:List<ErrorInfo> ?= null
) {

    data class ErrorInfo(
        @SerializedName(value = "code", alternate = ["errorCode"])
        val errorCode:Int = 0,
        val errorType: String ?= null,
        val errorMessage: String ?= null,
        val resultCode:String ?= null,
        val notice: ErrorNotice ?= null,
    )

    data class ErrorNotice(
        val title:String?,
        val subTitle:String?,
        val content:String?,
        val buttonTitle:String?,
    )
}
