/*
 * Declares an empty class with no fields or methods beyond the implicit default constructor.
 */
package app.rehab.nav;

public class EmptyPlaceholder {}
