/*
 * Adds ban window strings and a nullable permanent-ban flag to an error code.
 */
package com.obnevik.kakaowebtoon.util.exception

open class CommentException(errorCode: Int, var bannedFrom: String?, var bannedTo: String?, isPermanentBan: Boolean = false, message: String? = null): WebtoonException(message) {
    var isPermanentBan: Boolean? = isPermanentBan

    /**
     * The message-only superclass constructor leaves errorCode at 0, so it is assigned here.
     */
    init {
        this.errorCode = errorCode
    }

    companion object {
        const val ERROR_CODE_FORBIDDEN = 403
    }
}
