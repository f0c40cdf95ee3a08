/*
 * Base of the alive list items; each subclass fixes its own view holder type.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.alive

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

sealed class ViewerAliveViewData(
        override val viewHolderType: ViewerAliveViewHolderType): BaseViewHolderData<ViewerAliveViewHolderType>()
