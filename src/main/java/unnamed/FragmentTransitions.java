/*
 * Chooses and runs the animation for a fragment's view as it enters or leaves. loadTransition
 * tries, in order, the fragment's own onCreateAnimation result, its onCreateAnimator result, and
 * then a resource id taken from the fragment's stored animations or its transition type, wrapping
 * what it finds in an AnimationHolder. runRemovingAnimation plays such a holder on a departing
 * view and keeps the view in its container with startViewTransition until the animation ends. It
 * reports the start and the completion of the operation through the completer and a
 * CancellationSignal2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.fragment.R;
import androidx.fragment.app.Fragment;

public class FragmentTransitions
{
    public static AnimationHolder loadTransition(Context context, Fragment fragment, boolean enter, boolean isPop)
    {
        // The transition type and the chosen resource id are both read before setAnimations(0, 0,
        // 0, 0) resets the stored ids, so each stored animation is used once.
        int enterAnim = fragment.getNextTransition();
        int nextAnim = FragmentTransitions.getAnimationResId(fragment, enter, isPop);
        fragment.setAnimations(0, 0, 0, 0);
        if (fragment.mContainer != null && fragment.mContainer.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.mContainer.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        // When the container has a LayoutTransition, no fragment animation is built, and the
        // container's own transition handles the change.
        if (fragment.mContainer != null && fragment.mContainer.getLayoutTransition() != null) {
            return null;
        }
        // A custom Animation from the fragment wins over a custom Animator, and both receive the
        // transition type, the direction and the resource id.
        Animation onCreateAnimation = fragment.onCreateAnimation(enterAnim, enter, nextAnim);
        if (onCreateAnimation != null) {
            return new AnimationHolder(onCreateAnimation);
        }
        Animator onCreateAnimator = fragment.onCreateAnimator(enterAnim, enter, nextAnim);
        if (onCreateAnimator != null) {
            return new AnimationHolder(onCreateAnimator);
        }
        // The transition type is used only when no explicit id was stored; for example, type 4099
        // with enter true gives R.animator.fragment_fade_enter.
        if (nextAnim == 0 && enterAnim != 0) {
            nextAnim = getTransitionAnimResId(enterAnim, enter);
        }
        if (nextAnim != 0) {
            // A resource of type anim is tried first as a view Animation, and every other type
            // goes straight to AnimatorInflater.
            boolean equals = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
            boolean val = false;
            if (equals) {
                try {
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (loadAnimation != null) {
                        return new AnimationHolder(loadAnimation);
                    }
                    // Reached only when loadAnimation returned null; val then skips the Animator
                    // attempt, and the method returns null.
                    val = true;
                } catch (Resources.NotFoundException e1) {
                    // A missing resource is rethrown unchanged, while any other runtime failure
                    // falls through to the Animator attempt.
                    throw e1;
                } catch (RuntimeException e1) {
                    // not loadable as an Animation, try it as an Animator below
                }
            }
            if (!val) {
                try {
                    Animator loadAnimator = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (loadAnimator != null) {
                        return new AnimationHolder(loadAnimator);
                    }
                } catch (RuntimeException e) {
                    // After a failed Animator load, a non-anim resource gets one last try as an
                    // Animation; for an anim resource both loaders have failed, so the error is
                    // rethrown.
                    if (!equals) {
                        Animation loadAnimation2 = AnimationUtils.loadAnimation(context, nextAnim);
                        if (loadAnimation2 != null) {
                            return new AnimationHolder(loadAnimation2);
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }
        // Null means no animation: none was set, or a loader returned null.
        return null;
    }
    /**
     * Picks one of four stored ids: pop with enter gives popEnter, pop alone gives popExit, enter
     * alone gives enter, and neither gives exit.
     */
    public static int getAnimationResId(Fragment fragment, boolean enter, boolean isPop)
    {
        if (isPop) {
            if (enter) {
                return fragment.getPopEnterAnim();
            }
            return fragment.getPopExitAnim();
        } else if (enter) {
            return fragment.getEnterAnim();
        } else {
            return fragment.getExitAnim();
        }
    }
    /**
     * Maps three transition type codes to the fragment library's fade, open and close animator
     * pairs, using enter to pick the half of each pair; any other code gives -1.
     */
    public static int getTransitionAnimResId(int type, boolean enter)
    {
        if (type == 4099) {
            if (enter) {
                return R.animator.fragment_fade_enter;
            }
            return R.animator.fragment_fade_exit;
        } else if (type == 4097) {
            if (enter) {
                return R.animator.fragment_open_enter;
            }
            return R.animator.fragment_open_exit;
        } else if (type != 8194) {
            return -1;
        } else {
            if (enter) {
                return R.animator.fragment_close_enter;
            }
            return R.animator.fragment_close_exit;
        }
    }
    /**
     * The fragment must have a non-null view and container, because both are used at once without
     * a check.
     */
    public static void runRemovingAnimation(final Fragment fragment, AnimationHolder animationHolder, final FragmentTransitionHelper.OperationCompleter completer)
    {
        final View view = fragment.mView;
        final ViewGroup container = fragment.mContainer;
        // startViewTransition keeps the view drawn in the container while it animates out, until
        // endViewTransition is called.
        container.startViewTransition(fragment.mView);
        final CancellationSignal2 cancellationSignal = new CancellationSignal2();
        // Cancelling clears the view's running Animation and drops the Animator. With
        // getAnimatingAway now null, a pending AnimationEndRunnable no longer completes the
        // operation, and with the animator null, the animator end listener skips completion too.
        cancellationSignal.setOnCancelListener(new CancellationSignal2.OnCancelListener()
        {
            @Override
            public void onCancel()
            {
                if (fragment.getAnimatingAway() != null) {
                    View animatingAway = fragment.getAnimatingAway();
                    fragment.setAnimatingAway(null);
                    animatingAway.clearAnimation();
                }
                fragment.setAnimator(null);
            }
        });
        // The completer receives the fragment and its signal before any animation starts.
        completer.markStarted(fragment, cancellationSignal);
        if (animationHolder.animation != null) {
            // The wrapper set ends the view transition only after the animation has finished and a
            // draw pass follows. setAnimatingAway marks the view so the end runnable knows
            // completion is still due.
            final Animation transitionAnimationSet = new TransitionAnimationSet(animationHolder.animation, container, view);
            fragment.setAnimatingAway(fragment.mView);
            transitionAnimationSet.setAnimationListener(new AnimationEndListener(container, fragment, completer, cancellationSignal));
            fragment.mView.startAnimation(transitionAnimationSet);
            return;
        }
        final Animator animator = animationHolder.animator;
        fragment.setAnimator(animator);
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animator)
            {
                // The view transition ends first. The operation completes only if cancellation has
                // not cleared the animator and the view is no longer a child of the container.
                container.endViewTransition(view);
                Animator animator2 = fragment.getAnimator();
                fragment.setAnimator(null);
                if (animator2 != null) {
                    if (container.indexOfChild(view) < 0) {
                        completer.completeOperation(fragment, cancellationSignal);
                    }
                }
            }
        });
        animator.setTarget(fragment.mView);
        animator.start();
    }
    /**
     * Holds exactly one of a view Animation or an Animator. Each constructor sets the other field
     * to null and throws IllegalStateException on a null argument, so callers tell the kinds apart
     * by which field is non-null.
     */
    public static class AnimationHolder
    {
        public final Animation animation;
        public final Animator animator;
        public AnimationHolder(Animation animation)
        {
            this.animator = null;
            this.animation = animation;
            if (animation == null) {
                throw new IllegalStateException("Animation cannot be null");
            }
        }
        public AnimationHolder(Animator animator)
        {
            this.animation = null;
            this.animator = animator;
            if (animator == null) {
                throw new IllegalStateException("Animator cannot be null");
            }
        }
    }
    /**
     * Wraps one Animation and keeps reporting it as running after it ends, until run ends the view
     * transition. run is posted at construction and reposts itself as long as frames keep
     * arriving. Once the wrapped animation finishes, a one-shot pre-draw listener calls run, which
     * sets animationCancelled, and after that getTransformation returns false.
     */
    public static class TransitionAnimationSet extends AnimationSet implements Runnable
    {
        public boolean animationEnded;
        public boolean animationCancelled;
        /**
         * Starts true so the first posted run reposts instead of ending at once.
         */
        public boolean awaitingFrame = true;
        public final ViewGroup container;
        public final View view;
        public TransitionAnimationSet(android.view.animation.Animation animation, ViewGroup viewGroup, View view)
        {
            // false means the set does not share its interpolator with the child animation.
            super(false);
            this.container = viewGroup;
            this.view = view;
            addAnimation(animation);
            this.container.post(this);
        }
        public boolean getTransformation(long millis, Transformation transformation)
        {
            this.awaitingFrame = true;
            // Every frame sets awaitingFrame. After the wrapped animation ends, this still returns
            // true until run sets animationCancelled, and then it returns false.
            if (!this.animationEnded) {
                if (super.getTransformation(millis, transformation)) {
                    return true;
                }
                this.animationEnded = true;
                // Schedules run for the next pre-draw, so the transition ends when the final frame
                // is about to be drawn.
                ViewGroupHelper.addOneShotPreDrawListener(this.container, this);
                return true;
            } else if (!this.animationCancelled) {
                return true;
            } else {
                return false;
            }
        }
        /**
         * Same logic as the two-argument overload, passing the scale factor to the wrapped set.
         */
        public boolean getTransformation(long millis, Transformation transformation, float f)
        {
            this.awaitingFrame = true;
            if (!this.animationEnded) {
                if (super.getTransformation(millis, transformation, f)) {
                    return true;
                }
                this.animationEnded = true;
                ViewGroupHelper.addOneShotPreDrawListener(this.container, this);
                return true;
            } else if (!this.animationCancelled) {
                return true;
            } else {
                return false;
            }
        }
        public void run()
        {
            // If the animation is still running and a frame arrived since the last check, the flag
            // is cleared and the check is posted again. Otherwise, either the animation has ended
            // or no frame came in the meantime (the view is not being drawn), so the view
            // transition ends now.
            if (!this.animationEnded &&
                this.awaitingFrame) {
                this.awaitingFrame = false;
                this.container.post(this);
                return;
            }
            this.container.endViewTransition(this.view);
            this.animationCancelled = true;
        }
    }
}
