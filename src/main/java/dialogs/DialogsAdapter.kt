package dialogs

/**
 * The list of the user's dialogs; [onDialogClick] opens a tapped dialog.
 */
class DialogsAdapter {
    companion object {
        var onDialogClick: ((dialogKey: String, authorName: String) -> Unit)? = null
    }
}
