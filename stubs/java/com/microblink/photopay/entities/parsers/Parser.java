/*
 * Stand-in for the scanning library's parser base (the library's core is not served by any
 * package registry).
 */
package com.microblink.photopay.entities.parsers;

import android.os.Parcel;

import com.microblink.photopay.entities.Entity;

public abstract class Parser<R extends Parser.Result> extends Entity {

    protected Parser(long nativeContext, R result) {
        super(nativeContext, result);
    }

    protected Parser(long nativeContext, R result, Parcel in) {
        super(nativeContext, result, in);
    }

    @SuppressWarnings("unchecked")
    @Override
    public R getResult() {
        return (R) super.getResult();
    }

    /** Takes over the given result into this parser's own. */
    public abstract void consumeResult(R result);

    /** Empties this parser's result. */
    public abstract void clearResult();

    public abstract static class Result extends Entity.Result {

        protected Result(long nativeContext) {
            super(nativeContext);
        }
    }
}
