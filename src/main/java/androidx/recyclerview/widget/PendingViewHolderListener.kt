package androidx.recyclerview.widget

/**
 * Gives access to pending view holders.
 *
 * [getPendingViewHolder] returns the pending view holders.
 * [clearPendingViewHolder] clears them.
 */

interface PendingViewHolderListener {
    /**
     * The list is mutable, so callers can add or remove holders in it directly.
     */
    fun getPendingViewHolder(): MutableList<RecyclerView.ViewHolder>
    fun clearPendingViewHolder()
}
