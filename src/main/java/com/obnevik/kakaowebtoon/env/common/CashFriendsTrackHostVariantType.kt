/*
 * Maps each build variant to its CashFriends track host; STAGE and QA share one host.
 */
package com.obnevik.kakaowebtoon.env.common

enum class CashFriendsTrackHostVariantType(val value: String) {
    RELEASE("https://track.cashfriends.io"),
    STAGE("https://track-qa.cashfriends.io"),
    QA("https://track-qa.cashfriends.io"),
    SANDBOX("https://track-dev.cashfriends.io"),
}
