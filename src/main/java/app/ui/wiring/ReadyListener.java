/*
 * Callback that BaseBindingFragment runs on its generated component once, at first attach.
 */
package app.ui.wiring;

public interface ReadyListener {
    void onReady();
}
