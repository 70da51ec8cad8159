package local

/**
 * The options advanced search offers, each distinct and sorted: the groups, teachers, auditoriums,
 * subjects and lesson types of the whole downloaded schedule.
 */
data class LocalData(
    val groups: List<String>,
    val teachers: List<String>,
    val auditoriums: List<String>,
    val subjects: List<String>,
    val types: List<String>
)
