/*
 * Maps each build variant to its CashFriends apply host; STAGE and QA share one host.
 */
package com.obnevik.kakaowebtoon.env.common

enum class CashFriendsApplyHostVariantType(val value: String) {
    RELEASE("https://apply.cashfriends.io"),
    STAGE("https://apply-qa.cashfriends.io"),
    QA("https://apply-qa.cashfriends.io"),
    SANDBOX("https://apply-dev.cashfriends.io"),
}
