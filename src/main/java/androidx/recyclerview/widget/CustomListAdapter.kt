package androidx.recyclerview.widget

/**
 * A ListAdapter that keeps its list in an AsyncListDiffer: submitList diffs the new list against the
 * current one off the main thread and dispatches the changes when the diff is done.
 * submitListControl(list, true) replaces the list at once instead.
 */
abstract class CustomListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {

    private val differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    init {
        differ.addListListener { previousList, currentList ->
            @Suppress("UNCHECKED_CAST")
            onCurrentListChanged(previousList as MutableList<T>, currentList as MutableList<T>)
        }
    }

    /**
     * The list being shown; read-only.
     */
    val currentList: MutableList<T>
        @Suppress("UNCHECKED_CAST")
        get() = differ.currentList as MutableList<T>

    open fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    open fun submitList(list: List<T>?, commitCallback: Runnable?) {
        differ.submitList(list, commitCallback)
    }

    /**
     * With noAnimation the list is replaced at once, without diffing it against the current one;
     * otherwise it is submitted like submitList.
     */
    open fun submitListControl(list: List<T>?, noAnimation: Boolean) {
        if (noAnimation) {
            // Both calls commit synchronously: an empty or null list needs no diff.
            differ.submitList(null)
            differ.submitList(list)
        } else {
            differ.submitList(list)
        }
    }

    open fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Called on the main thread after each list that is committed.
     */
    open fun onCurrentListChanged(previousList: MutableList<T>, currentList: MutableList<T>) {}
}
