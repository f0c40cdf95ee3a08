/*
 * Shows one episode image as a page inside a parent ViewerPageFragment, with zoom and
 * tap-to-turn-page support. The image fields arrive in the arguments bundle written by
 * newInstance. onCreate copies them into fields, and onSaveInstanceState saves them.
 * makeEpisodeImage turns the fields into the EpisodeImage that loadImage passes to ImageManager.
 * Once the view exists, zoom is set from ViewerPref and later from ViewerSettingEvent messages on
 * EventBus. Gesture callbacks from the ScalableScrollView go to the parent, which hides or toggles
 * the menu or turns pages.
 */
package com.obnevik.kakaowebtoon.app.viewer.page.viewholder

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.databinding.ViewerPageContentFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.app.viewer.page.ViewerPageFragment
import com.obnevik.kakaowebtoon.customview.layout.ScalableScrollView
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.image.ImageRequestListener
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewerPageContentFragment : BaseViewFragment<ViewerPageContentFragmentBinding>() {
    private val pref:ViewerPref by KoinHelper.inject(ViewerPref::class.java)

    /**
     * These raw image fields keep their defaults (null, 0, "") when no bundle supplies them, and a
     * null imageUrl then leaves no episode image to load.
     */
    private var imageUrl:String? = null
    private var imageWidth:Int = 0
    private var imageHeight:Int = 0
    private var episodeId:Long = 0
    private var contentId:Long = 0
    private var imageId:String = ""
    private var aid:String = ""
    private var zid:String = ""

    /**
     * Set only when imageUrl is non-empty; while it is null, loadImage does nothing.
     */
    private var episodeImage: ViewerWebtoonViewData.EpisodeImage? = null
    /**
     * Assigned in onViewCreated from parentFragment; while null, every ?. call on it below does
     * nothing.
     */
    private var viewerPageFragment:ViewerPageFragment? = null
    /**
     * Width in pixels of the strip along each side edge where a single tap turns the page; it
     * stays 0 until onViewCreated sets it.
     */
    internal var pageTouchWidth:Float = 0f

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewerPageContentFragmentBinding =
            ViewerPageContentFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults and makeEpisodeImage leaves
        // episodeImage null.
        arguments?.let { bundle ->
            imageUrl = bundle.getString(ARGS_IMAGE_URL)
            imageWidth = bundle.getInt(ARGS_IMAGE_WIDTH)
            imageHeight = bundle.getInt(ARGS_IMAGE_HEIGHT)
            episodeId = bundle.getLong(ARGS_IMAGE_EPISODE_ID)
            contentId = bundle.getLong(ARGS_IMAGE_CONTENT_ID)
            imageId = bundle.getString(ARGS_IMAGE_ID,"")
            aid = bundle.getString(ARGS_IMAGE_AID,"")
            zid = bundle.getString(ARGS_IMAGE_ZID,"")
        }
        // The image is built here so it already exists when onViewCreated or onViewStateRestored
        // calls loadImage.
        makeEpisodeImage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable.clear()
    }

    /**
     * The values are saved under keys separate from the argument keys, and onViewStateRestored
     * reads them back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVE_STATE_IMAGE_URL,imageUrl)
        outState.putInt(SAVE_STATE_IMAGE_WIDTH,imageWidth)
        outState.putInt(SAVE_STATE_IMAGE_HEIGHT,imageHeight)
        outState.putLong(SAVE_STATE_IMAGE_EPISODE_ID,episodeId)
        outState.putLong(SAVE_STATE_IMAGE_CONTENT_ID,contentId)
        outState.putString(SAVE_STATE_IMAGE_ID,imageId)
        outState.putString(SAVE_STATE_IMAGE_AID,aid)
        outState.putString(SAVE_STATE_IMAGE_ZID,zid)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, 80dp on a screen of density 3 gives a 240px strip.
        pageTouchWidth = 80.dpToPxFloat()
        // The nullable cast gives null when there is no parent fragment, but a parent of any other
        // type makes it throw.
        viewerPageFragment = parentFragment as ViewerPageFragment?

        viewerSettingInit()

        binding?.apply {
            // Hides the retry button and requests the same episodeImage again.
            viewerReloadImageView.setOnClickListener {
                viewerReloadImageView.visibility = View.GONE
                loadImage()
            }
            // When state is being restored, loading is left to onViewStateRestored, which reloads
            // after restoring the fields.
            if(savedInstanceState == null){
                loadImage()
            }

            // The flow is collected in the view lifecycle scope, so collection stops when this
            // view is destroyed and starts again with the next view.
            EventBus.events
                    .filterIsInstance<KWEvent.ViewerSettingEvent>()
                    .onEach {
                        // Any other ViewerSettingEvent message is ignored.
                        if("INTENT_ACTION_USING_VIEWER_ZOOM" == it.message){
                            usingScalable(it.isUsing)
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)

            setScalableScrollViewListener()
        }
    }

    private fun loadImage(){
        // Returns with no effect when there is no view binding or no episodeImage.
        val b = binding?:return
        episodeImage?.let{
            ImageManager.getInstance().loadViewerImage(b.imageView.context,
                    it,
                    b.imageView,
                    object:ImageRequestListener{
                        override fun onLoadFailed(exception: Exception?) {
                            // The retry button is shown only while the fragment state is not yet
                            // saved.
                            if(isStateSaved.not()){
                                b.viewerReloadImageView.visibility = View.VISIBLE
                            }
                        }

                        override fun onResourceReady(drawable: Drawable?) {

                        }
                    })
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle leaves the fields as onCreate set them, but the image is still rebuilt and
        // loaded below.
        savedInstanceState?.let {
            imageUrl = it.getString(SAVE_STATE_IMAGE_URL)
            imageWidth = it.getInt(SAVE_STATE_IMAGE_WIDTH)
            imageHeight = it.getInt(SAVE_STATE_IMAGE_HEIGHT)
            episodeId = it.getLong(SAVE_STATE_IMAGE_EPISODE_ID)
            contentId = it.getLong(SAVE_STATE_IMAGE_CONTENT_ID)
            imageId = it.getString(SAVE_STATE_IMAGE_ID,"")
            aid = it.getString(SAVE_STATE_IMAGE_AID,"")
            zid = it.getString(SAVE_STATE_IMAGE_ZID,"")
        }
        makeEpisodeImage()
        loadImage()
    }

    private fun makeEpisodeImage(){
        // A null or empty url leaves episodeImage as it was, so an image built earlier is kept.
        imageUrl?.takeIf { it.isNotEmpty() }?.let{
            episodeImage = ViewerWebtoonViewData.EpisodeImage(episodeId,
                    contentId,
                    imageId,
                    imageWidth,
                    imageHeight,
                    aid,
                    zid,
                    it)
        }
    }

    private fun setScalableScrollViewListener(){
        binding?.apply {
            scalableScrollView.setScalableScrollViewListener(object: ScalableScrollView.ScalableScrollViewListener{
                override fun onDoubleTap(e: MotionEvent?) {
                    viewerPageFragment?.hideViewerMenu()
                }
                override fun onScale(detector: ScaleGestureDetector) {
                    viewerPageFragment?.hideViewerMenu()
                }
                override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
                    // While zoomed, scrolling pans the image and leaves the menu alone.
                    if(scalableScrollView.isUsingScale().not()) {
                        viewerPageFragment?.hideViewerMenu()
                    }
                }
                // Chooses between turning a page and toggling the menu, based on where the tap
                // landed.
                override fun onSingleTapConfirmed(e: MotionEvent?) {
                    e?.let {
                        // When the menu is shown, or there is no parent, the tap skips paging and
                        // only toggles the menu.
                        if(viewerPageFragment?.isMenuShown == false){
                            val x = it.x
                            val usingScale = scalableScrollView.isUsingScale()
                            // Without a view the tap is dropped, and the menu is not toggled.
                            val measuredWidth = view?.measuredWidth?.toFloat()?:return
                            // For example, with width 1080 and a 240px strip, x=100 tries the left
                            // page, x=900 (at least 840) tries the right page, and x=500 toggles
                            // the menu. An edge tap that cannot turn the page, or any tap while
                            // zoomed, falls through to the toggle.
                            if (x <= pageTouchWidth) {
                                if (viewerPageFragment?.canGoLeftPage() == true && !usingScale) {
                                    viewerPageFragment?.goLeftPage()
                                    // let is inline, so this return leaves onSingleTapConfirmed
                                    // and skips the menu toggle.
                                    return
                                }
                            }
                            if (x >= measuredWidth - pageTouchWidth) {
                                if (viewerPageFragment?.canGoRightPage() == true && !usingScale) {
                                    viewerPageFragment?.goRightPage()
                                    return
                                }
                            }
                        }
                        viewerPageFragment?.toggleViewerMenu()
                    }
                }

            })
        }
    }

    private fun usingScalable(isUsing: Boolean){
        // Does nothing before the view exists or after it is destroyed.
        binding?.scalableScrollView?.setUsingViewerScalable(isUsing)
    }

    private fun viewerSettingInit(){
        // The initial zoom state comes from the stored preference, and later changes arrive as
        // ViewerSettingEvent.
        usingScalable(pref.isZoomEnabled)
    }

    companion object {
        const val TAG = "ViewerPageContentFragment"
        /**
         * Copies every EpisodeImage field into the arguments so that onCreate can rebuild the
         * image when the fragment is recreated from its arguments.
         */
        fun newInstance(episodeImage:ViewerWebtoonViewData.EpisodeImage):Fragment {
            val fragment = ViewerPageContentFragment()
            fragment.arguments = Bundle().apply {
                putString(ARGS_IMAGE_URL, episodeImage.url)
                putInt(ARGS_IMAGE_WIDTH,episodeImage.imageWidth)
                putInt(ARGS_IMAGE_HEIGHT,episodeImage.imageHeight)
                putLong(ARGS_IMAGE_EPISODE_ID,episodeImage.episodeId)
                putLong(ARGS_IMAGE_CONTENT_ID,episodeImage.contentId)
                putString(ARGS_IMAGE_ID,episodeImage.imageId)
                putString(ARGS_IMAGE_AID,episodeImage.aid)
                putString(ARGS_IMAGE_ZID,episodeImage.zid)
            }
            return fragment
        }

        /**
         * These are the argument keys read in onCreate; the SAVE_STATE keys below are used only
         * for saved instance state.
         */
        private const val ARGS_IMAGE_URL = "args.image.url"
        private const val ARGS_IMAGE_WIDTH = "args.image.width"
        private const val ARGS_IMAGE_HEIGHT = "args.image.height"
        private const val ARGS_IMAGE_EPISODE_ID = "args.image.episode.id"
        private const val ARGS_IMAGE_CONTENT_ID = "args.image.content.id"
        private const val ARGS_IMAGE_ID = "args.image.id"
        private const val ARGS_IMAGE_AID = "args.image.aid"
        private const val ARGS_IMAGE_ZID = "args.image.zid"

        private const val SAVE_STATE_IMAGE_URL = "save.state.image.url"
        private const val SAVE_STATE_IMAGE_WIDTH = "save.state.image.width"
        private const val SAVE_STATE_IMAGE_HEIGHT = "save.state.image.height"
        private const val SAVE_STATE_IMAGE_EPISODE_ID = "save.state.image.episode.id"
        private const val SAVE_STATE_IMAGE_CONTENT_ID = "save.state.image.content.id"
        private const val SAVE_STATE_IMAGE_ID = "save.state.image.id"
        private const val SAVE_STATE_IMAGE_AID = "save.state.image.aid"
        private const val SAVE_STATE_IMAGE_ZID = "save.state.image.zid"
    }
}
