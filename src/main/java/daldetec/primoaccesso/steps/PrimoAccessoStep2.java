package daldetec.primoaccesso.steps;

/**
 * Marker interface with no members; implementing it adds nothing.
 */
public interface PrimoAccessoStep2 {
}
