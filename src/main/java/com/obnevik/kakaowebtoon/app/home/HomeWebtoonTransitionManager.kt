/*
 * Animates a preview image from a tapped webtoon thumbnail into the home screen and back again.
 * enterTransition copies the target view's window position, image matrix, outline and corner
 * radius into a shared ClipPathImageView inside the clip template, drives it with a 300 ms
 * animator and starts preloading home data alongside it. exitTransition plays the same frame
 * functions in reverse. listenerMap and previewMap, keyed by content id, link a registered
 * transition to its listener and preview, and isTransitionStart stops a second animated enter or
 * exit from starting while one is running. Entries are cleared when an exit ends, when a finish is
 * forced, or when the registering fragment is destroyed.
 */
package com.obnevik.kakaowebtoon.app.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.main.MainContentBehavior
import com.obnevik.kakaowebtoon.app.main.recommend.MainRecommendFragment
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonHelper
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.SingletonHolder
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide singleton built through SingletonHolder; the constructor is private, so code
 * reaches it with getInstance(), as PreviewLifecycleObserver does.
 */
class HomeWebtoonTransitionManager private constructor(){
    companion object : SingletonHolder<HomeWebtoonTransitionManager>(::HomeWebtoonTransitionManager)

    private val TAG = "TransitionManager"
    /**
     * Only gates error logging in preloadHomeViewData, and nothing in this class sets it to true.
     */
    private var DEBUG = false

    private val decelerateInterpolator = DecelerateInterpolator()
    private val accelerateInterpolator = AccelerateInterpolator()

    //키: 작품 ID, 값: 트랜지션
    internal val listenerMap = HashMap<String, TransitionListener?>()
    /**
     * Weak references keep this long-lived singleton from holding preview views alive; a missing
     * key, a null entry and a cleared reference all mean there is no preview.
     */
    internal val previewMap = HashMap<String, WeakReference<ClipPathImageView>?>()
    /**
     * Claimed with getAndSet(true) when an enter or an animated exit starts, and released only by
     * an animation's end callback or by enterTransitionForceFinish.
     */
    internal val isTransitionStart = AtomicBoolean()

    private val transitionTime = 300L

    /**
     * Both flags are reset on every enterTransition and are set only by the preload callback for
     * the content currently loading.
     */
    var isLoadedHomeData = false
        private set
    var isLoadedHomeDataError = false
        private set
    private var loadUniverseId : String? = null
    private var loadingContentId : String? = null

    /**
     * Removes the keys outright, unlike the other clean-up paths, which store null; both leave
     * later lookups reading null.
     */
    fun clearPreview(contentId: String){
        listenerMap.remove(contentId)
        previewMap.remove(contentId)
    }

