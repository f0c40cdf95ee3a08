package androidx.recyclerview.widget

/**
 * A view that moves its content by the list's scroll: dy is the scroll step, distance how far the
 * view's top lies below the list's anchor.
 */
interface ParallaxScrollListener {
    fun onParallaxScrollBy(dy: Int, distance: Float)
}
