package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData

interface EventClickHolder {
    fun pushOnClick(eventId: Long)

    fun nightPushOnClick(eventId: Long)

    /**
     * viewerId defaults to 0; clike has no default and must always be passed.
     */
    fun likeClick(viewerId: Long = 0, clike: Boolean)

    fun shareClick(shareUrl: String?)

    /**
     * Both comment actions default to category 0 and RelationType.EVENT, so callers on an event
     * page may omit them.
     */
    fun commentClick(categoryId: Long = 0, type: RelationType = RelationType.EVENT)

    fun commentWriteClick(categoryId: Long = 0, type: RelationType = RelationType.EVENT)

    /**
     * 클릭 대상 컨텐츠 종류에 따른 클릭 로직 처리.
     * @param contentId 컨텐츠 아이디
     * @param adult 성인 컨텐츠 여부
     * @param backgroundColor 컨텐츠 배경색
     */
    fun contentClick(contentId: Long = 0, adult: Boolean = false, backgroundColor: Int)

    /**
     * 키워드 클릭 처리
     * */
    fun onKeywordClick(keyword: String, contentId: Long)

    /**
     * ButtonContainer 내 버튼 클릭 액션 처리.
     * @param scheme 버튼 랜딩 링크
     * @param text 버튼 제목
     * @param isUnion 유니온 모듈일 경우 true
     */
    fun buttonModuleClick(scheme: String?, text: String?, isUnion: Boolean = false, adult: Boolean = false)

    /**
     * 퀴즈 정답제출 버튼 클릭
     * */
    fun sendQuizClick(quizAnswerContent: String, correct: Boolean, eventMissionData: EventMissionData, eventId: Long = 0, rewardType: EventViewData.RewardType? = null, rewardQuantity: Long = 0)

    fun attendanceClick(eventMissionData: EventMissionData, attendanceRoundId:Long)

    fun contentReservationClick(eventMissionData: EventMissionData, eventRoundId:Long)

    /** 출석 예약 버튼 클릭 **/
    fun attendanceReservationClick(eventMissionData: EventMissionData, eventRoundId:Long)

    fun showLoginPopup()

}