    fun enterTransition(
        fragment: Fragment,
        contentId:String,
        clipTemplate:ViewGroup?,
        previewImageUrl:String?,
        previewBgColor:Int,
        targetView:View?,
        menu: GroupAnimation? = null,
        enterTransitionListener: TransitionListener,
        impressionLayout: ConstraintLayout? = null
    ){
        //파라미터 유효성 검사
        if (targetView == null){
            return
        }
        if(clipTemplate == null)   {
            return
        }
        // A listener that is still registered means the enter for this id has not exited yet, so
        // the caller is told through noTransitionStart and nothing is animated.
        if(listenerMap[contentId] != null) {
            enterTransitionListener.noTransitionStart()
            return
        }

        // Atomically claims the flag; if another transition holds it, the call returns without
        // notifying the listener.
        if(isTransitionStart.getAndSet(true)){
            return
        }

        // Cleared before the new preload so that results from earlier content are not read for
        // this one.
        this.isLoadedHomeData = false
        this.isLoadedHomeDataError = false
        this.loadUniverseId = null
        this.loadingContentId = contentId

        // Window coordinates are used for the matrix translation and for the outline nodes alike.
        val pos= IntArray(2)
        targetView.getLocationInWindow(pos)

        val left = pos[0].toFloat()
        val top = pos[1].toFloat()
        val bottom= top + targetView.measuredHeight

        // Copies the target's image matrix so the preview draws the bitmap at the same scale, then
        // shifts it to the window position, e.g. a target at (40, 300) gives a translation of (40,
        // 300 + 1dp).
        val previewMatrix = if(targetView is android.widget.ImageView){
            val matrix = Matrix(targetView.imageMatrix)
            matrix.postTranslate(left, top + 1f.dpToPxFloat())
            matrix
        }else null

        val isRecommendMain = (fragment is MainRecommendFragment)

        // Reuses the preview already in the template, or creates one.
        val imagePreview = getPreview(clipTemplate)
        imagePreview.targetViewWidth = targetView.measuredWidth
        // Defaults to the view width; a ScrollableImageView overrides this below.
        imagePreview.targetDrawableWidth = imagePreview.targetViewWidth.toFloat()
        imagePreview.targetViewTop = top
        imagePreview.targetViewLeft = left
        // Starts invisible; the animate functions raise alpha during the animation.
        imagePreview.alpha=0f
        imagePreview.setBackgroundColor(previewBgColor)
        imagePreview.setFrameColor(imagePreview.resources.getColorFromId(EnvR.color.window_background))
        if(previewMatrix != null){
            imagePreview.imageMatrix = previewMatrix
        }

        //트랜지션 리스너 등록
        listenerMap[contentId] = enterTransitionListener
        // Once registered, any repeat enter for this id stops at the listener guard until exit or
        // clean-up clears it.
        previewMap[contentId] = WeakReference(imagePreview)

        //수명주기 제어
        fragment.lifecycle.addObserver(PreviewLifecycleObserver(contentId))

        (targetView as? ScrollableImageView)?.let {
            // Takes the drawable width and vertical translation from the scrollable view's current
            // state, and moves the top 1dp down to match the matrix offset.
            imagePreview.targetDrawableWidth = it.actualDrawableWidth
            imagePreview.additionalTransY = it.actualTransY
            imagePreview.targetViewTop = imagePreview.targetViewTop + 1.0f.dpToPxFloat()
        }

        var right = left + targetView.measuredWidth

        //왼쪽 위부터 반시계방향 (x, y) 8개 좌표
        var targetViewOutlineCoords: FloatArray = floatArrayOf(
            left, top,             // #1 [x,y] left top
            left, bottom,          // #2 [x,y] left bottom
            right, bottom,         // #3 [x,y] right bottom
            right, top             // #4 [x,y] right top
        )

        //listener 리턴값 없을 경우는, 그대로 좌표 사용
        enterTransitionListener.applySpecificPath(imagePreview, left, top, bottom)?.let {
            // A listener may supply its own eight-value path; SimpleTransitionListener returns
            // null, which keeps the rectangle.
            targetViewOutlineCoords = it
        }

        imagePreview.setImageShowNodes(targetViewOutlineCoords)
        // The radius comes from the nearest ancestor that clips to its outline.
        imagePreview.setRadius(findTargetViewRadius(targetView))

        imagePreview.visibility = View.VISIBLE
        // Offset 0 is the starting pose that matches the target frame.
        imagePreview.setAnimateOffset(0.0f)

        ImageManager.getInstance().loadImageIntoImageView(previewImageUrl, imagePreview, ImageManager.Type.WEBP)

        // The menu is moved only when its parent is a ConstraintLayout whose CoordinatorLayout
        // behavior is MainContentBehavior; otherwise behavior is null and the menu stays put.
        val menuLayout = menu?.parent as? ConstraintLayout
        val lp = menuLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? MainContentBehavior


        // The animator runs linearly from 0 to 1; the listener and the preview get the decelerated
        // value while the menu gets the raw one, e.g. raw 0.5 becomes 1-(1-0.5)^2 = 0.75.
        val showAnimator = ValueAnimator.ofFloat(0f, 1f)
        showAnimator.addUpdateListener {
            val animValue = it.animatedValue as Float
            val interPolatedVal = decelerateInterpolator.getInterpolation(animValue)

            enterTransitionListener.updateOnAnimation(interPolatedVal)

            if(isRecommendMain){
                animateForMainRecommend(imagePreview, interPolatedVal)
            }else{
                animateForOther(imagePreview, interPolatedVal)
            }
            behavior?.menuHideOrShow(menuLayout, animValue)
        }
        showAnimator.addListener(object : Animator.AnimatorListener{
            // Passes the URL and colour on to the listener, then releases the flag for the next
            // transition.
            override fun onAnimationEnd(animation: Animator) {
                //트랜지션 종료
                enterTransitionListener.onEnterTransitionEnd(contentId, previewImageUrl, previewBgColor)
                isTransitionStart.set(false)
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }
        })
        showAnimator.duration = transitionTime
        showAnimator.interpolator= LinearInterpolator()
        showAnimator.start()

        //홈데이터 preloading
        preloadHomeViewData(contentId)
    }

