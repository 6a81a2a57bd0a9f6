/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package f.a.a.u;

public class a_2 {

}
