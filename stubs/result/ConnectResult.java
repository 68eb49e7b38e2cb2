// Stand-in for a connection result type of an outside SDK.
package result;

/**
 * Stand-in for a connection result type of an outside SDK; only a type here.
 */
public class ConnectResult {
}