    /**
     * Hides the preview and notifies the listener but keeps both map entries, so this id stays
     * registered; nothing happens if the preview is gone or was never registered.
     */
    fun enterTransitionFinish(contentId:String?){
        //파라미터 유효성 검사
        if(contentId == null) {
            return
        }
        previewMap[contentId]?.get()?.let { imagePreview->
            imagePreview.alpha = 0f
            listenerMap[contentId]?.onExitTransitionEnd() ?: return
        }
    }

    /**
     * Ends the transition at once. If the weak reference is gone, it looks up the preview by id in
     * the template, resets the menu, notifies the listener, clears the entries and releases the
     * flag even if an animator is still running.
     */
    fun enterTransitionForceFinish(
        contentId:String?,
        clipTemplate:ViewGroup?,
        menu: GroupAnimation? = null
    ){
        //파라미터 유효성 검사
        if(contentId == null) {
            return
        }
        val imagePreview = previewMap[contentId]?.get() ?: clipTemplate?.findViewById<View>(R.id.id_home_preview)

        if (imagePreview!=null) {
            imagePreview.alpha = 0f
            imagePreview.visibility = View.GONE
        }

        val menuLayout = menu?.parent as? ConstraintLayout
        val lp = menuLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? MainContentBehavior
        behavior?.menuHideOrShow(menuLayout, 0.0f)

        listenerMap[contentId]?.onExitTransitionEnd()
        listenerMap[contentId] = null
        previewMap[contentId] = null

        isTransitionStart.set(false)
    }

    /**
     * Has three paths. With no listener it only hides the preview. When the target id differs, it
     * hides, notifies and clears at once. When the ids match, it reverses the animation.
     */
    fun exitTransition(
        fromContentId:String?,
        toContentId:String?,
        clipTemplate:ViewGroup,
        menu: GroupAnimation? = null,
        isRecommendMain: Boolean = false,
        impressionLayout: ConstraintLayout? = null
    ){
        //파라미터 유효성 검사
        if(fromContentId == null) {
            return
        }

        val menuLayout = menu?.parent as? ConstraintLayout
        val lp = menuLayout?.layoutParams as? CoordinatorLayout.LayoutParams
        val behavior = lp?.behavior as? MainContentBehavior

        val imagePreview = getPreview(clipTemplate)
        val listener = listenerMap[fromContentId]
        if(listener==null){
            // Resource 0 clears the drawable so the stale preview bitmap is not kept on screen.
            imagePreview.setImageResource(0)
            imagePreview.visibility = View.GONE
            return
        }
        if(fromContentId != toContentId){
            imagePreview.setImageResource(0)
            imagePreview.visibility = View.GONE

            behavior?.menuHideOrShow(menuLayout, 0.0f)

            listener.onExitTransitionEnd()
            listenerMap[fromContentId] = null
            previewMap[fromContentId] = null
            return
        }

        // Only the animated path claims the flag, and it returns silently if another transition
        // holds it.
        if(isTransitionStart.getAndSet(true)){
            return
        }

        // Shown fully because the reverse animation starts from value 1.
        imagePreview.alpha = 1.0f

        // Runs from 1 to 0 and passes the raw linear value everywhere, with no deceleration as on
        // enter.
        val showAnimator = ValueAnimator.ofFloat(1f, 0f)
        showAnimator.addUpdateListener {
            val animValue = it.animatedValue as Float

            listener.updateOnAnimation(animValue)

            if (isRecommendMain) {
                animateForMainRecommend(imagePreview, animValue)
            } else{
                animateForOther(imagePreview, animValue)
            }
            behavior?.menuHideOrShow(menuLayout, animValue)
        }
        showAnimator.addListener(object : Animator.AnimatorListener{
            override fun onAnimationEnd(animation: Animator) {
                // Leaves the preview invisible at its starting pose, ready for the next getPreview
                // reuse.
                imagePreview.setAnimateOffset(0.0f)
                imagePreview.alpha = 0.0f

                listener.onExitTransitionEnd()
                listenerMap[fromContentId] = null
                previewMap[fromContentId] = null
                isTransitionStart.set(false)
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }
        })
        showAnimator.duration = transitionTime
        showAnimator.interpolator= LinearInterpolator()
        showAnimator.start()
    }

