package player.datasource;

/**
 * Receives transfer events for a DataSpec. isNetwork separates network transfers from local ones,
 * and onBytesTransferred reports the bytes moved in each call rather than a running total.
 */
public interface TransferListener {

    /**
     * Called when a transfer is being initialized.
     *
     * @param source    The data spec of the transfer.
     * @param isNetwork Whether the transfer is over a network.
     */
    void onTransferInitializing(
            player.datasource.DataSpec source,
            boolean isNetwork);

    /**
     * Called when a transfer ends.
     *
     * @param source    The data spec of the transfer.
     * @param isNetwork Whether the transfer is over a network.
     */
    void onTransferEnd(
            player.datasource.DataSpec source,
            boolean isNetwork);

    /**
     * Called incrementally during a transfer.
     *
     * @param source    The data spec of the transfer.
     * @param isNetwork Whether the transfer is over a network.
     * @param bytes     The number of bytes transferred.
     */
    void onBytesTransferred(
            player.datasource.DataSpec source,
            boolean isNetwork,
            int bytes);

    /**
     * Called to reset the listener.
     */
    void onReset();
}
