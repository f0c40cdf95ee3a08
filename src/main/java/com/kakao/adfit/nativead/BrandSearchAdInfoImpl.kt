/*
 * Copies the brand search fields out of a NativeAdModel once, at construction, into read-only
 * properties. Image and text assets are wrapped in small private adapter classes. Any asset
 * missing from the model leaves its property null.
 */
package com.kakao.adfit.nativead

import com.kakao.adfit.ads.search.BrandSearchAdInfo

internal class BrandSearchAdInfoImpl(model: NativeAdModel) : BrandSearchAdInfo() {
    override val title = model.titleLink?.text
    override val body = model.mainText?.text
    override val profileIcon = model.mainImage?.let { createImage(it) }
    override val profileName = model.subText?.text
    /**
     * Builds one Button per extra text, in the same order; the property is null when the model has
     * no extraTexts.
     */
    override val callToActions = model.extraTexts?.map { createButton(it) }
    /**
     * Null when the ext map has no "text" key or its value is not a String.
     */
    override val reviewId = model.mainText?.ext?.get("text") as? String
    override val plusFriendId = model.extraText?.text
    /**
     * Always the same value as plusFriendId.
     */
    override val talkChannelId = plusFriendId
    private companion object{
        private fun createImage(b1: NativeAdModel.ImageAsset): Image {
            return ImageInfo(
                b1
            )
        }

        private fun createButton(e1: NativeAdModel.TextAsset): Button {
            return ButtonInfo(
                e1
            )
        }
    }
    private class ImageInfo(b1: NativeAdModel.ImageAsset) : Image() {

        override val height = b1.height

        override val width = b1.width

        override val url = b1.url

    }

    private class ButtonInfo(e1: NativeAdModel.TextAsset) : Button() {

        /**
         * Null when ext has no "type" entry or that entry is not a String.
         */
        override val type = e1.ext["type"] as? String

        override val text = e1.text

    }

}
