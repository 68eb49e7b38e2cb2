package app.callback;

/**
 * A busy flag that a task clears once the work is done.
 */
public class ResettableFlag {
    public volatile boolean busy;
}
