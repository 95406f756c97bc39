package app.prirebex;

/**
 * Implemented by the generated component; called once when the hotels map screen is injected.
 */
public interface PrireBexUpdater {
    /**
     * The injector invokes this only the first time the map screen's context becomes available.
     */
    void updateMap();
}
