/*
 * Builds a viewability rule from an AdPolicy's viewable time and area, and gives null when the
 * policy is null or has neither value.
 */
package com.kakao.adfit.policy

/**
 * 광고의 노출 및 viewability 기준을 나타내는 [ViewabilityRule]
 */
internal class ViewabilityRule(
    val time: Long?,
    val area: Float?,
) {

    companion object Factory {

        fun fromPolicy(options: AdPolicy?): ViewabilityRule? {
            if (options == null) {
                return null
            }
            // One value is enough, and the absent one stays null in the rule.
            if (options.viewableTime != null || options.viewableArea != null) {
                return ViewabilityRule(options.viewableTime, options.viewableArea)
            }
            return null
        }

    }

}
