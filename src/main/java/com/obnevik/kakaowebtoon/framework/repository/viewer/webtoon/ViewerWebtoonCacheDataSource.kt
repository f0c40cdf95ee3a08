/*
 * Adds a per-variant validity check and a Gson setup to a temporary cache of
 * ViewerWebtoonViewData. conditionCheck returns false when an Episode, EpisodeLink, EpisodePass or
 * EpisodeThumbUp breaks its rule, and true for every other variant. createGson registers adapters
 * so that the BadgeType sealed types and the cached sealed data type can be serialized.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class ViewerWebtoonCacheDataSource : TemporaryCacheDataSource<ViewerWebtoonViewData>(
    ViewerWebtoonViewData::class.java
) {

    override fun conditionCheck(viewData: ViewerWebtoonViewData): Boolean {
        if (viewData is ViewerWebtoonViewData.Episode) {
            viewData.run {
                // An episode outside its expiry date passes only if it is free.
                if (!isInExpireDate && !isFree) {
                    return false
                }
            }
        } else if (viewData is ViewerWebtoonViewData.EpisodeLink) {
            viewData.run {
                // A link that lacks either a next or a previous episode fails.
                if (!hasNextEpisode() || !hasPrevEpisode()) {
                    return false
                }
            }
        } else if (viewData is ViewerWebtoonViewData.EpisodePass) {
            viewData.run {
                // A pass must be in date or free, and must also have pass set.
                if ((!isInExpireDate && !isFree) || !pass) {
                    return false
                }
            }
        } else if (viewData is ViewerWebtoonViewData.EpisodeThumbUp) {
            viewData.run {
                // xor fails when myReviewLoad and the current login state disagree. For example,
                // data built with myReviewLoad true fails while the user is logged out.
                if (myReviewLoad xor LoginManager.getInstance().isLogin()) {
                    return false
                }
            }
        }

        return true
    }

    override fun createGson(): Gson {
        // The Adult subtype gets its own adapter alongside the general BadgeType adapter, and
        // cacheDataType.type is taken from the base class.
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<ViewData>())
            .create()
    }
}
