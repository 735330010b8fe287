package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * REPRESENTS A SINGLE IMAGE LOADING OPERATION WITH TARGET MANAGEMENT
 * @param <T> TYPE OF TARGET (E.G. IMAGEVIEW)
 */
public abstract class PicassoAction<T> {
  // CLASS PROPERTIES
  public final ImageLoader picasso;              // INSTANCE MANAGING THE REQUEST
  public final ImageRequest request;             // IMAGE REQUEST PARAMETERS
  public final WeakReference<T> target;          // WEAK REFERENCE PREVENTING MEMORY LEAKS
  public final boolean noFade;                   // DISABLE FADE-IN ANIMATION
  public final int errorResId;                   // DRAWABLE RESOURCE FOR ERROR STATE
  public final String key;                       // KEY FOR THIS REQUEST
  public final Object tag;                       // USER-SPECIFIED TAG
  public final int targetWidth;
  public final int targetHeight;
  public final Drawable errorDrawable;           // CUSTOM DRAWABLE FOR ERROR STATE

  // MUTABLE STATE
  public boolean cancelled;                      // FLAG INDICATING REQUEST CANCELLATION
  public boolean completed;                      // FLAG INDICATING COMPLETION

  /**
   * CONSTRUCTOR FOR CREATING A PICASSO ACTION
   * @param picasso LOADER INSTANCE
   * @param target TARGET VIEW/CONTAINER (MAY BE NULL)
   * @param request IMAGE REQUEST PARAMETERS
   * @param targetWidth VALUE KEPT AS TARGET WIDTH
   * @param targetHeight VALUE KEPT AS TARGET HEIGHT
   * @param errorResId ERROR DRAWABLE RESOURCE ID
   * @param errorDrawable CUSTOM ERROR DRAWABLE
   * @param key KEY FOR REQUEST
   * @param tag USER-SPECIFIED IDENTIFIER TAG
   * @param noFade DISABLE FADE-IN ANIMATION FLAG
   */
  public PicassoAction(ImageLoader picasso, T target, ImageRequest request,
                int targetWidth, int targetHeight, int errorResId, Drawable errorDrawable,
                String key, Object tag, boolean noFade) {
    this.picasso = picasso;
    this.request = request;
    // CREATE WEAK REFERENCE TO TARGET USING ACTIONREFERENCE
    this.target = target == null ? null : new ActionReference<>(this, target, picasso.referenceQueue);
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    this.noFade = noFade;
    this.errorResId = errorResId;
    this.errorDrawable = errorDrawable;
    this.key = key;
    // A NULL TAG FALLS BACK TO THE ACTION ITSELF, SO GETTAG NEVER RETURNS NULL.
    this.tag = tag != null ? tag : this;  // USE SELF AS TAG IF NULL
  }

  /** MARKS THIS REQUEST AS CANCELLED */
  public void cancel() {
    // THIS ONLY SETS THE FLAG; CALLERS CHECK ISCANCELLED BEFORE DELIVERING A RESULT.
    cancelled = true;
  }

  /**
   * COMPLETES THE REQUEST WITH LOADED BITMAP
   * @param result LOADED BITMAP
   * @param from SOURCE OF THE BITMAP
   */
  public abstract void complete(Bitmap result, ImageLoader.LoadedFrom from);

  /** HANDLES REQUEST FAILURE STATE */
  public abstract void error();

  /** @return KEY FOR THIS REQUEST */
  public String getKey() {
    return key;
  }

  public int getTargetWidth() {
    return targetWidth;
  }

  public int getTargetHeight() {
    return targetHeight;
  }

  /** @return ASSOCIATED LOADER INSTANCE */
  public ImageLoader getPicasso() {
    return picasso;
  }

  /** @return REQUEST PRIORITY LEVEL */
  public ImageLoader.Priority getPriority() {
    // REQUEST MUST BE NON-NULL HERE.
    return request.priority;
  }

  /** @return UNDERLYING IMAGE REQUEST PARAMETERS */
  public ImageRequest getRequest() {
    return request;
  }

  /** @return USER-SPECIFIED TAG */
  public Object getTag() {
    return tag;
  }

  /**
   * @return The target, or null if there is none or it has been
   * collected.
   */
  public T getTarget() {
    // NULL BOTH WHEN NO TARGET WAS GIVEN AND AFTER THE TARGET HAS BEEN COLLECTED, SO CALLERS MUST
    // CHECK BEFORE USE.
    T target = this.target == null ? null : this.target.get();
    return target;
  }

  /** @return TRUE IF REQUEST WAS CANCELLED */
  public boolean isCancelled() {
    return cancelled;
  }

  /** @return TRUE IF REQUEST COMPLETED */
  public boolean isCompleted() {
    return completed;
  }

  /**
   * WEAK REFERENCE TO A TARGET THAT ALSO KEEPS THE ACTION IT BELONGS TO,
   * REGISTERED WITH A REFERENCE QUEUE.
   * */
  public static class ActionReference<M> extends WeakReference<M> {
    /**
     * KEPT SO THAT WHEN THE TARGET IS COLLECTED AND THIS REFERENCE IS TAKEN FROM THE QUEUE, THE
     * OWNING ACTION CAN STILL BE FOUND.
     */
    public final PicassoAction action;

    /**
     * HERE REFERENT IS THE OWNING ACTION AND ACTION IS THE TARGET THAT IS HELD WEAKLY.
     */
    public ActionReference(PicassoAction referent, M action, ReferenceQueue<? super M> queue) {
      super(action, queue);
      this.action = referent;
    }
  }
}
