package com.obnevik.kakaowebtoon.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { hasPermission(context, it) }

    /**
     * A permission request's result: true when something was asked and all of it was granted.
     */
    fun verifyPermissions(results: Map<String, Boolean>): Boolean =
        results.isNotEmpty() && results.values.all { it }
}
