/*
 * Marker interface with no members, produced by AssetRendererFactory for image assets.
 */
package com.kakao.adfit.nativead

internal interface AssetRenderer
