/*
 * Runs the two-phase splash animation and fans its progress out to registered children. Children
 * are held weakly and are added before onSplashReady. That call plays an icon phase and then a
 * transition phase. On every frame each child gets the phase type and a 0..1 offset, and when a
 * phase ends each child gets a final 1.0 and an end notice. When the whole set ends the child list
 * is cleared, so a later run notifies nobody until children register again.
 */
package com.obnevik.kakaowebtoon.app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import java.lang.ref.WeakReference

class SplashController : SplashAniamtorParentController {
    /**
     * Weak references let a child be collected without unregistering; collected entries yield null
     * and are skipped.
     */
    private val childControllers = ArrayList<WeakReference<SplashAniamtorChildController>>()

    fun addChildController(childController: SplashAniamtorChildController) {
        childControllers.add(WeakReference<SplashAniamtorChildController>(childController))
    }

    override fun onSplashReady() {
        val iconAnimation = ValueAnimator.ofFloat(0.0f, 1.0f)
        iconAnimation.interpolator = LinearInterpolator()
        iconAnimation.duration = 700L
        iconAnimation.startDelay = 700L

        iconAnimation.addUpdateListener { animation ->
            val value = animation.animatedValue as Float

            childControllers.forEach {
                val child = it.get()
                child?.invalidateAnimationOffset(TYPE_ICON, value)
            }
        }

        iconAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                childControllers.forEach {
                    val child = it.get()
                    // Sending 1.0 again on end ensures that children reach the final state even if
                    // the last frame stopped short of it.
                    child?.invalidateAnimationOffset(TYPE_ICON, 1.0f)
                    child?.onAnimationEnd(TYPE_ICON)
                }
            }
        })



        // Because the set plays the phases in order, this 200 ms delay counts from the end of the
        // icon phase, so the transition runs from about 1600 to 1900 ms.
        val transitionAnimation = ValueAnimator.ofFloat(0.0f, 1.0f)
        transitionAnimation.interpolator = LinearInterpolator()
        transitionAnimation.duration = 300L
        transitionAnimation.startDelay = 200L

        transitionAnimation.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            childControllers.forEach {
                val child = it.get()
                child?.invalidateAnimationOffset(TYPE_TRANSITION, value)
            }
        }

        transitionAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                childControllers.forEach {
                    val child = it.get()
                    child?.invalidateAnimationOffset(TYPE_TRANSITION, 1.0f)
                    child?.onAnimationEnd(TYPE_TRANSITION)
                }
            }
        })

        val animatorSet = AnimatorSet().also {
            it.playSequentially(iconAnimation, transitionAnimation)
        }

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                childControllers.clear()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        animatorSet.start()
    }

    /**
     * Phase identifiers passed to children; SplashFragment treats any value other than TYPE_ICON
     * as the transition.
     */
    companion object {
        const val TYPE_ICON = 1
        const val TYPE_TRANSITION = 2
    }


}
