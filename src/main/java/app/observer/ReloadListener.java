/*
 * Declares a single argument-less reload callback; what a reload does is left to each implementer.
 */
package app.observer;

public interface ReloadListener {
    void reload();
}
