package com.obnevik.kakaowebtoon.app.ext

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.obnevik.kakaowebtoon.framework.image.ImageManager

@BindingAdapter("v_visibility")
fun View.setVisibility(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("v_selected")
fun View.setViewSelected(isSelected: Boolean) {
    this.isSelected = isSelected
}

/**
 * Loads a server image that is served as webp.
 */
@BindingAdapter("load_image_webp")
fun ImageView.loadImageWebp(url: String?) {
    ImageManager.getInstance().loadImageIntoImageView(url, this, ImageManager.Type.WEBP)
}

/**
 * Loads an image as it is, without asking the server for another format.
 */
@BindingAdapter("load_image_none")
fun ImageView.loadImageNone(url: String?) {
    ImageManager.getInstance().loadImageIntoImageView(url, this, ImageManager.Type.NONE)
}

/**
 * Loads a local file path (e.g. a downloaded image) as it is.
 */
@BindingAdapter("load_image_path_none_type")
fun ImageView.loadImagePathNoneType(path: String?) {
    ImageManager.getInstance().loadImageIntoImageView(path, this, ImageManager.Type.NONE)
}

/**
 * A local path (downloaded content) is loaded as it is; a server url is loaded as webp.
 */
@BindingAdapter("load_image_webp_or_path")
fun ImageView.loadImageWebpOrPath(urlOrPath: String?) {
    if (urlOrPath != null && isLocalPath(urlOrPath)) {
        loadImagePathNoneType(urlOrPath)
    } else {
        loadImageWebp(urlOrPath)
    }
}

private fun isLocalPath(value: String) = value.startsWith("/") || value.startsWith("file:")
