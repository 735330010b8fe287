/*
 * Tracks and applies a tint to a view's background drawable using three tint records.
 * backgroundTint is set from layout attributes or a background resource. internalBackgroundTint is
 * set through the support setters. tmpTint is a scratch record refilled from the view whenever the
 * framework path is tried. loadFromAttributes seeds state from XML, and every setter updates one
 * record and then calls applySupportBackgroundTint. That method applies exactly one source, in a
 * fixed priority order.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

public class BackgroundTintHelper {

    public final w1 tintManager;
    /**
     * -1 marks that no background resource id is known. Both loading a background attribute and
     * setBackgroundResource overwrite it.
     */
    public int backgroundResId = -1;
    public v2 internalBackgroundTint;
    public v2 backgroundTint;
    public v2 tmpTint;
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.tintManager = w1.b();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        TypedArrayWrapper a = TypedArrayWrapper.a(this.view.getContext(), attrs, R.styleable.ViewBackgroundHelper,
                defStyleAttr, 0);

        c7.a(view, view.getContext(), R.styleable.ViewBackgroundHelper, attrs, a.a(), defStyleAttr, 0);
        try {
            // Only a declared android:background records a resource id. The tint list from
            // tintManager is applied only when one is returned for that id.
            if (a.g(R.styleable.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = a.g(R.styleable.ViewBackgroundHelper_android_background,
                        -1);
                ColorStateList tint = tintManager.b(this.view.getContext(),
                        this.backgroundResId);
                if (tint != null) {
                    setBackgroundTintList(tint);
                }
            }
            if (a.g(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                c7.a(view, a.a(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.g(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                c7.a(view, PorterDuffModeParser.a(a.d(R.styleable.ViewBackgroundHelper_backgroundTintMode,
                        -1), null));
            }
        } finally {
            // Runs in finally, so it also happens when reading an attribute throws.
            a.b();
        }
    }

    public void onSetBackgroundDrawable(Drawable background) {
        // A drawable set directly has no resource id, so the id is cleared and the resource tint
        // is dropped before reapplying.
        this.backgroundResId = -1;
        setBackgroundTintList(null);
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        // Null until a support setter creates the record. It also stays null when only a tint
        // list, and no mode, was set.
        return this.internalBackgroundTint != null ? this.internalBackgroundTint.b : null;
    }

    public final boolean shouldApplyFrameworkTint() {
        // Above API 21, the framework path is tried only when a resource tint exists. Below API
        // 21, it is never tried.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            return this.backgroundTint != null;
        } else {
            // On API 21 the framework tint is always applied
            return android.os.Build.VERSION.SDK_INT == 21;
        }
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        // The record is created on first use and then reused, so a mode set earlier survives a
        // later list change.
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new v2();
        }
        final v2 info = this.internalBackgroundTint;
        info.a = tint;
        info.d = true;

        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return this.internalBackgroundTint != null ? this.internalBackgroundTint.a : null;
    }

    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        setBackgroundTintList(
                tintManager != null ? this.tintManager.b(this.view.getContext(), resId)
                        : null);
        applySupportBackgroundTint();
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new v2();
        }
        v2 tintInfo = this.internalBackgroundTint;
        tintInfo.b = tintMode;
        tintInfo.c = true;

        applySupportBackgroundTint();
    }

    public void applySupportBackgroundTint() {
        final Drawable background = this.view.getBackground();

        if (background != null) {
            // Priority runs from the view's own tint, to the internal tint, to the resource tint.
            // If the framework path is allowed but finds neither a list nor a mode, control falls
            // through to the internal tint.
            if (shouldApplyFrameworkTint() && applyFrameworkTintUsingColorFilter(background)) {
                // Tint already applied through the framework tint
            } else if (this.internalBackgroundTint != null) {
                w1.a(background, this.internalBackgroundTint,
                        this.view.getDrawableState());
            } else if (this.backgroundTint != null) {
                w1.a(background, this.backgroundTint,
                        this.view.getDrawableState());
            }
        }
    }

    public void setBackgroundTintList(ColorStateList tint) {
        if (tint != null) {
            if (backgroundTint == null) {
                backgroundTint = new v2();
            }
            final v2 info = this.backgroundTint;
            info.a = tint;
            info.d = true;
        } else {
            // A null list drops the record entirely, so applySupportBackgroundTint no longer
            // considers it.
            backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final boolean applyFrameworkTintUsingColorFilter(Drawable d) {
        if (this.tmpTint == null) {
            this.tmpTint = new v2();
        }
        final v2 info = this.tmpTint;
        info.a();

        final ColorStateList tintList = c7.h(view);
        if (tintList != null) {
            info.d = true;
            info.a = tintList;
        }

        final PorterDuff.Mode mode = c7.i(view);
        if (mode != null) {
            info.c = true;
            info.b = mode;
        }

        // Returns true only when the view yields a tint list or a mode. Otherwise the caller falls
        // back to the stored records.
        if (info.d || info.c) {
            w1.a(d, info,
                    this.view.getDrawableState());
            return true;
        }

        return false;
    }
}
