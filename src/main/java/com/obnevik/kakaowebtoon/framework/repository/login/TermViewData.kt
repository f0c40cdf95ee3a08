/*
 * Models the rows of a terms-agreement list as three kinds of view holder data: a title row, one
 * row per term, and a footer. Each kind passes its view holder type through the constructor and
 * supplies a dataSourceKey that names the row. Title and term rows also build a payload hash from
 * a few chosen fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.login

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import org.apache.commons.lang.builder.HashCodeBuilder

sealed class TermViewData(override val viewHolderType: TermViewHolderType) : BaseViewHolderData<TermViewHolderType>() {

    data class TermTitle(
        val isSelectedAll: Boolean
    ) : TermViewData(TermViewHolderType.TITLE) {

        /**
         * The key is constant, so every title row shares the same key.
         */
        override val dataSourceKey: String get() {
            return "Title"
        }

        /**
         * Since dataSourceKey never changes, this hash varies only with isSelectedAll.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(isSelectedAll)
                .append(dataSourceKey)
                .hashCode()
        }
    }

    data class Term(
        val id: Int,
        val title: String? = null,
        val detailTitle: String? = null,
        val detailPath: String? = null,
        val messageKey: String? = null,
        val version: String? = null,
        val appOnly: Boolean = false,
        val ageCheck: Boolean = false,
        val minAge: Int = 15,
        val required: Boolean = false,
        val isSelected: Boolean = false,
        val isLast: Boolean = false,
        val birthDate: Long? = null,
        val isCanceledBirthDate: Boolean = false
    ) : TermViewData(TermViewHolderType.TERM) {

        override val dataSourceKey: String get() {
            // The T prefix keeps keys apart from the other kinds, so id 3 gives "T3" while a
            // footer with id 3 gives "Footer3".
            return "T$id"
        }

        /**
         * Only selection, id and birth date feed the hash, so changing title, version or any other
         * field leaves it unchanged.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(isSelected)
                .append(id)
                .append(birthDate)
                .hashCode()
        }
    }

    data class TermFooter(val id: Int = 0) : TermViewData(TermViewHolderType.FOOTER) {

        override val dataSourceKey: String get() {
            return "Footer$id"
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any object that is not a TermViewData is never equal.
        if (other !is TermViewData) return false

        // Each subtype compares through its own data class equals
        return when (other) {
            is Term -> {
                other == this
            }
            is TermTitle -> {
                other == this
            }
            is TermFooter -> {
                other == this
            }
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is Term -> {
                hashCode()
            }
            is TermTitle -> {
                hashCode()
            }
            is TermFooter -> {
                hashCode()
            }
        }
    }
}
