// Stand-in for the private Stark camera kit's obfuscated holder b_2.
package com.stark.camera.kit.base;

/**
 * Holds, in b, the camera screen that a DispatchListener hands a taken picture to.
 */
public class b_2 {
    public Object b;

    public b_2(Object b) {
        this.b = b;
    }
}
