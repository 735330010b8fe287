/*
 * Groups ViewAnimatorCompat animators so they share a duration, interpolator and listener, and
 * reports one start and one end for the whole group. start pushes the shared settings onto each
 * animator and starts them. started then blocks add, the setters and repeat starts until the group
 * ends or is cancelled. The anonymous animatorListener calls listener.b on the first start event
 * and listener.a after the last end. It then clears its counters and started.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public class ViewAnimatorSet {

    public Interpolator interpolator;
    public AnimationListener listener;
    public long duration = -1;
    public boolean started;
    public final ArrayList<ViewAnimatorCompat> animators = new ArrayList<>();
    public final ViewAnimatorListener animatorListener = new ViewAnimatorListener() {
        // startCount counts end events, and endCount records that a start was already forwarded.
        // With three animators, the group ends on the third end.
        private int startCount = 0;
        private boolean endCount = false;

        @Override
        public void onAnimationStart(View view) {
            if (endCount) {
                return;
            }
            endCount = true;

            if (listener != null)
                listener.b(null);
        }

        @Override
        public void onAnimationEnd(View view) {
            startCount++;

            if (startCount == animators.size()) {
                if (listener != null)
                    listener.a(null);
                reset();
            }
        }

        public void reset() {
            startCount = 0;
            endCount = false;
            ViewAnimatorSet.this.reset();
        }
    };

    public ViewAnimatorSet add(ViewAnimatorCompat animator) {
        // Adds made while started are silently ignored, but the set is still returned for
        // chaining.
        if (!started) animators.add(animator);
        return this;
    }

    /**
     * Resets the started state back to false after it was started
     */
    public void reset() {
        started = false;
    }

    public void start() {
        if (started) return;

        for (ViewAnimatorCompat animator : animators) {
            // The default duration of -1 leaves each animator's own duration untouched.
            if (this.duration >= 0)
                animator.a(this.duration);

            if (this.interpolator != null)
                animator.a(this.interpolator);

            // Without a listener, no end counting happens, so started stays true until cancel is
            // called.
            if (this.listener != null)
                animator.a(animatorListener);

            animator.c();
        }
        started = true;
    }

    public ViewAnimatorSet chain(ViewAnimatorCompat animator1, ViewAnimatorCompat animator2) {
        // Both animators are appended in order before animator1.b() is passed to animator2.b.
        this.animators.add(animator1);
        animator2.b(animator1.b());
        this.animators.add(animator2);

        return this;
    }

    public void cancel() {
        // Does nothing unless started. Otherwise it calls a() on every animator and clears started
        // so the set can be reconfigured.
        if (!started) return;

        for (ViewAnimatorCompat animator : animators) {
            animator.a();
        }

        started = false;
    }

    public ViewAnimatorSet setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewAnimatorSet setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewAnimatorSet setListener(AnimationListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }

}
