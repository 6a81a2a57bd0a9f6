/*
 * Lets a step report a title string through a single getTitle method.
 */
package daldetec.primoaccesso.steps;

public interface TitledStep {
    String getTitle();
}
