/*
 * Connects a view Animation's end to the fragment removal flow. It holds the container, fragment,
 * completer and cancellation signal, and posts an AnimationEndRunnable to the container when the
 * animation ends.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

public class AnimationEndListener
        implements Animation.AnimationListener
{
    public final ViewGroup container;
    public final Fragment fragment;
    public final FragmentTransitionHelper.OperationCompleter completer;
    public final CancellationSignal2 cancellationSignal;
    public AnimationEndListener(ViewGroup viewGroup, Fragment fragment, FragmentTransitionHelper.OperationCompleter completer, CancellationSignal2 cancellationSignal)
    {
        this.container = viewGroup;
        this.fragment = fragment;
        this.completer = completer;
        this.cancellationSignal = cancellationSignal;
    }
    public void onAnimationStart(Animation animation) {}
    /**
     * Posting moves the completion out of the animation callback to a later pass of the
     * container's message queue.
     */
    public void onAnimationEnd(Animation animation) {
        this.container.post(new AnimationEndRunnable(this));
    }
    public void onAnimationRepeat(Animation animation) {}
}