    /**
     * Holds the webtoonId from the last successful preload for the current content; it is null
     * until then.
     */
    fun getLoadUniverseId() = loadUniverseId


    //추천메인 작품진입 트랜지션
    private fun animateForMainRecommend(imagePreview:ClipPathImageView, animValue:Float) {
        if(animValue >= 0.2f) {
            imagePreview.alpha = 1.0f
            imagePreview.setAnimateOffset((animValue - 0.2f) * 1.25f)
        } else
            imagePreview.alpha = 0.0f
        imagePreview.animateFrame(animValue)
    }

    //기타 작품진입 트랜지션
    private fun animateForOther(imagePreview:ClipPathImageView, animValue:Float) {
        var offsetVal = 0.0f
        if(animValue < 0.2f)
            imagePreview.alpha = 5.0f * animValue
        else{
            imagePreview.alpha = 1.0f
            offsetVal = (animValue - 0.2f) * 1.25f
        }
        imagePreview.setAnimateOffset(offsetVal, false)
        imagePreview.animateImage(offsetVal)
        imagePreview.animateFrame(animValue)
    }

    /**
     * Walks from the view up through its parents to the first one that clips to its outline and
     * returns that outline's radius; below API N, or when no ancestor clips, it returns 0.
     */
    private fun findTargetViewRadius(view: View?): Float {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            var curView = view
            while(curView != null){
                if(curView.clipToOutline) {
                    val outline = Outline()
                    curView.outlineProvider.getOutline(curView, outline)
                    return outline.radius
                }
                curView = curView.parent as? View
            }
        }
        return 0.0f
    }

    /**
     * Finds the preview by id, or adds a full-size, matrix-scaled one to the template, so repeat
     * calls share one view; useImageFadeOut is reset on every call.
     */
    private fun getPreview(template:ViewGroup) : ClipPathImageView{
        var imagePreview: ClipPathImageView? = template.findViewById(R.id.id_home_preview)
        if (imagePreview == null) {
            imagePreview = ClipPathImageView(template.context)
            imagePreview.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            imagePreview.scaleType = ImageView.ScaleType.MATRIX
            imagePreview.elevation = 0f
            imagePreview.id = R.id.id_home_preview
            template.addView(imagePreview)
        }

        imagePreview.useImageFadeOut = false
        return imagePreview
    }

    /**
     * State is updated only while contentId is still the one loading, so a slower earlier load
     * cannot overwrite a newer transition's result.
     */
    private fun preloadHomeViewData(contentId: String){
        HomeWebtoonHelper.preLoadHomeWebtoon(contentId ) { result, throwable ->
            if (contentId == loadingContentId) {
                throwable?.let {
                    if(DEBUG) Logger.error(null, t = it)
                    isLoadedHomeDataError = true
                } ?: run{
                    isLoadedHomeData = true
                    loadUniverseId = result?.webtoonId
                }
            }
            // Posted for every result, including stale and failed loads.
            EventBus.post(KWEvent.HomeDataLoad(result?.webtoonId))
        }
    }

    /**
     * Added to the fragment's lifecycle on each enterTransition; on destroy it detaches itself and
     * clears that id's entries.
     */
    class PreviewLifecycleObserver(private val contentId: String): DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            owner.lifecycle.removeObserver(this)
            getInstance().clearPreview(contentId)
        }
    }

    /**
     * applySpecificPath is called once during setup, updateOnAnimation on every frame,
     * onEnterTransitionEnd when enter finishes, onExitTransitionEnd on exit or forced finish, and
     * noTransitionStart when an enter is refused because the id is still registered.
     */
    interface TransitionListener {
        fun applySpecificPath(preview: ClipPathImageView, left: Float, top: Float, bottom: Float): FloatArray?
        fun updateOnAnimation(animValue: Float)
        fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor:Int)
        fun onExitTransitionEnd()
        fun noTransitionStart()
    }

    /**
     * No-op defaults; returning null from applySpecificPath keeps the rectangular outline.
     */
    open class SimpleTransitionListener : TransitionListener {
        override fun applySpecificPath(preview: ClipPathImageView, left: Float, top: Float, bottom: Float): FloatArray? = null
        override fun updateOnAnimation(animValue: Float) { }
        override fun onEnterTransitionEnd(contentId:String, previewImageUrl:String?, previewBgColor:Int) { }
        override fun onExitTransitionEnd() { }
        override fun noTransitionStart() { }
    }
}
