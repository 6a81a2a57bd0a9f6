/*
 * Empty type with no members; ActionInformativaFragmentToElencoTipologieFragment takes one as a
 * constructor parameter it never reads.
 */
package app.rehab.nav;

public class EmptyArgs {
}
