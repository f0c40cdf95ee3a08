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
     * @param autoPay( 뷰어 진입 시 적용 )
     * @param contentType 클릭 대상 컨텐츠 종류
     */
    fun contentClick(contentId: Long = 0, autoPay:Boolean = false, contentType: Int)

    /**
     * 키워드 클릭 처리
     * */
    fun onKeywordClick(keyword: String, contentId: Long)

    /**
     * ButtonContainer 내 버튼 클릭 액션 처리.
     * @param actionType 버튼 액션 타입
     * @param actionValue 버튼 액션 값
     * @param clickLog 클릭로그 처리가 필요할 경우 true
     */
    fun buttonModuleClick(actionType: String?, actionValue: String?, clickLog: Boolean = false, supportEventBus : Boolean = false)

    /**
     * 퀴즈 정답제출 버튼 클릭
     * */
    fun sendQuizClick(quizAnswerContent: String, imageQuiz: Boolean, eventMissionData: EventMissionData, quizCorrectCount:Long = 0, rewardType: EventViewData.RewardType? = null, rewardPoint:Long = 0)

    fun attendanceClick(eventMissionData: EventMissionData, attendanceRoundId:Long)

    fun contentReservationClick(eventMissionData: EventMissionData, eventRoundId:Long)

    /** 출석 예약 버튼 클릭 **/
    fun attendanceReservationClick(eventMissionData: EventMissionData, eventRoundId:Long)

    fun showLoginPopup()

}
