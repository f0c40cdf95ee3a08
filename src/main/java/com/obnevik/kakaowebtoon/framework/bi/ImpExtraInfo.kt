/*
 * Holds one optional impression option string, null unless supplied.
 */
package com.obnevik.kakaowebtoon.framework.bi

data class ImpExtraInfo(
        val imp_opt: String? = null
)
