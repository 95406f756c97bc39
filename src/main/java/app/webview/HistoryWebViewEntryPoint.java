package app.webview;

/**
 * Cast target for the generated component; inject triggers the history activity's injection.
 */
public interface HistoryWebViewEntryPoint {
    void inject();
}
