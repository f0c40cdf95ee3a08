/*
 * Realm model for a history record of shown content, with every identifier and the lastUpdated
 * value nullable.
 */
package com.jalvania.kakaowebtoon.localdb.entity.realm

import io.realm.RealmObject

/**
 * Kept open because Realm subclasses model classes at runtime.
 */
open class ContentShowHistory : RealmObject() {
    var id: String? = null
    var contentId: Long? = null
    var episodeId: Long? = null
    var contentType: String? = null
    var contentTitle: String? = null
    var episodeTitle: String? = null
    var thumbnailUrl: String? = null
    var lastUpdated: Long? = null
    var isAdult: Boolean = false

    /**
     * Lists each field by name, so a new field must also be added here to appear.
     */
    override fun toString(): String {
        return "ContentShowHistory(id=$id, contentId=$contentId, episodeId=$episodeId, contentType=$contentType, contentTitle=$contentTitle, episodeTitle=$episodeTitle, thumbnailUrl=$thumbnailUrl, lastUpdated=$lastUpdated, isAdult=$isAdult)"
    }
}
