/*
 * Builds and inspects ModelContainer values: an empty instance, an emptiness check that looks only
 * at viewDataList, a fallback for empty lists, and a typed split of a Model list.
 */
@file:JvmName("ModelContainerKt")

package com.obnevik.kakaowebtoon.framework.repository.coroutine

import com.obnevik.kakaowebtoon.framework.repository.MetaData
import com.obnevik.kakaowebtoon.framework.repository.Model
import com.obnevik.kakaowebtoon.framework.repository.ViewData

/**
 * Empty list with null metadata, so isEmpty returns true for it.
 */
fun emptyModelContainer(): ModelContainer =
        ModelContainer(
                emptyList(),
                null
        )

/**
 * ViewDataList empty 여부를 반환한다.
 */
fun ModelContainer.isEmpty(): Boolean =
        this.viewDataList.isEmpty()

/**
 * viewDataList 가 비어있는 경우 default 값으로 대체하여 반환한다.
 */
fun ModelContainer.ifViewDataEmpty(defaultValue: () -> ModelContainer): ModelContainer =
        if (this.viewDataList.isEmpty()) defaultValue() else this

/**
 * Keeps every VD in order and only the first MD, dropping other elements; e.g. [vd1, md1, vd2,
 * md2] gives ([vd1, vd2], md1), and with no MD the metadata is null.
 */
inline fun <reified VD: ViewData, reified MD: MetaData> List<Model>.toModelContainer(): ModelContainer =
        ModelContainer(
                this.filterIsInstance(VD::class.java),
                this.filterIsInstance(MD::class.java).firstOrNull()
        )
