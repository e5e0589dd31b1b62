package app.ui;

/**
 * What the no-connection dialog runs when the user retries and the network is back: the request
 * that found no connection, sent again.
 */
public interface NoConnectionListener {
    void run();
}
