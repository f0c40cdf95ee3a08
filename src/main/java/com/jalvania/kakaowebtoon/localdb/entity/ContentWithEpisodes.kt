package com.jalvania.kakaowebtoon.localdb.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills episodes from the row whose content_id equals the embedded content's id.
 */
data class ContentWithEpisodes(
    @Embedded val content: DbContentReadHistory,

    // DbContent와 DbEpisode는 1:1 관계를 가지도록 설계가 되어있음
    // 하지만 에피소드 데이터가 없을 수 있기 때문에 DbEpisode? 로 설계가 필요함
    @Relation(parentColumn = "id", entityColumn = "content_id")
    val episodes: DbEpisodeLast? // @Relation으로 1:1 관계일 때만 null로 올 수 있음
)
