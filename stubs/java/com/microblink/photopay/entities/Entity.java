/*
 * Stand-in for the scanning library's entity base (the library's core is not served by any
 * package registry): a recognizer or parser wraps a native context and the Result inside it, and
 * travels in intents as a Parcelable of its serialized state and result.
 */
package com.microblink.photopay.entities;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class Entity extends NativeContextOwner implements Parcelable {

    private final Result result;

    protected Entity(long nativeContext, Result result) {
        super(nativeContext);
        this.result = result;
    }

    protected Entity(long nativeContext, Result result, Parcel in) {
        this(nativeContext, result);
        deserialize(in.createByteArray());
        result.deserialize(in.createByteArray());
    }

    /** The result context lives inside the entity's native object, under the same handle. */
    public static long nativeGetNativeResultContext(long nativeContext) {
        return nativeContext;
    }

    public Result getResult() {
        return result;
    }

    /** Takes over the result of another entity of the same kind. */
    public abstract void consumeResultFrom(Entity other);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(serialize());
        dest.writeByteArray(result.serialize());
    }

    public abstract static class Result extends NativeContextOwner implements Parcelable {

        protected Result(long nativeContext) {
            super(nativeContext);
        }

        /** Reads what writeToParcel wrote; the tree's files call it under these six names. */
        public void deserialize(Parcel in) {
            deserialize(in.createByteArray());
        }

        public void loadFromParcel(Parcel in) {
            deserialize(in);
        }

        public void readFromParcel(Parcel in) {
            deserialize(in);
        }

        public void restoreFromParcel(Parcel in) {
            deserialize(in);
        }

        public void readResultFromParcel(Parcel in) {
            deserialize(in);
        }

        public void initFromParcel(Parcel in) {
            deserialize(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByteArray(serialize());
        }
    }
}
