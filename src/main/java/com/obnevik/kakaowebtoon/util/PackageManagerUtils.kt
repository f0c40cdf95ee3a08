package com.obnevik.kakaowebtoon.util

import android.content.Context
import android.os.Build

object PackageManagerUtils {

    /**
     * The package that installed packageName (for example the store's), or null when unknown.
     */
    fun getInstallSource(context: Context, packageName: String): String? = runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(packageName)
        }
    }.getOrNull()
}
