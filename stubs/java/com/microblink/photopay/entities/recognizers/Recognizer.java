/*
 * Stand-in for the scanning library's recognizer base (the library's core is not served by any
 * package registry). The result state is read from the native result, like every other result
 * value; under Robolectric the tests' shadows stand in for the native side.
 */
package com.microblink.photopay.entities.recognizers;

import android.os.Parcel;

import com.microblink.photopay.entities.Entity;

public abstract class Recognizer<R extends Recognizer.Result> extends Entity {

    protected Recognizer(long nativeContext, R result) {
        super(nativeContext, result);
    }

    protected Recognizer(long nativeContext, R result, Parcel in) {
        super(nativeContext, result, in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public R getResult() {
        return (R) super.getResult();
    }

    public abstract static class Result extends Entity.Result {

        /** Empty until a recognition fills the result; Valid once it holds a complete one. */
        public enum State {
            Empty,
            Valid
        }

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        public State getResultState() {
            return State.values()[resultStateNativeGet(getNativeContext())];
        }

        public static native int resultStateNativeGet(long nativeContext);
    }
}
