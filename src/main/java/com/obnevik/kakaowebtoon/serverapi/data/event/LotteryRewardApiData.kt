/*
 * Holds reward entry state; its nested Expiration, Form and Result shadow the same-named package
 * types within this class.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

class LotteryRewardApiData(
    val entered: Boolean = false,
    val expired: Boolean = false,
    val expiresDateTime: String? = null,
    val forms: List<Form>? = null,
    val result: Result? = null,
    val expiration: Expiration? = null
) {
    data class Expiration(
        val type: String? = null,
        val value: String? = null
    )

    /**
     * Distinct from the package-level Form despite identical fields, so the two cannot be assigned
     * to each other without mapping.
     */
    data class Form(
        val key: String? = null,
        val name: String? = null,
        val value: String? = null
    )

    data class Result(
        val enteredForms: List<Form>? = null,
        val lastUpdatedDateTime: String? = null
    )
}
