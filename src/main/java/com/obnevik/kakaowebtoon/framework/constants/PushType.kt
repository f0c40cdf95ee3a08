/*
 * Lists the push kinds: a rejected notification and several system notification styles.
 */
package com.obnevik.kakaowebtoon.framework.constants

enum class PushType{
    NOTIFICATION_REJECT,
    SYSTEM_NOTIFICATION_TEXT,
    SYSTEM_NOTIFICATION_PICTURE,
    SYSTEM_NOTIFICATION_BIG_PICTURE,
    SYSTEM_NOTIFICATION_GIDAMOO,
    SYSTEM_NOTIFICATION_PROGRESS
}
