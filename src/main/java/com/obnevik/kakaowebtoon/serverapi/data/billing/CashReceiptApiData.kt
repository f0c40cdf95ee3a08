/*
 * Receipt fields sit in a plain class, so instances compare by identity, not contents.
 */
package com.obnevik.kakaowebtoon.serverapi.data.billing

class CashReceiptApiData(
    val receipt_info_type: Int = 0,
    val receipt_info: String? = null,
    val receipt_price: Int = 0,
    val receipt_cancel_price: Int = 0,
    val issue_dt: String? = null,
)
