/*
 * Predicate that returns true exactly when its argument is null.
 */
package app.util

object IsNullPredicate : Function1<Any?, Boolean> {
    override fun invoke(it: Any?): Boolean {
        return it == null
    }
}
