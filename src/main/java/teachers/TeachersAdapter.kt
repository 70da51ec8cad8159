package teachers

/**
 * The list of teachers; [onMessageClick] opens the dialog with a tapped teacher.
 */
class TeachersAdapter {
    companion object {
        var onMessageClick: ((dialogKey: String, name: String) -> Unit)? = null
    }
}
