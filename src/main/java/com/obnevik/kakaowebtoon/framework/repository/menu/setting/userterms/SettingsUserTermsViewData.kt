/*
 * Models the rows of the user-terms settings list as a sealed pair of view data types: one header
 * row and one content row per term. Each subclass passes its holder type to the base constructor,
 * and supplies its own dataSourceKey as the item's identity. Content rows also give a payload hash
 * built only from the accepted flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import org.apache.commons.lang.builder.HashCodeBuilder

sealed class SettingsUserTermsViewData(
    private val type: SettingsUserTermsHolderType
) : BaseViewHolderData<SettingsUserTermsHolderType>() {

    abstract override val dataSourceKey: String

    /**
     * The type is fixed by the subclass constructor: HEADER for header rows, CONTENT for term
     * rows.
     */
    override val viewHolderType: SettingsUserTermsHolderType get() {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SettingsUserTermsViewData) return false
        // No else branch is needed because the sealed class has exactly these two subclasses.
        return when (other) {
            is SettingsUserTermsContentViewData -> other == this
            is SettingsUserTermsHeaderViewData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is SettingsUserTermsContentViewData -> hashCode()
            is SettingsUserTermsHeaderViewData -> hashCode()
        }
    }

    /**
     * Header
     */
    data class SettingsUserTermsHeaderViewData(
        val headerId: String = "setting.user.terms.header"
    ) : SettingsUserTermsViewData(SettingsUserTermsHolderType.HEADER) {

        /**
         * With the default headerId, every header instance gets the same key.
         */
        override val dataSourceKey: String get() {
            return headerId
        }
    }

    /**
     * 사용자 이용 약관
     */
    data class SettingsUserTermsContentViewData(
        val termOfUseId: Int = 0,
        val termVersion: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val accepted: Boolean = false
    ) : SettingsUserTermsViewData(SettingsUserTermsHolderType.CONTENT) {

        /**
         * Example: termOfUseId 3 gives "settings.user.terms.3". Rows left at the default id 0 all
         * share "settings.user.terms.0".
         */
        override val dataSourceKey: String get() {
            return "settings.user.terms.$termOfUseId"
        }

        /**
         * Only accepted feeds this hash, so rows that differ in title or version but have the same
         * accepted value give equal payload hashes.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder()
                .append(accepted)
                .hashCode()
        }
    }
}
