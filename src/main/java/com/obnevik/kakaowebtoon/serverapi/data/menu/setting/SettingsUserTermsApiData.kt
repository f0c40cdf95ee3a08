/*
 * Holds one terms-of-use entry for the settings menu, with defaults on every field; flags like
 * required, appOnly and accepted are nullable strings, not booleans.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.setting

class SettingsUserTermsApiData (
    val termOfUseId: Int = 0,
    val termVersion: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val subTitleMessageKey: String? = null,
    val messageKey: String? = null,
    val required: String? = null,
    val appOnly: String? = null,
    val accepted: String? = null,
    val acceptedDt: String? = null,
    val userInteractionTitle: String? = null
)
