package com.obnevik.kakaowebtoon.serverapi.data.comment

import java.util.ArrayList

/**
 * Data class returned by comment related api
 */
data class CommentApiData(
    val parentComment: Comment? = null,
    val commentList: ArrayList<Comment>? = null, // 댓글 리스트
    val created: Boolean = false, // 댓글 생성 여부
    val banInfo: BanInfo? = null, // 제재 정보
) {
    /**
     * Every field has a default, so a Comment can be built with no arguments. The counts default
     * to 0 but stay nullable, so callers must still handle null.
     */
    data class Comment(
        val id: Long = 0, // comment id
        val relationType: String? = "EPISODE", // 댓글을 생성한 컨텐츠 구분
        val parentCommentId: Long? = 0, // 부모댓글 id
        val best: Boolean = false,  // best 댓글 여부
        val writer: String? = null, // 댓글 작성자 이름
        val text: String? = null,   // 댓글 내용
        val episodeTitle: String? = null, // 댓글의 에피소드 제목
        val type: String? = null,   // 댓글 타입 ( TEMPORARY / AUTHOR_MESSAGE 등 )
        val spoiling: Boolean = false,  // 스포일러 여부
        val createdDateTime: String? = null,    // 작성 시간
        val likeCount: Int? = 0,    // 좋아요 수
        val dislikeCount: Int? = 0,   // 싫어요 수
        val replyCount: Int? = 0, // 대댓글 수
        val my: My? = null,   // 피드백 및 내 댓글 여부
        val withdraw: Boolean = false, // 탈퇴 여부
        val block: Boolean = false, // 차단 댓글 여부
        val writerUserId: String? = null, // 작성자의 user id
    ) {
        /**
         * The literal is compared first, so a null type gives false instead of throwing. type
         * holds one value, so a comment is never both an author message and temporary.
         */
        val isAuthorMessage: Boolean
            get() = "AUTHOR_MESSAGE" == type
        val isTemporary: Boolean
            get() = "TEMPORARY" == type
    }

    data class My(
        val feedback: String? = null, //  피드백
        val mine: Boolean = false   // 댓글 작성자 여부
    )

    data class Meta(
        val sort: String? = "-LIKE",  // 정렬 기준
        val pagination: Pagination? = null,
    )

    data class Pagination(
        val offset: Int? = 0,
        val limit: Int? = 0,
        val totalCount: Int? = 0,
        val last: Boolean = false,
    )

    data class BanInfo (
        val bannedFromDateTime: String? = null,
        val bannedToDateTime: String? = null,
        val permanentBan: Boolean = false   // 영구 제재 여부
    )
}
