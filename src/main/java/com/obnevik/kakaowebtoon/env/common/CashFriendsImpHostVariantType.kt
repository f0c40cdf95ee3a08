/*
 * Maps each build variant to its CashFriends imp host; STAGE, QA and SANDBOX share the QA host.
 */
package com.obnevik.kakaowebtoon.env.common

enum class CashFriendsImpHostVariantType (val value: String) {
    RELEASE("https://imp.cashfriends.io"),
    STAGE("https://imp-qa.cashfriends.io"),
    QA("https://imp-qa.cashfriends.io"),
    SANDBOX("https://imp-qa.cashfriends.io"),
    DEV("https://imp-dev.cashfriends.io"),
}
