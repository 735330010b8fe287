/*
 * Delays an image request until its ImageView has been laid out, then sizes the request to the
 * view's width and height and loads into it. The listener registers itself in the constructor and
 * removes itself after the first pre-draw with a positive size, or when cancel is called.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class ImagePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final RequestCreator requestBuilder;
    /**
     * The view is held weakly so a pending listener does not keep it alive; once it is collected,
     * onPreDraw does nothing.
     */
    public final WeakReference<ImageView> imageView;
    public Callback callback;

    public ImagePreDrawListener(RequestCreator requestBuilder, ImageView imageView, Callback callback) {
        this.requestBuilder = requestBuilder;
        this.imageView = new WeakReference<ImageView>(imageView);
        this.callback = callback;
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public void cancel() {
        this.callback = null;
        ImageView imageView = this.imageView.get();
        if (null == imageView) {
            return;
        }
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, hence the isAlive check.
        if (!viewTreeObserver.isAlive()) {
            return;
        }
        viewTreeObserver.removeOnPreDrawListener(this);
    }

    @Override
    public boolean onPreDraw() {
        ImageView imageView = this.imageView.get();
        if (null == imageView) {
            return true;
        }
        ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
        if (!viewTreeObserver.isAlive()) {
            return true;
        }
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        // Before layout both sizes are 0; returning true lets the frame draw and keeps waiting for
        // a later pass.
        if (width <= 0 || height <= 0) {
            return true;
        }
        // The listener is removed before loading so the request is sent only once.
        viewTreeObserver.removeOnPreDrawListener(this);
        RequestCreator requestCreator = this.requestBuilder;
        Callback callback = this.callback;
        requestCreator.c();
        requestCreator.resize(width, height);
        requestCreator.into(imageView, callback);

        return true;
    }
}
