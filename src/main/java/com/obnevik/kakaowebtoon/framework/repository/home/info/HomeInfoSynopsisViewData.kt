/*
 * Holds the synopsis text and whether it is shown, under a fixed data source key.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import org.apache.commons.lang.builder.HashCodeBuilder

data class HomeInfoSynopsisViewData(
    val synopsis: String? = null,
    val showFlag: Boolean = false
) : HomeInfoViewData(HomeInfoHolderType.SYNOPSIS) {
    override val dataSourceKey: String
        get() = "home.info.synopsisId"

    /**
     * The hash covers both fields, so flipping only showFlag, as getDataByShowFlag does, yields a
     * different payload hash.
     */
    override fun getPayloadHash(): Int =
        HashCodeBuilder()
            .append(synopsis)
            .append(showFlag)
            .hashCode()
}
