/*
 * Collapses and restores the main screen's top header in response to nested scrolling inside a
 * CoordinatorLayout. Touch scrolling accumulates consumed distance, and once that passes the touch
 * slop the header container and sub-tab layout slide up while the top menu buttons fade out.
 * Unconsumed scroll or a strong fling back toward the start plays the reverse animation. The flags
 * isCollapse and isMenuAnimating decide which animation may start, so only one runs at a time. The
 * header group and sub-tab view are held weakly: the header is refreshed in each layout pass and
 * the sub-tab view at the start of each touch scroll. Status bar insets and height come from
 * StatusBarManager.
 */
package com.obnevik.kakaowebtoon.app.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.util.AnimationUtils

import java.lang.ref.WeakReference

class MainContentBehavior @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {
    private var DEBUG = false
    private val TAG = "MainContentBehavior"

    /**
     * Sum of dyConsumed for the current touch scroll. It is reset at each touch start and compared
     * against touchSlop.
     */
    private var scrollY = 0
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    // скрытие тулбара
    private val topCollapseHeight: Float = context.resources.getDimension(dimen.main_top_content_height)
    /**
     * With a factor of 3 the fade finishes early. The output is 1-(1-x)^6, so x=0.5 already gives
     * about 0.98.
     */
    private val alphaInterpolator = DecelerateInterpolator(3f)
    /**
     * Status bar height plus top content height, recomputed in onMeasureChild. It is the distance
     * menuHideOrShow moves the header when fully hidden.
     */
    private var headerTransY = 0f
    /**
     * Set at the start of a collapse animation rather than at its end, and cleared at the start of
     * an expand animation.
     */
    private var isCollapse = false
    private var isMenuAnimating = false
    /**
     * Only menuCollapse stores its animator here.
     */
    private var menuAnimator: ValueAnimator? = null
    private var isFlingEvent = false
    /**
     * Both references can be empty until onLayoutChild or a touch onStartNestedScroll has run, and
     * every menu method returns early when the header is missing.
     */
    private var mainHeader: WeakReference<*>? = null
    private var mainSubTabLayout: WeakReference<*>? = null

