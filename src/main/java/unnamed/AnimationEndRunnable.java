/*
 * Runs after a view animation ends and completes the removal only if the fragment is still marked
 * as animating away.
 */
package unnamed;

public class AnimationEndRunnable
        implements Runnable
{
    public final AnimationEndListener listener;
    public AnimationEndRunnable(AnimationEndListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // Null means the cancel listener cleared the mark, so completion is skipped; clearing it
        // here makes any repeat run do nothing.
        if (this.listener.fragment.getAnimatingAway() != null) {
            this.listener.fragment.setAnimatingAway(null);
            this.listener.completer.completeOperation(this.listener.fragment, this.listener.cancellationSignal);
        }
    }
}
