/*
 * Tracks advanced-search checkboxes by label. Each id is mapped through the current options list
 * on every call, and only labels are stored, in the order they were checked.
 */
package app.schedule.advancedsearch

/**
 * The checked options of one advanced-search list. An id is an option's index in [options]; the
 * option itself is what is kept, so the choices hold when the list is loaded again.
 */
class OptionCheckState(private val options: () -> List<String>) : ScheduleCheckState {
    private val checkedOptions = LinkedHashSet<String>()

    /** A copy of the checked options. */
    val checked: Set<String> get() = LinkedHashSet(checkedOptions)

    override fun setChecked(id: Int, value: Boolean) {
        if (value) checkedOptions += getLabel(id) else checkedOptions -= getLabel(id)
    }

    override fun isChecked(id: Int) = getLabel(id) in checkedOptions

    /**
     * An empty id list never counts as all checked.
     */
    override fun areAllChecked(itemIds: List<Int>) = itemIds.isNotEmpty() && itemIds.all(::isChecked)

    /** The ids of the options holding [query], case aside. */
    override fun findMatchingIds(query: String) = options().indices.filter { getLabel(it).contains(query, ignoreCase = true) }

    /**
     * The options are fetched on every call, and an id outside the current list throws.
     */
    override fun getLabel(id: Int) = options()[id]
}
