/*
 * Groups seventeen optional string fields describing an impression; every field defaults to null,
 * so callers name only the ones they fill.
 */
package com.obnevik.kakaowebtoon.framework.bi

/**
 * Being a data class, equality, hashCode and copy cover all seventeen fields, so instances
 * differing in any one field compare unequal.
 */
data class UserEventImpMeta(
        val imp_id: String? = null,
        val imp_provider: String? = null,
        val imp_type: String? = null,
        val imp_ordnum: String? = null,
        val id: String? = null,
        val type: String? = null,
        val name: String? = null,
        val imp_extra_info: String? = null,
        val component: String? = null,
        val triggerAction: String? = null,
        val impressionId: String? = null,
        val triggerTarget: String? = null,
        val targetFlag: String? = null,
        val imp_index: String? = null,
        val imp_contentId: String? = null,
        val imp_idType: String? = null,
        val imp_toros_impressionOpt: String? = null
)
