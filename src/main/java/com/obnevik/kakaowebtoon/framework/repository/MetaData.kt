/*
 * Marks meta models, fixing their data source key and adding a no-more-data flag.
 */
package com.obnevik.kakaowebtoon.framework.repository

interface MetaData : Model {
    override val dataSourceKey: String
        get() = "model:meta"
    val noMoreData: Boolean
}
