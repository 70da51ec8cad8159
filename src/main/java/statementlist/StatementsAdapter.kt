package statementlist

/**
 * The list of statements; [onStatementClick] opens a tapped statement by its id.
 */
class StatementsAdapter {
    companion object {
        var onStatementClick: ((statementId: String) -> Unit)? = null
    }
}
