// Stand-in for the mediation SDK's ad-slot values (ad SDK, not served).
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.Map;

/**
 * Stand-in for the mediation SDK's ad-slot values (ad SDK, not served): the slot's extra map.
 */
public class MediationAdSlotValueSet {
    private final Map<String, Object> extraObject;

    public MediationAdSlotValueSet(Map<String, Object> extraObject) {
        this.extraObject = extraObject;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }
}
