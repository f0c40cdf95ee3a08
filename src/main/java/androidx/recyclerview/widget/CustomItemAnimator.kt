/*
 * Animates item removals, additions and moves in two phases. animateRemove, animateAdd and
 * animateMove end any animation on the holder and queue it in a pending list. runPendingAnimations
 * then starts every queued animation on the view's ViewPropertyAnimator, and the holder stays in a
 * running list until its animator ends. isRunning is true while any of the six lists holds a
 * holder, and dispatchFinishedWhenDone reports that all animations are done once every list is
 * empty.
 */
package androidx.recyclerview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * An item animator for adds, removes and moves whose add and remove animations are set up by an
 * ItemAnimatorListener: it prepares each view (onAddPreStart, onRemovePreStart), fills in the view's
 * animator (onAddAnimatorPrepare, onRemoveAnimatorPrepare) and hears when they start and finish.
 * Without a listener, adds fade in and removes fade out. Changes are applied at once.
 */
open class CustomItemAnimator : SimpleItemAnimator() {

    /**
     * Called in this order for each item: PreStart when it is queued, AnimatorPrepare when its
     * animator is set up, then Starting and Finished as it runs.
     */
    interface ItemAnimatorListener {
        fun onAddPreStart(viewHolder: RecyclerView.ViewHolder)
        fun onAddAnimatorPrepare(viewHolder: RecyclerView.ViewHolder, animator: ViewPropertyAnimator)
        fun onAddStarting(viewHolder: RecyclerView.ViewHolder)
        fun onAddFinished(viewHolder: RecyclerView.ViewHolder)
        /** All adds of a batch have finished. */
        fun onAddAnimationEnded()
        fun onRemovePreStart(viewHolder: RecyclerView.ViewHolder)
        fun onRemoveAnimatorPrepare(viewHolder: RecyclerView.ViewHolder, animator: ViewPropertyAnimator)
        fun onRemoveStarting(viewHolder: RecyclerView.ViewHolder)
        fun onRemoveFinished(viewHolder: RecyclerView.ViewHolder)
        fun onAnimationsFinished()
    }

    private class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    private var listener: ItemAnimatorListener? = null
    private var recyclerView: RecyclerView? = null

    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val pendingMoves = ArrayList<MoveInfo>()

    private val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    private val moveAnimations = ArrayList<RecyclerView.ViewHolder>()

    fun setItemAnimatorListener(listener: ItemAnimatorListener?) {
        this.listener = listener
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        // Ending first keeps a holder out of two lists at once and resets a view whose earlier
        // animation was cut off.
        endAnimation(holder)
        listener?.onRemovePreStart(holder)
        pendingRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // The elvis branch runs only without a listener, since only then does the safe call yield
        // null; the view is then hidden until it fades in.
        listener?.onAddPreStart(holder) ?: run { holder.itemView.alpha = 0f }
        pendingAdditions.add(holder)
        return true
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        // The start is read before endAnimation, because that resets the translation of a pending
        // move. For example, fromX 100 with translationX 20 gives startX 120; with toX 200, deltaX
        // is 80, so the view laid out at 200 is shifted by -80 and shows at 120.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        endAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // With nothing to move, the move is reported finished at once, and false means no pending
        // run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) view.translationX = -deltaX.toFloat()
        if (deltaY != 0) view.translationY = -deltaY.toFloat()
        pendingMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        // Changes are not animated: both holders get full alpha and are reported finished, and a
        // holder that is both old and new is reported only once.
        oldHolder.itemView.alpha = 1f
        dispatchChangeFinished(oldHolder, true)
        if (newHolder != null && newHolder !== oldHolder) {
            newHolder.itemView.alpha = 1f
            dispatchChangeFinished(newHolder, false)
        }
        return false
    }

    override fun runPendingAnimations() {
        // Each list is copied and cleared before anything starts, so queueing or ending during the
        // walk does not touch the lists being walked; removals, moves and additions start
        // together, with no delay between them.
        val removals = ArrayList(pendingRemovals).also { pendingRemovals.clear() }
        val moves = ArrayList(pendingMoves).also { pendingMoves.clear() }
        val additions = ArrayList(pendingAdditions).also { pendingAdditions.clear() }
        removals.forEach { animateRemoveImpl(it) }
        moves.forEach { animateMoveImpl(it) }
        additions.forEach { animateAddImpl(it) }
    }

