/*
 * Info row carrying the remaining ticket count under one fixed key.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

data class MyPurchasedDetailInfoViewData(
    val remainTicketCount: Int
) : MyPurchasedDetailViewData(MyPurchasedDetailViewHolderType.INFO, "my.purchased.detail.info")
