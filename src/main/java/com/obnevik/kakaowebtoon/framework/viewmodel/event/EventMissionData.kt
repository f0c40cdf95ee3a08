/*
 * Builds event mission records for the event page out of nested data classes whose String fields
 * all default to null. Each make method is called on an existing instance but reads none of that
 * instance's fields. It returns a new EventMissionData built from several parts: an action name, a
 * fixed event_page section and page, and the region and main language from KWRegion. It also adds
 * the user id and token read from the LoginManager singleton at call time, and custom_props
 * carrying the click action plus numeric ids converted to strings.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.event

import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.login.LoginManager

/**
 * Every part is nullable with a null default, so an instance built with no arguments,
 * EventMissionData(), is enough to call the make methods on.
 */
data class EventMissionData(
    val action: Action? = null,
    val common: Common? = null,
    val custom: Custom? = null,
    val user_ex_account: UserExAccount? = null,
    val custom_props: CustomProps? = null
) {
    data class Action (
        val type: String? = null,
        val name: String? = null
    )
    data class Common (
        val section: String? = null,
        val page: String? = null
    )
    data class Custom (
        val region: String? = null,
        val user_language: String? = null
    )
    /**
     * Numbers are kept as strings, and each make method fills only the props its action needs,
     * leaving the rest null.
     */
    data class CustomProps (
        val user_action: String? = null,
        val content_id: String? = null,
        val episode_id: String? = null,
        val quest_campaign_id: String? = null,
        val is_first: String? = null,
        val attendance_num: String? = null,
        val answer: String? = null
    )

    data class UserExAccount (
        val user_id: String? = null,
        val auth_token: String? = null
    )

    /**
     * Example: attendanceNum 3 and questCampaignId 42 give attendance_num "3" and
     * quest_campaign_id "42" under the action name attendance_check.
     */
    fun makeAttendanceClick(attendanceNum:Int, questCampaignId:Long): EventMissionData{
        return EventMissionData(
            action = Action(type = "Event", name = "attendance_check"),
            common = Common(section = "event_page", page = "event_page"),
            custom = Custom(region = KWRegion.region, user_language = KWRegion.mainLanguage),
            user_ex_account = UserExAccount(user_id = LoginManager.getInstance().userId, auth_token = LoginManager.getInstance().token),
            custom_props = CustomProps(user_action = "click", quest_campaign_id = questCampaignId.toString(), attendance_num = attendanceNum.toString())
        )
    }

    /**
     * Same shape as the attendance click, but attendance_num is not set, so it stays null.
     */
    fun makeAttendanceReservation(questCampaignId:Long): EventMissionData{
        return EventMissionData(
            action = Action(type = "Event", name = "attendance_booking"),
            common = Common(section = "event_page", page = "event_page"),
            custom = Custom(region = KWRegion.region, user_language = KWRegion.mainLanguage),
            user_ex_account = UserExAccount(user_id = LoginManager.getInstance().userId, auth_token = LoginManager.getInstance().token),
            custom_props = CustomProps(user_action = "click", quest_campaign_id = questCampaignId.toString())
        )
    }
    /**
     * The only builder that sets content_id, alongside the campaign id.
     */
    fun makeContentReservation(contentId:Long, questCampaignId:Long): EventMissionData{
        return EventMissionData(
            action = Action(type = "Event", name = "content_booking"),
            common = Common(section = "event_page", page = "event_page"),
            custom = Custom(region = KWRegion.region, user_language = KWRegion.mainLanguage),
            user_ex_account = UserExAccount(user_id = LoginManager.getInstance().userId, auth_token = LoginManager.getInstance().token),
            custom_props = CustomProps(user_action = "click", content_id = contentId.toString(), quest_campaign_id = questCampaignId.toString())
        )
    }

    /**
     * Because answer has a default, this prop is never null here, unlike the props the other
     * builders leave unset.
     */
    fun makeQuiz(questCampaignId:Long, answer:String=""): EventMissionData{
        return EventMissionData(
            action = Action(type = "Event", name = "quiz_answer"),
            common = Common(section = "event_page", page = "event_page"),
            custom = Custom(region = KWRegion.region, user_language = KWRegion.mainLanguage),
            user_ex_account = UserExAccount(user_id = LoginManager.getInstance().userId, auth_token = LoginManager.getInstance().token),
            custom_props = CustomProps(user_action = "click", quest_campaign_id = questCampaignId.toString(), answer = answer)
        )
    }
}
