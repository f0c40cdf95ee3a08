/*
 * Supplies the Gson for the temporary cache of purchased-list rows, so MyPurchasedViewData
 * subclasses and their badge lists are written and read back as their concrete types.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MyPurchasedCacheDataSource : TemporaryCacheDataSource<MyPurchasedViewData>(MyPurchasedViewData::class.java) {

    // 사용중인 gson (sealed class대응을 위한 adapter 적용)
    override fun createGson(): Gson {
        // Gson matches these adapters by exact type: BadgeType.Adult values get their own adapter,
        // values declared as BadgeType use the inner sealed-class adapter, and the cache's data
        // type uses the sealed-class adapter.
        return GsonBuilder()
            .registerTypeAdapter(
                BadgeType.Adult::class.java,
                AdultBadgeTypeAdapter()
            )
            .registerTypeAdapter(
                object : TypeToken<BadgeType>() {}.type,
                InnerSealedClassTypeAdapter<Any>()
            )
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<Any>())
            .create()
    }

}