    // detect subtab behavior in top level
    private fun findSubTabBehaviorChild(target: View, topParent: View): View? {
        var view: View = target

        // Searches from the target's nearest CoordinatorLayout outward. It returns the first child
        // whose behavior is MainSubTabBehavior, or null after topParent has been searched or when
        // no CoordinatorLayout ancestor remains.
        while (true) {
            val parent = findCoordinatorLayout(view) ?: return null
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // CoordinatorLayout gives its children CoordinatorLayout.LayoutParams, so this
                // cast holds for its direct children.
                val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
                if (layoutParams.behavior is MainSubTabBehavior) return child
            }
            if (topParent == parent) return null
            view = parent
        }
    }

    /**
     * Returns the nearest CoordinatorLayout ancestor, or null once the parent chain ends.
     */
    private fun findCoordinatorLayout(child: View): CoordinatorLayout? {
        var v = child
        while (true) {
            val p = v.parent ?: return null
            if (p is CoordinatorLayout) return p
            v = p as View
        }
    }

    private fun menuCollapse(child: ViewGroup) {
        if (isMenuAnimating) return
        val groupAnimation: GroupAnimation = mainHeader?.get() as? GroupAnimation ?: return
        val mainContainerLayout = child.findViewById<ConstraintLayout>(R.id.mainContainerLayout)
        // When the state is collapsed but the header was moved back to 0, for example by
        // menuHideOrShow, the collapse plays again.
        if (isCollapse && groupAnimation.getTranslationY(mainContainerLayout) != 0f) {
            return
        }
        isMenuAnimating = true
        // sub tab menu
        val subTabMenuLayout: View? = mainSubTabLayout?.get() as? View

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { anim ->
                anim.apply {
                    // The animator runs linearly, so this raw fraction drives the alpha curve,
                    // while the eased value below drives translation.
                    var animatedFraction = animatedValue as Float

                    val anim = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(animatedFraction)
                    var alpha = when {
                        animatedFraction < 0.75f -> {
                            // Maps 0..0.75 onto 0..1, so the fade completes during the first three
                            // quarters. For example, 0.375 gives 0.5 and alpha 1-(0.5)^6≈0.016.
                            val localFraction = (animatedFraction * 4f) / 3f
                            1f - alphaInterpolator.getInterpolation(
                                localFraction
                            )
                        }
                        else -> 0f
                    }

                    if (alpha < 0f) {
                        alpha = 0f
                    }

                    // Eased translation goes from 0 to -topCollapseHeight, and the sub-tab layout
                    // below moves by the same amount.
                    groupAnimation.setTranslationY(mainContainerLayout, -topCollapseHeight * anim)
                    subTabMenuLayout?.translationY = -topCollapseHeight * anim
                    setTopMenuButtonAlpha(groupAnimation, mainContainerLayout,alpha)
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isMenuAnimating = false
                    groupAnimation.setTranslationY(mainContainerLayout, -topCollapseHeight)
                    subTabMenuLayout?.translationY = -topCollapseHeight
                    setTopMenuButtonAlpha(groupAnimation, mainContainerLayout,0f)
                }

                // Setting isCollapse here blocks a second collapse when the header is already
                // translated. The explicit start values make the animation begin from the fully
                // shown state.
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isCollapse = true
                    groupAnimation.setTranslationY(mainContainerLayout, 0f)
                    subTabMenuLayout?.translationY = 0f
                    setTopMenuButtonAlpha(groupAnimation, mainContainerLayout,1f)
                }
            })

            interpolator = AnimationUtils.LINEAR_INTERPOLATOR
            duration = 300
        }.also { menuAnimator = it }.start()
    }

    /**
     * Sets alpha on the header group, passing the gradient view and sub-tab layout as excepted
     * ids, then clears that list so later calls on the same GroupAnimation start without it.
     */
    private fun setTopMenuButtonAlpha(mainHeader: GroupAnimation, mainContainerLayout: ConstraintLayout, alpha: Float) {
        mainHeader.setExceptIds(intArrayOf(R.id.mainGradientView, R.id.mainSubTabLayout))
        mainHeader.setAlpha(mainContainerLayout, alpha)
        mainHeader.setExceptIds(null)
    }

    /**
     * Runs the collapse curve in reverse because the value goes from 1 to 0. Translation eases
     * back to 0, and alpha stays 0 until the value drops below 0.75, then rises to 1.
     */
    fun menuExpand(child: ViewGroup) {
        if (isMenuAnimating || !isCollapse) return
        val groupAnimation: GroupAnimation = mainHeader?.get() as? GroupAnimation ?: return

        val mainContainerLayout = child.findViewById<ConstraintLayout>(R.id.mainContainerLayout)

        // sub tab menu
        val subTabMenuLayout: View? = mainSubTabLayout?.get() as? View

        isMenuAnimating = true
        ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { anim ->
                anim.apply {
                    var animatedFraction = animatedValue as Float

                    val anim = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(animatedFraction)
                    var alpha = when {
                        animatedFraction < 0.75f -> {
                            val localFraction = (animatedFraction * 4f) / 3f
                            1f - alphaInterpolator.getInterpolation(
                                localFraction
                            )
                        }
                        else -> 0f
                    }

                    if (alpha < 0f) {
                        alpha = 0f
                    }

                    groupAnimation.setTranslationY(mainContainerLayout, -topCollapseHeight * anim)
                    subTabMenuLayout?.translationY = -topCollapseHeight * anim
                    setTopMenuButtonAlpha(groupAnimation, mainContainerLayout, alpha)
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    isMenuAnimating = false
                    groupAnimation.setTranslationY(mainContainerLayout, 0f)
                    subTabMenuLayout?.translationY = 0f
                    setTopMenuButtonAlpha(groupAnimation, mainContainerLayout,1f)
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    isCollapse = false
                    groupAnimation.setTranslationY(mainContainerLayout, -topCollapseHeight)
                    subTabMenuLayout?.translationY = -topCollapseHeight
                    setTopMenuButtonAlpha(groupAnimation, mainContainerLayout, 0f)
                }
            })
            interpolator = AnimationUtils.LINEAR_INTERPOLATOR
            duration = 300
        }.start()
    }


    fun menuExpandNoAnimation(child: ViewGroup) {
        val groupAnimation: GroupAnimation = mainHeader?.get() as? GroupAnimation ?: return

        val mainContainerLayout = child.findViewById<ConstraintLayout>(R.id.mainContainerLayout)
        // sub tab menu
        val subTabMenuLayout: View? = mainSubTabLayout?.get() as? View

        // Cancelling a ValueAnimator runs onAnimationEnd, which snaps the header to the collapsed
        // position. The resets below must therefore come after it.
        menuAnimator?.cancel()
        isCollapse = false
        isMenuAnimating = false
        groupAnimation.setTranslationY(mainContainerLayout, 0f)
        subTabMenuLayout?.translationY = 0f

        setTopMenuButtonAlpha(groupAnimation, mainContainerLayout, 1f)
    }

    /**
     * Drives the header from an external offset. While the offset is below 0.5 the position is
     * interpolated, and from 0.5 on the header sits at -headerTransY.
     */
    fun menuHideOrShow(mainContainerLayout: ConstraintLayout?, offset: Float) {
        if (mainContainerLayout == null) return

        val groupAnimation: GroupAnimation = mainHeader?.get() as? GroupAnimation ?: return

        // sub tab menu
        val subTabMenuLayout: View? = mainSubTabLayout?.get() as? View

        val offsetY = if (isCollapse) {
            topCollapseHeight
        } else {
            0f
        }

        if (offset < 0.5f) {
            // Example when expanded (offsetY 0): offset 0.25 gives -0.5, so translation is
            // -0.5*headerTransY. When collapsed, offset 0 gives -topCollapseHeight and offset 0.5
            // gives -headerTransY, which matches the else branch.
            val visibleHeight = -offset * 2f
            groupAnimation.setTranslationY(mainContainerLayout,  (visibleHeight * (headerTransY - offsetY) - offsetY))
            subTabMenuLayout?.translationY =  (visibleHeight * (headerTransY - offsetY) - offsetY)
        } else {
            groupAnimation.setTranslationY(mainContainerLayout, -headerTransY)
            subTabMenuLayout?.translationY = -headerTransY
        }

        if (offset < 0.3f) {
            // Scales 0..0.3 onto 0..1, so the sub-tab fades from 1 to 0 over that range, but only
            // when the header is expanded.
            val visibleOffset = (offset * 3.33333f) //  * 1 / 0.3
            if (!isCollapse) {
                subTabMenuLayout?.alpha = 1f - visibleOffset
            }
        }

        // Keeps the top buttons hidden while collapsed, since this method changes only translation
        // and sub-tab alpha.
        if (isCollapse) {
            setTopMenuButtonAlpha(groupAnimation, mainContainerLayout, 0f)
        }
    }

    override fun onApplyWindowInsets(coordinatorLayout: CoordinatorLayout, child: ViewGroup, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Skipped in layout editor preview; otherwise the insets are passed to the
        // StatusBarManager singleton.
        if (!coordinatorLayout.isInEditMode) {
            StatusBarManager.getInstance().setInsets(insets)
        }
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewGroup, layoutDirection: Int): Boolean {
        // Re-captured on every layout so the menu methods use the current header group.
        mainHeader = WeakReference(child.findViewById<View>(R.id.mainHeaderGroup))
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: ViewGroup, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        if (!parent.isInEditMode) {
            val sbHeight = StatusBarManager.getInstance().statusBarHeight
            val v = child.findViewById<View>(R.id.mainGradientView)

            // Example: a status bar of 60 px plus a top content height of 150 px gives 210 px.
            // This is both the gradient view height and the header's full hide distance.
            headerTransY = sbHeight + parent.resources.getDimension(dimen.main_top_content_height)
            v.layoutParams.height = headerTransY.toInt()

            (child.findViewById<View>(R.id.underStatusBar).layoutParams as ViewGroup.MarginLayoutParams).topMargin = sbHeight
            // Returning false lets CoordinatorLayout measure the child itself, using the layout
            // params changed above.
            return false // handle measure by default
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: ViewGroup, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (DEBUG) Log.e(TAG, "onNestedFling velocityY : $velocityY, consumed : $consumed")
        // Negative velocityY means scrolling back toward the start of the content. Only flings
        // faster than 4000 expand the header.
        if (velocityY < -4000f) {
            menuExpand(child)
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: ViewGroup, target: View, velocityX: Float, velocityY: Float): Boolean {
        if (DEBUG) Log.e(TAG, "onNestedPreFling")
        isFlingEvent = true
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: ViewGroup, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        if (DEBUG) Log.e(TAG, "onNestedPreScroll")
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: ViewGroup, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        if (DEBUG) Log.e(TAG, "onNestedScroll - $target, dyConsumed : $dyConsumed, dyUnconsumed : $dyUnconsumed, type : $type, consumed : $consumed, scrollY : $scrollY")
        // Only touch scrolls add to the counter. A non-touch scroll while a menu animation runs
        // clears it, so distance from before the animation cannot trigger collapse.
        if (type == ViewCompat.TYPE_TOUCH) {
            scrollY += dyConsumed
        } else if (isMenuAnimating) {
            scrollY = 0
        }

        // Example: with touchSlop 24, consumed deltas of 10, 10 and 10 reach 30 and collapse the
        // header. A delta the scrolling view could not consume in either direction triggers an
        // expand. Later calls reach menuCollapse again, where the guards stop repeated animations.
        if (scrollY > touchSlop) {
            menuCollapse(child)
        } else if (dyUnconsumed != 0) {
            menuExpand(child)
        }
    }

    override fun onNestedScrollAccepted(coordinatorLayout: CoordinatorLayout, child: ViewGroup, directTargetChild: View, target: View, axes: Int, type: Int) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type)
        if (DEBUG) Log.e(TAG, "onNestedScrollAccepted")
    }

    /**
     * Accepts every nested scroll from the legacy overload without resetting state.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ViewGroup, directTargetChild: View, target: View, axes: Int): Boolean {
        if (DEBUG) Log.e(TAG, "onStartNestedScroll - child : $child, directTargetChild : $directTargetChild")
        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ViewGroup, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        if (DEBUG) Log.e(TAG, "onStartNestedScroll - $target, $axes, $type")
        // A new touch scroll restarts the distance count and looks up the sub-tab view again,
        // searching from the target up to this coordinatorLayout. The reference may hold null when
        // none is found.
        if (type == ViewCompat.TYPE_TOUCH) {
            scrollY = 0
            // определяем таб меню,  аналог behaviorcallback в дочерней вью
            mainSubTabLayout = WeakReference(findSubTabBehaviorChild(target, coordinatorLayout))
        }
        return true
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: ViewGroup, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        if (DEBUG) Log.e(TAG, "onStopNestedScroll - scrollY : $scrollY")
        isFlingEvent = false
    }
}
