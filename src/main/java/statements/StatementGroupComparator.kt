/*
 * Only the key is compared; the statement lists never affect order.
 */
package statements

import com.qualadex.mospolyhelper.domain.account.statements.model.Statement

/**
 * Orders the statement groups by their category.
 */
class StatementGroupComparator : Comparator<Pair<String, List<Statement>>> {
    /**
     * Plain String compareTo, by code points: "B" sorts before "a".
     */
    override fun compare(a: Pair<String, List<Statement>>, b: Pair<String, List<Statement>>): Int =
        a.first.compareTo(b.first)
}
