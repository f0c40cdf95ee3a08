/*
 * Registers a broadcast receiver with an explicit export flag on Android 13 and later, and falls
 * back to the flagless call on older versions.
 */
@file:JvmName("ContextExtKt")

package com.obnevik.kakaowebtoon.util

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

@SuppressLint("UnspecifiedRegisterReceiverFlag")
fun Context.registerReceiverCompat(receiver: BroadcastReceiver?, filter: IntentFilter, exported: Boolean = false) {
    // RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED exist only from API 33 (TIRAMISU).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(
            receiver,
            filter,
            if (exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
        )
    } else {
        registerReceiver(receiver, filter)
    }
}
