package com.kakao.adfit.nativead

import com.kakao.adfit.policy.AdTrackerManager

/**
 * Base for expanded ad content built by AdRendererFactory; starts collapsed.
 */
internal abstract class ExpandableAd {
    var isExpanded: Boolean = false

    /**
     * Get the event from the expandable ad.
     *
     * @return [AdTrackerManager]
     */
    abstract fun getEvent(): AdTrackerManager
}
