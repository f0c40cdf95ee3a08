/*
 * Describes guardian-consent term rows for a list. Term is the only subtype and carries a term's
 * texts, version and selection flags. It also supplies the row key and a payload hash to the base
 * view-holder data.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * 법정대리인 동의 term 정보
 */
sealed class GuardianTermViewData(private val type: GuardianTermViewHolderType) : BaseViewHolderData<GuardianTermViewHolderType>() {

    /**
     * Term을 표시하는 data
     */
    data class Term(val id: Int, val title: String? = null, val detailTitle: String? = null, val detailPath: String? = null,
                    val messageKey: String? = null, val version: String? = null, val appOnly: Boolean = false, val required: Boolean = false,
                    val isSelected: Boolean = false, val isCanceledBirthDate: Boolean = false)
        : GuardianTermViewData(GuardianTermViewHolderType.TERM) {

        /**
         * The key is the id with a GT prefix, so id 3 gives "GT3".
         */
        override val dataSourceKey: String get() = "GT$id"

        override fun getPayloadHash(): Int {
            // Only isSelected and id feed the hash, so toggling selection changes it while the key
            // stays the same.
            return HashCodeBuilder().append(isSelected).append(id).hashCode()
        }
    }

    override val viewHolderType get() = type

    /**
     * source key를 반환한다.
     */
    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        if (other is GuardianTermViewData) {
            return when (other) {
                is Term -> other == this
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return when (this) {
            is Term -> hashCode()
        }
    }
}
