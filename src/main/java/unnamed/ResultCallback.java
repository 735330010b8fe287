/*
 * RECEIVES EITHER A RESULT OR AN EMPTY SIGNAL. ONRESULT FORWARDS TO ONRESULTWITHTARGET WITH NULL
 * OPTIONS, SO SUBCLASSES IMPLEMENT ONLY THAT METHOD AND ONEMPTY.
 */
package unnamed;

import android.annotation.SuppressLint;

public abstract class ResultCallback<I> {

  /** PASSES THE INPUT ON WITHOUT OPTIONS */
  public void onResult(@SuppressLint("UnknownNullness") I i) {
    onResultWithTarget(i, null);
  }

  public abstract void onEmpty();
  public abstract void onResultWithTarget(@SuppressLint("UnknownNullness") I i,
                                                        LaunchOptions options);
}
