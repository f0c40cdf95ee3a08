/*
 * Binds a NativeAdModel onto the views of a BrandSearchAdLayout during construction. For each view
 * the layout has, it adds text or image bindings and link bindings to one list, then fires the
 * rendered trackers. Every link binding shares one TimeHolder and the same url and click handlers,
 * which forward to the binder's listeners. A lifecycle observer calls binder.unbind on ON_DESTROY.
 * unbind disposes that observer and then unbinds and clears every binding.
 */
package com.kakao.adfit.nativead

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.ads.search.BrandSearchAdBinder
import com.kakao.adfit.ads.search.BrandSearchAdLayout
import com.kakao.adfit.common.lifecycle.bindLifecycle
import com.kakao.adfit.reactive.LifecycleCallback

internal class BrandSearchAdPresenter(
    val binder: BrandSearchAdBinder,
    val layout: BrandSearchAdLayout,
    private val lifecycle: Lifecycle,
    private val model: NativeAdModel,
    imageLoader: ImageLoader
) {
    /**
     * Holds every binding created in init, of any kind; unbind releases them in the order they
     * were added.
     */
    private val bindings = ArrayList<TextBaseView>()
    /**
     * One instance shared by every LinkBinding this presenter creates.
     */
    private val eventDispatcher = TimeHolder()
    /**
     * Declared before init, so the observer is registered before any binding exists.
     */
    private val lifecycleObserver = lifecycle.bindLifecycle(object : LifecycleCallback<Lifecycle.Event> {
        override fun onNext(next: Lifecycle.Event) {
            if (next == Lifecycle.Event.ON_DESTROY) {
                // 광고 제거
                binder.unbind()
            }
        }
    })
    /**
     * Returns true only when the binder has a private ad event listener, which then receives the
     * url; otherwise it returns false and does nothing with the url.
     */
    private val urlHandler: (String) -> Boolean = { url ->
        val listener = binder.privateAdEventListener
        if (listener != null) {
            listener.onPrivateAdEvent(url)
            true
        } else {
            false
        }
    }
    /**
     * The observers trackers fire before the optional click listener, so clicks are tracked even
     * when no listener is set.
     */
    private val clickHandler: ((View) -> Unit) = { view ->
        // tracker 를 호출하고
        model.tracker.observers.track()
        // 클릭 콜백을 호출한다.
        binder.adClickListener?.onAdClicked(binder, view)
    }

    /**
     * Order: container impression first, then a content binding plus a link binding for each view
     * the layout has, then rendered trackers once all bindings exist.
     */
    init {
        // track impressions of the container view
        bindings.add(createButtonBinding(layout.containerView))

        // if container view can be clickable
        if (layout.containerViewClickable) {
            // No ClickLink is passed, so the container link uses the fallback of advertiserName
            // and model.tracker.url.
            bindings.add(createLinkBinding(layout.containerView))
        }

        layout.titleView?.let { title ->
            bindings.add(createTextBinding(title, model.titleLink))
            bindings.add(createLinkBinding(title, model.titleLink?.link))
        }

        layout.bodyView?.let { body ->
            bindings.add(createTextBinding(body, model.mainText))
            bindings.add(createLinkBinding(body, model.mainText?.link))
        }

        layout.profileIconView?.let { icon ->
            bindings.add(createImageBinding(icon, model.mainImage, layout.profileIconResIds, imageLoader))
            bindings.add(createLinkBinding(icon, model.mainImage?.link))
        }

        layout.profileNameView?.let { profile ->
            bindings.add(createTextBinding(profile, model.subText))
            bindings.add(createLinkBinding(profile, model.subText?.link))
        }

        // The plus friend button gets only a link binding and no text binding.
        layout.plusFriendButton?.let { v ->
            bindings.add(createLinkBinding(v, model.extraText?.link))
        }

        // The i-th button is paired with the i-th extra text. For example, with 3 buttons and 2
        // extra texts, the third button gets a null text and the fallback link.
        layout.callToActionButtons?.forEachIndexed { index, button ->
            val extraText = model.extraTexts?.getOrNull(index)
            val callToAction = extraText
            bindings.add(createTextBinding(button, callToAction))
            bindings.add(createLinkBinding(button, callToAction?.link))
        }

        // 렌더링 트래커 호출
        model.tracker.renderedTrackers.track()
    }

    /**
     * Despite its name, this returns an impression tracker for the given view, with false as its
     * last argument.
     */
    private fun createButtonBinding(
        view: View
    ): ViewImpressionTracker {
        return ViewImpressionTracker(
            view,
            layout.name,
            lifecycle,
            model.tracker,
            model.options,
            false
        )
    }

    /**
     * When link is null, advertiserName is used as the url and model.tracker.url as the tracker
     * list.
     */
    private fun createLinkBinding(
        view: View,
        link: NativeAdModel.ClickLink? = null
    ): LinkBinding {
        return if (link != null) {
            createTrackedLink(view, link.url, link.trackers)
        } else {
            createTrackedLink(view, model.advertiserName, model.tracker.url)
        }
    }

    private fun createTrackedLink(
        view: View,
        url: String,
        trackers: List<String>
    ): LinkBinding {
        return LinkBinding(
            view,
            url,
            trackers,
            eventDispatcher,
            urlHandler,
            clickHandler
        )
    }

    private fun createTextBinding(
        textView: TextView,
        text: NativeAdModel.TextAsset?
    ): TextAdBinder {
        return TextAdBinder(textView, text)
    }

    private fun createImageBinding(
        imageView: ImageView,
        image: NativeAdModel.ImageAsset?,
        resIds: BrandSearchAdLayout.ImageResIds?,
        imageLoader: ImageLoader
    ): ImageBinding {
        // A missing resIds gives 0 for both the default and the error resource.
        return ImageBinding(
            imageView,
            image,
            resIds?.defaultResId ?: 0,
            resIds?.errorResId ?: 0,
            imageLoader
        )
    }

    fun unbind() {
        // The observer is disposed first, so a later ON_DESTROY no longer reaches binder.unbind
        // through this presenter.
        lifecycleObserver.dispose()
        bindings.forEach { it.unbind() }
        bindings.clear()
    }
}
