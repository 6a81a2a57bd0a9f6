/*
 * Declares no fields or methods, so instances carry no state or behavior.
 */
package app.rehab.nav;

public class NoArgsDirections {
}
