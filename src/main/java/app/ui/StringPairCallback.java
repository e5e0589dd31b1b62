/*
 * Callback interface that receives a key string and a name string together.
 */
package app.ui;

public interface StringPairCallback {
    void onPair(String key, String name);
}
