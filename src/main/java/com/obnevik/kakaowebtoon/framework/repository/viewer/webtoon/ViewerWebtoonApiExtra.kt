/*
 * Carries the parameters of a webtoon viewer API request; only episodeId is required, and each
 * other field defaults to an empty, zero, false or null value.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType

data class ViewerWebtoonApiExtra(
    val episodeId: Long,
    val type: String = "",
    val nonce: String = "",
    val timestamp: Long = 0L,
    val download: Boolean = false,
    val contentId: Long = 0L,
    val readAgain: Boolean? = null,
    val isFirstRequestInViewer: Boolean? = null,
    val ignoreConfirm: Boolean = false,
    val ticketType: ViewerTicketType? = null
)
