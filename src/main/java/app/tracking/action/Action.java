/*
 * Empty marker interface: it declares no methods, so implementing it only tags a type.
 */
package app.tracking.action;

public interface Action {
}
