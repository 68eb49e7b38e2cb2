package player;

/**
 * Marks the app's listener that a player hands its events to; it adds no method of its own.
 */
public interface PlayerPreparedListener {
}
