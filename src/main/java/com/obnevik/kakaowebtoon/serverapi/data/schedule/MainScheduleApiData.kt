/*
 * Plain data holders for a schedule response. Every property has a default, so any value the
 * response leaves out stays null, false or 0 rather than failing. Cards are reached through card
 * groups, which hang either straight off the top object or off each of its sections. Each card
 * carries a content object, which may hold an anchor clip, and an additional object of flags. The
 * single top-level advertisement uses the shared common type, while the advertisements list uses
 * the nested type declared here.
 */
package com.obnevik.kakaowebtoon.serverapi.data.schedule

import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement as CommonAdvertisement
import com.obnevik.kakaowebtoon.serverapi.data.common.Attribute
import com.obnevik.kakaowebtoon.serverapi.data.common.ExceptionComponent
import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

/**
 * Card groups can arrive here directly or inside sections, and both lists default to null, so a
 * reader has to check each one before walking down to cards.
 */
data class MainScheduleApiData(
    val id : String? = null
    , val title : String? = null
    , val module : String? = null
    , val placement : String? = null
    , val tag : String? = null
    , val cardGroups : ArrayList<CardGroup>? = null
    , val advertisement : CommonAdvertisement? = null
    , val sections : ArrayList<Section>? = null
    , val advertisements : ArrayList<Advertisement>? = null
) {

    /**
     * A weekday page (section/v4/pages/...-weekdays) answers one section a day, each with its card
     * groups, and the page's advertisements beside them.
     */
    data class Section(
        val id : String? = null
        , val title : String? = null
        , val placement : String? = null
        , val cardGroups : ArrayList<CardGroup>? = null
    )

    /**
     * An advertisement of a weekday page; its placement says which day it belongs to.
     */
    data class Advertisement(
        val id: String? = null,
        val module: String? = null,
        val placement: String? = null,
        val moment: Boolean = false,
        val attribute: Attribute? = null,
        val exceptionComponent: ExceptionComponent? = null,
    )

    /**
     * 카드 그룹 데이터
     */
    data class CardGroup(
        val cards : ArrayList<Card>? = null
    )

    /**
     * 카드 데이터
     */
    data class Card(
        val id : String? = null
        , val key : String? = null
        , val content : Content? = null
        , val additional : Additional? = null
    )

    /**
     * 카드 부가 데이터
     */
    data class Additional(
        val anchor: Boolean = false
        , val mediaType: String? = null
        , val up: Boolean = false
        , val adult: Boolean = false
        , val new: Boolean = false
        , val rest: Boolean = false
        , val label: String? = null
    )

    /**
     * Every image or animation value is a nullable string, and the id is a nullable Long. The
     * title image height defaults to 0, so a missing height reads the same as a height of 0.
     */
    data class Content(
        val id : Long? = null
        , val title : String? = null
        , val featuredCharacterImageA : String? = null
        , val featuredCharacterImageB : String? = null
        , val titleImageA : String? = null
        , val titleImageAHeight : Int = 0
        , val titleImageB : String? = null
        , val backgroundImage : String? = null
        , val lookThroughImage : String? = null
        , val badges : ArrayList<Badge>? = null
        , val authors : ArrayList<Author>? = null
        , val anchorClip : AnchorClip? = null
        , val featuredCharacterAnimation : String? = null
        , val featuredCharacterAnimationFirstFrame : String? = null
        , val featuredCharacterAnimationLastFrame : String? = null
        , val backgroundColor : String? = null
    )

    /**
     * Each of the three values is nullable on its own, so a clip URL can be present without either
     * frame, and the reverse.
     */
    data class AnchorClip(
        val clipFirstFrame: String? = null,
        val clipLastFrame: String? = null,
        val clipUrl: String? = null
    )
}
