/*
 * Stand-in for the scanning library's native-context base (the library's core is not served by
 * any package registry). It holds the handle of the native object that Entity and Entity.Result
 * wrap, and the hooks that the tree's recognizers and parsers override. The tree's files give the
 * same hook several names (destruct, destroyNative, saveState, toNativeBytes, ...): each class
 * overrides one of each, and serialize/deserialize reach whichever one it is.
 */
package com.microblink.photopay.entities;

abstract class NativeContextOwner {

    private final long nativeContext;

    NativeContextOwner(long nativeContext) {
        this.nativeContext = nativeContext;
    }

    public long getNativeContext() {
        return nativeContext;
    }

    /** The native object's state as bytes, from whichever name the subclass overrides. */
    public byte[] serialize() {
        byte[][] tried = {serializeSettings(), serializeResult(), serializeEntity(), toNativeBytes(), saveState()};
        for (byte[] bytes : tried) {
            if (bytes != null) {
                return bytes;
            }
        }
        return null;
    }

    /** Restores the native object's state; only the name the subclass overrides acts. */
    public void deserialize(byte[] data) {
        deserializeSettings(data);
        deserializeResult(data);
        deserializeEntity(data);
        fromNativeBytes(data);
        restoreState(data);
    }

    public byte[] serializeSettings() { return null; }
    public byte[] serializeResult() { return null; }
    public byte[] serializeEntity() { return null; }
    public byte[] toNativeBytes() { return null; }
    public byte[] saveState() { return null; }
    public void deserializeSettings(byte[] data) { }
    public void deserializeResult(byte[] data) { }
    public void deserializeEntity(byte[] data) { }
    public void fromNativeBytes(byte[] data) { }
    public void restoreState(byte[] data) { }

    /** Frees a native context; the stand-in owns no native memory, so nothing calls these. */
    public void destruct(long nativeContext) { }
    public void destroyNative(long nativeContext) { }
    public void destroyNativeContext(long nativeContext) { }
    public void destroyNativeEntity(long nativeContext) { }
    public void destroyNativeResult(long nativeContext) { }
    public void destructNative(long nativeContext) { }
    public void releaseNative(long nativeContext) { }
    public void releaseNativeContext(long nativeContext) { }
}
