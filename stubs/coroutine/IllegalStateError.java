// Stand-in for Kotlin's NoWhenBranchMatchedException (library internals).
package coroutine;

/**
 * Stand-in for Kotlin's NoWhenBranchMatchedException (library internals): a branch that no case
 * matched.
 */
public class IllegalStateError extends RuntimeException {
}
