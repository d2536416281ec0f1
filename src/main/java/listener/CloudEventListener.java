/*
 * A single callback, onGameIdle, with no arguments and no result.
 */
package listener;

public interface CloudEventListener {
    void onGameIdle();
}
