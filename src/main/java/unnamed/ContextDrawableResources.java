/*
 * Loads drawables through the inherited loadDrawable and records each non-null one in the shared
 * DrawableCache under its context and id.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextDrawableResources extends BaseResources {

    public final WeakReference<Context> contextRef;

    public ContextDrawableResources(Context context, Resources resources) {
        super(resources);
        // The weak reference lets the context be collected. After that, drawables are still
        // returned but no longer cached.
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Drawable getDrawable(int id) {
        final Drawable result = loadDrawable(id);

        Context context = contextRef.get();
        if (result != null && context != null) { // If the drawable cannot be loaded, then nothing is added to the cache.
            DrawableCache.getInstance().put(context, id, result);
        }

        return result;
    }
}
