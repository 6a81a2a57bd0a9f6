/*
 * Marker type with no members; ActionDettaglioToAnnulla's constructor takes it and ignores it.
 */
package app.melbelor.appuntamento;

public class EmptyNavArgs {
}
