// Stand-in for the mediation SDK's adapter function type (ad SDK, not served).
package com.bytedance.msdk.adapter.gdt.base.proto;

/**
 * Stand-in for the mediation SDK's adapter function type (ad SDK, not served).
 */
public interface AdnAdapterBaseFunction {
}
