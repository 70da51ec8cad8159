package ui.clicks

/**
 * The list of the user's classmates; [onMessageClick] opens the dialog with a tapped classmate.
 */
class ClassmatesAdapter {
    companion object {
        var onMessageClick: ((dialogKey: String) -> Unit)? = null
    }
}
