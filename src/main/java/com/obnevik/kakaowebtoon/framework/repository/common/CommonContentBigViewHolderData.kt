/*
 * Content view holder data that adds an optional subInfo text.
 */
package com.obnevik.kakaowebtoon.framework.repository.common

interface CommonContentBigViewHolderData : CommonContentViewHolderData {

    val subInfo: String?
}
