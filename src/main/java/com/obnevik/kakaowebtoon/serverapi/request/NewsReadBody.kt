/*
 * Request body that marks a news item read; SerializedName fixes the Gson JSON keys as userId and
 * id.
 */
package com.obnevik.kakaowebtoon.serverapi.request

import com.google.gson.annotations.SerializedName

data class NewsReadBody(
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("id")
    val id: String? = null,
)