    private fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        removeAnimations.add(holder)
        // A listener replaces the default fade and sets the target values; the setListener call
        // below then replaces any listener it put on the animator.
        listener?.onRemoveAnimatorPrepare(holder, animation) ?: animation.alpha(0f)
        animation.setDuration(removeDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animator: Animator) {
                // The listener is cleared because the view keeps the same animator for later
                // animations; alpha and translationY are put back so that the recycled view shows
                // normally.
                animation.setListener(null)
                view.alpha = 1f
                view.translationY = 0f
                removeAnimations.remove(holder)
                dispatchRemoveFinished(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    private fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        addAnimations.add(holder)
        listener?.onAddAnimatorPrepare(holder, animation) ?: animation.alpha(1f)
        animation.setDuration(addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchAddStarting(holder)
            }

            // A cancelled add is shown at full alpha; the end callback still runs after it and
            // cleans up.
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                addAnimations.remove(holder)
                dispatchAddFinished(holder)
                // onAddAnimationEnded fires only when the last running add ends.
                if (addAnimations.isEmpty()) {
                    listener?.onAddAnimationEnded()
                }
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    private fun animateMoveImpl(info: MoveInfo) {
        val holder = info.holder
        val view = holder.itemView
        val animation = view.animate()
        moveAnimations.add(holder)
        // Only the axes that moved are animated, back to translation 0, which is the view's
        // laid-out place.
        if (info.toX - info.fromX != 0) animation.translationX(0f)
        if (info.toY - info.fromY != 0) animation.translationY(0f)
        animation.setDuration(moveDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                dispatchMoveStarting(holder)
            }

            override fun onAnimationCancel(animator: Animator) {
                view.translationX = 0f
                view.translationY = 0f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                moveAnimations.remove(holder)
                dispatchMoveFinished(holder)
                dispatchFinishedWhenDone()
            }
        }).start()
    }

    override fun onAddStarting(item: RecyclerView.ViewHolder?) {
        item?.let { listener?.onAddStarting(it) }
    }

    override fun onAddFinished(item: RecyclerView.ViewHolder?) {
        item?.let { listener?.onAddFinished(it) }
    }

    override fun onRemoveStarting(item: RecyclerView.ViewHolder?) {
        item?.let { listener?.onRemoveStarting(it) }
    }

    override fun onRemoveFinished(item: RecyclerView.ViewHolder?) {
        item?.let { listener?.onRemoveFinished(it) }
    }

    private fun dispatchFinishedWhenDone() {
        // Fires only when all six lists are empty: RecyclerView is told first, then the listener.
        if (!isRunning) {
            dispatchAnimationsFinished()
            listener?.onAnimationsFinished()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        // Cancelling runs the end callback of a running animation, which takes the holder off its
        // running list and reports it finished.
        view.animate().cancel()
        // The predicate both tests each entry and, for the holder's pending move, puts the view
        // back in place and reports the move finished.
        pendingMoves.removeAll { info ->
            (info.holder === item).also {
                if (it) {
                    view.translationX = 0f
                    view.translationY = 0f
                    dispatchMoveFinished(item)
                }
            }
        }
        // A queued removal or addition is dropped with the view at full alpha and reported
        // finished, as if it had run.
        if (pendingRemovals.remove(item)) {
            view.alpha = 1f
            dispatchRemoveFinished(item)
        }
        if (pendingAdditions.remove(item)) {
            view.alpha = 1f
            dispatchAddFinished(item)
        }
        dispatchFinishedWhenDone()
    }

    /**
     * Pending holders go through endAnimation and running ones are cancelled, which runs their end
     * callbacks; the lists walked here are new ones, so those callbacks can change the fields
     * during the walk.
     */
    override fun endAnimations() {
        (pendingMoves.map { it.holder } + pendingRemovals + pendingAdditions).forEach { endAnimation(it) }
        (ArrayList(removeAnimations) + addAnimations + moveAnimations).forEach { it.itemView.animate().cancel() }
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean =
        pendingAdditions.isNotEmpty() || pendingRemovals.isNotEmpty() || pendingMoves.isNotEmpty() ||
            addAnimations.isNotEmpty() || removeAnimations.isNotEmpty() || moveAnimations.isNotEmpty()

    /**
     * Returning true for a non-empty payload lets RecyclerView rebind the same holder for a
     * partial change.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: MutableList<Any>): Boolean =
        payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
}
