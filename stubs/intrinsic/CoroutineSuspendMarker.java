// Stand-in name for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED.
package intrinsic;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Stand-in name for kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED; it hands on to the served
 * Kotlin standard library's marker.
 */
public final class CoroutineSuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSuspendMarker() {
    }
}
