package com.obnevik.kakaowebtoon.framework.constants

/**
 * errorCode and httpsCode default to 0, and many entries share one pair, such as (0, 409) or (0,
 * 404), so neither value identifies an entry by itself. errorType is set on only a few entries.
 */
enum class ErrorConstants(val errorCode:Int = 0, val httpsCode:Int = 0, val errorType: String? = null) {
    // 닉네임 변경 관련 에러 START
    EMPTY_NICKNAME(2001, 400),
    /**
     * The nickname errors all answer 400 and differ only by errorCode, 2001 to 2005.
     */
    INVALID_NICKNAME_LENGTH(2002, 400),
    UNSUPPORTED_NICKNAME_CHARACTER(2003, 400),
    BANNED_NICKNAME(2004, 400),
    ALREADY_REGISTERED_BANNED_NICKNAME(2005, 400),
    // 닉네임 변경 관련 에러 END

    DEVICE_DELETE_LIMIT(6001, 403),
    /**
     * 6002 and 6003 share 403, so only errorCode separates the cannot-remove case from the
     * can-remove case.
     */
    DEVICE_REGISTER_LIMIT_CANT_REMOVE_DEVICE(6002, 403),
    DEVICE_REGISTER_LIMIT_CAN_REMOVE_DEVICE(6003, 403),
    /**
     * Unlike its neighbours, this entry uses the HTTP status 400 as its errorCode too.
     */
    BAD_REQUEST(400, 400),
    DEVICE_LOGIN_LIMIT(6004, 403),
    INVALID_SIGNATURE_KEY(6005, 403),

    // 선물함 티켓 수령
    GIFTBOX_TICKET_ALREADY_RECEIVED(0, 409),
    // 홈 강제 이벤트 유저 특전 수령
    CONTENT_HOME_GIFT_ALREADY_RECEIVED(0, 409),
    // 선물함 티켓 수령 기간 만료
    GIFTBOX_TICKET_NOT_AVAILABLE_PERIOD(0, 404),
    // 홈 강제 이벤트 유저 특전 수령 기간 만료
    CONTENT_HOME_GIFT_NOT_AVAILABLE_PERIOD(0, 404),
    // 웰컴팩 구매시 신규 유저가 아닌 경우
    NOT_NEW_USER(0, 406),
    // 동일한 쿠폰 코드 이미 등록
    SAME_TYPE_COUPON(0, 409),
    // 이미 사용한 코드
    ALREADY_USED_CODE(0, 409),
    // 올바르지 않은 쿠폰 코드
    INVALID_COUPON(0, 404),
    // 내부 에러로 인해 처리 실패
    INVALID(0, 500),
    // 쿠폰 코드 사용 기간 아님
    COUPON_CODE_NOT_AVAILABLE_PERIOD(0, 404),
    // 선착순 마감
    PREPARED_QUANTITY_EXHAUSTED(0, 410),
    // Alpha only(운영서버 노출X, 노출O)
    NOT_ALLOWED(0, 405, "NOT_ALLOWED"),
    // 잘못된 언어의 쿠폰
    COUPON_DIFFERENT_LANGUAGE(0,0,"COUPON_DIFFERENT_LANGUAGE"),
    // 사용 가능한 충전권이 없는 경우
    NOT_ENOUGH_EVENT_CASH(0,503),

    // [선물함] 이미 처리된 선물
    DUPLICATE_REQUEST(0,400),
    // [선물함] 선물 수령 가능 기간이 아님
    PRESENT_NOT_AVAILABLE_PERIOD(0,404),
    // [선물함] 이미 입력된 수령 정보 수정 불가
    PRESENT_INFO_TO_RECEIVE_ALREADY_INPUT(0,409),

    // [럭키드로우] 이미 응모 한 경우
    LUCKY_DRAW_ALREADY_PLAY(0,409),
    // [럭키드로우] 응모 가능 기간 아닌 경우
    LUCKY_DRAW_NOT_AVAILABLE_PERIOD(0,404),
    // [럭키드로우] 응모 불가능함
    NOT_AVAILABLE_LUCKY_DRAW(0,404),

    /**
     * This has the same (0, 406) pair as NOT_NEW_USER and NOT_AVAILABLE_EVENT.
     * COUPON_DIFFERENT_LANGUAGE is the one that carries an errorType instead.
     */
    DIFFERENT_LANGUAGE(0, 406),

    /**
     * COMMENT
     * */
     // 이미 신고 접수가 완료됨 (이미 신고한 댓글)
    COMMENT_REPORT_ALREADY_REPORT(0, 400),
    // 최소 글자 수 미달성
    COMMENT_CREATE_TOO_SHORT_REQUEST(0,400),
    // 삭제된 댓글
    COMMENT_DELETED(0, 404),
    // 댓글이 존재하지 않음
    COMMENT_NOT_FOUND(0, 405),
    // 운영자에 의해 글이 가려져 있는 상태에서, 수정/삭제/좋아요/신고 등의 접근 시도
    COMMENT_TEMPORARY_ACTION(0, 403),
    // 차단되지 않은 사용자의 차단 해제 시도
    COMMENT_BLOCK_NOT_BLOCK(0, 400),
    //  이미 차단 // 400
    COMMENT_BLOCK_ALREADY_BLOCK(0, 400),

