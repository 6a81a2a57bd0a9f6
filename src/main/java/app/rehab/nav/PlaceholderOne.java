/*
 * Declares an empty class with no fields, methods or constructors beyond the default one.
 */
package app.rehab.nav;

public class PlaceholderOne {
}
