/*
 * Realm model for per-episode viewing history, holding the read position, total size, license flag
 * and end date alongside content and episode identifiers and titles.
 */
package com.jalvania.kakaowebtoon.localdb.entity.realm

import io.realm.RealmObject

open class EpisodeShowHistory : RealmObject() {
    var id: String? = null
    /**
     * The ids and lastUpdated default to zero instead of null, unlike the nullable fields in
     * ContentShowHistory.
     */
    var contentId: Long = 0
    var episodeId: Long = 0
    var contentType: String? = null
    var contentTitle: String? = null
    var episodeTitle: String? = null
    var thumbnailUrl: String? = null
    var position: Int = 0
    var lastUpdated: Long = 0
    var totalSize: Int = 0
    var isLicense: Boolean = false
    var endDate: String? = null
    var isAdult: Boolean = false

    /**
     * Lists each field by name, so new fields must be added here to appear.
     */
    override fun toString(): String {
        return "EpisodeShowHistory(id=$id, contentId=$contentId, episodeId=$episodeId, contentType=$contentType, contentTitle=$contentTitle, episodeTitle=$episodeTitle, thumbnailUrl=$thumbnailUrl, position=$position, lastUpdated=$lastUpdated, totalSize=$totalSize, isLicense=$isLicense, endDate=$endDate, isAdult=$isAdult)"
    }
}
