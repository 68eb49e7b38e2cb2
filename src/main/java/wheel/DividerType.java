package wheel;

/**
 * How the date picker's wheels draw the lines around the selected item; FILL spans the wheel.
 */
public enum DividerType {
    FILL
}
