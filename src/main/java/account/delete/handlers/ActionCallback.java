/*
 * Declares a single no-argument callback, run through execute, that returns nothing.
 */
package account.delete.handlers;

public interface ActionCallback {
    void execute();
}
