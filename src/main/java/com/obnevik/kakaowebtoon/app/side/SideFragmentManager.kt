/*
 * Singleton that links a side menu to a top-edge VerticalDrawerLayout: it adds side fragments into
 * a container, opens and closes the drawer, and passes drawer events on to registered
 * OnSlideListeners. It registers itself as the drawer listener in setDrawerLayout, so each drawer
 * callback runs through a dispatch method that calls every listener in the order they were added.
 * setFragmentManager must come before setSideFragment, and setDrawerLayout before the drawer
 * calls; until then those calls do nothing.
 */
package com.obnevik.kakaowebtoon.app.side

import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.VerticalDrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.util.SingletonHolder
import java.lang.ref.WeakReference

class SideFragmentManager private constructor() : VerticalDrawerLayout.DrawerListener {
    companion object : SingletonHolder<SideFragmentManager> (::SideFragmentManager)
    /**
     * Held weakly so this singleton does not keep the FragmentManager alive; once it is collected,
     * setSideFragment does nothing.
     */
    private var fragmentManagerWeakReference: WeakReference<FragmentManager>? = null
    /**
     * Every drawer query and command targets the top edge.
     */
    private val gravity = Gravity.TOP
    fun setSideFragment(fragment: Fragment, tag: String?) {
        // With no manager set, or one already collected, the fragment is silently not added.
        fragmentManagerWeakReference?.get()?.run {
            val transaction = beginTransaction()
            // An add, not a replace, so a second call puts another fragment into the same
            // container.
            transaction.add(R.id.sideMenuContainerLayout, fragment, tag)
            transaction.commit()
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        fragmentManagerWeakReference = WeakReference(fragmentManager)
    }

    private var mDrawerLayout: VerticalDrawerLayout? = null

    /**
     * Reports false when no drawer layout has been set.
     */
    fun isOpened() = mDrawerLayout?.isDrawerOpen(gravity)?:false

    fun openDrawer() {
        mDrawerLayout?.openDrawer(gravity)
    }

    fun closeDrawer() {
        mDrawerLayout?.closeDrawer(gravity)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        dispatchOnDrawerSlide(slideOffset)
    }

    override fun onDrawerOpened(drawerView: View) {
        dispatchOnDrawerOpened()
    }

    override fun onDrawerClosed(drawerView: View) {
        dispatchOnDrawerClosed()
    }

    override fun onDrawerStateChanged(newState: Int) {
        dispatchOnDrawerStateChanged(newState)
    }

    interface OnSlideListener {
        fun onDrawerSlide(slideOffset: Float)
        fun onDrawerOpened()
        fun onDrawerClosed()
        fun onDrawerStateChanged(newState: Int)
    }

    /**
     * Held strongly and duplicates allowed: a listener added twice is called twice per event, and
     * each stays until removed or cleared.
     */
    private val mOnSlideListeners = ArrayList<OnSlideListener>()

    fun addOnSlideListener(onSlideListener: OnSlideListener) {
        mOnSlideListeners.add(onSlideListener)
    }

    /**
     * A null or unregistered listener leaves the list unchanged.
     */
    fun removeOnSlideListener(listener: OnSlideListener?) {
        mOnSlideListeners.remove(listener)
    }

    private fun dispatchOnDrawerSlide(slideOffset: Float) {
        mOnSlideListeners.forEach {
            it.onDrawerSlide(slideOffset)
        }
    }

    private fun dispatchOnDrawerOpened() {
        mOnSlideListeners.forEach {
            it.onDrawerOpened()
        }
    }

    private fun dispatchOnDrawerClosed() {
        mOnSlideListeners.forEach {
            it.onDrawerClosed()
        }
    }

    private fun dispatchOnDrawerStateChanged(newState: Int) {
        mOnSlideListeners.forEach {
            it.onDrawerStateChanged(newState)
        }
    }

    fun setDrawerLayout(drawerLayout: VerticalDrawerLayout?) {
        // Detach from the old layout first so its events stop reaching the listeners; passing null
        // only detaches.
        mDrawerLayout?.removeDrawerListener(this)
        drawerLayout?.addDrawerListener(this)
        mDrawerLayout = drawerLayout
    }

    fun removeSlideListeners() {
        mOnSlideListeners.clear()
    }
}
