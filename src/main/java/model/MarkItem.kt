package model

/**
 * One row of the marks list: the mark with the numbers of its outer group (course) and of its
 * semester, the position of the semester in the semester spinner plus one.
 */
data class MarkItem(
    val subject: String,
    val loadType: String,
    val mark: String,
    val id: Int,
    val course: String,
    val semester: String,
)