    /**
    * UNIVERSAL EVENT START
     */
    // 유니버셜 이벤트 공통 에러
    UNIVERSAL_EVENT_BAD_REQUEST(20001, 400),
    // 유니버셜 이벤트 결제 정보 없음
    UNIVERSAL_EVENT_INVALID_PAYMENT(60001, 400),
    // 유니버셜 이벤트 결제 실패
    UNIVERSAL_EVENT_PAYMENT_FAILURE(60002,400),
    // 유니버셜 이벤트 청구 실패
    UNIVERSAL_EVENT_BILLING_FAILURE(60003,400),
    // 유니버셜 이벤트 중복 청구 요청 에러
    UNIVERSAL_EVENT_DUPLICATED_BILLING_REQUEST(60004,400),
    // 유니버셜 이벤트 요청 가능한 날짜 및 시간대 아님
    UNIVERSAL_EVENT_NOT_AVAILABLE_CAMPAIGN(30001, 404),
    // 유니버셜 이벤트 내부 서버 에러
    UNIVERSAL_EVENT_SERVER_ERROR(50001, 400),
    // 유니버셜 이벤트 유효하지 않은 토큰
    UNIVERSAL_EVENT_INVALID_TOKEN(10001, 401),
    // 유니버셜 이벤트 접속하고자 하는 이벤트 페이지 없음
    UNIVERSAL_EVENT_NOT_AVAILABLE_EVENT_PAGE(40001, 404),
    // 유니버셜 이벤트 내부 서버
    INTERNAL_SERVER_ERROR(70001, 500),
    /**
     * UNIVERSAL EVENT END
     */

    // 이벤트 신청 가능한 기간이 아닌 경우 (이벤트 시작 / 완료)
    NOT_AVAILABLE_EVENT(0, 406),
    // 이벤트 신청은 가능하지만 참여가능 수량을 초과한 경우
    EXPIRED_EVENT(0, 410),

    // 서비스 점검 시 발생
    SERVICE_MAINTENANCE(0, 503),

    /**
     * 자신이 걸어 놓은 URL 만 접근하도록 되어 있는데 여기서 실패하면 발생되는 에러
     */
    INTERNAL_API_CALL_FAIL(0, 503),

    /**
    * 기본적으로 401 Unauthorized 까지 아래로 추가
     */

    // 로그인이 필요한 경우 (로그인 화면으로 유도)
    LOGIN_REQUIRED(0, 401),
    // 등록되지 않은 기기 차단 : 에러코드(403)와 동일
    UNKNOWN_DEVICE(0, 403),

    /**
     * [사용자 검증 관련]
     * 아래 에러르 발생시 사용자 검증 필요 : 에러코드(403)와 동일
     *
     * 사용자 검증이 필요한 경우
     * 1. 비성인인데 19세 이상 컨텐츠 접근시
     * 2. 성인 검증 사용자가 19세 이상이 아닌 경우
     * 3. 접속 IP가 한국이 아닐 때
     * 4. KT 통신사
     * 5. 알파 사용자
     * 6. USE_STORE_AUTH_AGREE = Y 인데 스토어 인증 사용자 아닌 경우
     */
    USER_VERIFICATION_REQUIRED(0, 403),

    /**
     * [연령 등급]
     * 아래 에러를 받는 경우 연령 등급에 맞지 않은 컨텐츠를 접근하는 경우로 콤보 UI를 노출.
     *  예) 12 미만인데 12세 이상 컨텐츠 접근 시
     *
     * 해당 에러 발생 시 멤버 정보(/member API)를 호출 해야 한다
     */
    UNDER_AGE_GRADE(0, 403),

    /**
     * This shares (0, 403) with UNKNOWN_DEVICE, USER_VERIFICATION_REQUIRED and UNDER_AGE_GRADE.
     */
    NO_LICENSE(0, 403),

    NOT_FOUND(0, 404),

    /**
     * [멤버 디바이스 체크]
     * 아래 에러를 받는 경우 /member API를 다시 호출 해야 한다
     */
    MEMBER_DEVICE_CHECK_FAILURE(500, 0),

    /**
     * [컨텐츠 서비스 정책에 의해 제공 불가능한 컨텐츠]
     */
    NOT_AVAILABLE_CONTENT(0, 400, "NOT_AVAILABLE_CONTENT"),
    /**
     * These share (0, 400) with NOT_AVAILABLE_CONTENT, so errorType, spelled like the entry name,
     * is the only field that sets the three apart. Renaming an entry leaves its errorType string
     * unchanged.
     */
    PROHIBITED_CONTENT(0, 400, "PROHIBITED_CONTENT"),
    PROHIBITED_EPISODE(0, 400, "PROHIBITED_EPISODE"),
}
