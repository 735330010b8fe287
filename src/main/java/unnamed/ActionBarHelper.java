/*
 * Sets the action bar's up-indicator drawable and content description. When ActionBar declares
 * setHomeAsUpIndicator and setHomeActionContentDescription, it calls them through reflection.
 * Otherwise it finds the ImageView beside the home view and sets its image directly.
 * ActionBarDelegate does the lookup once in its constructor and records which route is available,
 * and setActionBarUpIndicator and setActionBarDescription act on that route. getThemeUpIndicator
 * reads the current theme's homeAsUpIndicator drawable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Method;

public class ActionBarHelper {
    /**
     * Attribute array passed to obtainStyledAttributes; index 0 of the resulting TypedArray is
     * homeAsUpIndicator.
     */
    public static final int[] UP_INDICATOR_ATTRS = { android.R.attr.homeAsUpIndicator };

    /**
     * Holds either the two reflected ActionBar methods or the fallback ImageView; callers test
     * setHomeAsUpIndicatorMethod first to choose the route.
     */
    public static class ActionBarDelegate {
        public Method setHomeAsUpIndicatorMethod = null;
        public Method setHomeActionContentDescriptionMethod = null;
        public ImageView upIndicatorView;

        @SuppressLint("PrivateApi")
        @SuppressWarnings("ConstantConditions")
        public ActionBarDelegate(Activity activity) {
            try {
                // getDeclaredMethod only finds methods declared on ActionBar itself; a
                // NoSuchMethodException from either lookup sends control to the view search below.
                this.setHomeAsUpIndicatorMethod = ActionBar.class.getDeclaredMethod("setHomeAsUpIndicator", Drawable.class);
                this.setHomeActionContentDescriptionMethod = ActionBar.class.getDeclaredMethod("setHomeActionContentDescription", int.class);
            } catch (NoSuchMethodException e) {
                // find the ImageView that will hold our icon
                View homeView = activity.findViewById(android.R.id.home);
                if (null == homeView) {
                    return;
                }
                ViewGroup parent = (ViewGroup) homeView.getParent();
                int numChildren = parent.getChildCount();
                // The fallback only accepts a parent holding exactly the home view and one
                // sibling; with any other child count upIndicatorView stays null and later calls
                // change nothing.
                if (numChildren != 2) {
                    return;
                }
                View leftView = parent.getChildAt(0);
                View rightView = parent.getChildAt(1);
                // Whichever of the two children is not the home view is taken as the indicator,
                // e.g. children [home, X] gives X and [X, home] also gives X.
                View upView = (leftView.getId() == android.R.id.home) ? rightView : leftView;
                if (upView instanceof ImageView) {
                    this.upIndicatorView = (ImageView) upView;
                }
            }
        }
    }

    /**
     * Builds a new delegate on every call, repeating the lookup; the returned delegate can be
     * handed to setActionBarDescription so it is not built again.
     */
    public static ActionBarDelegate setActionBarUpIndicator(Activity activity, Drawable upDrawable, int contentDescRes) {

        ActionBarDelegate actionBarDelegate = new ActionBarDelegate(activity);
        if (actionBarDelegate.setHomeAsUpIndicatorMethod != null) {
            try {
                ActionBar actionBar = activity.getActionBar();
                // Any reflection or invocation failure is swallowed, and the delegate is still
                // returned with the reflective route recorded.
                actionBarDelegate.setHomeAsUpIndicatorMethod.invoke(actionBar, upDrawable);
                actionBarDelegate.setHomeActionContentDescriptionMethod.invoke(actionBar, contentDescRes);
                //noinspection EmptyCatchClause
            } catch (Exception ex) {
                // Ignore
            }
            return actionBarDelegate;
        }
        // Fallback route: only the drawable is applied, and contentDescRes is not used.
        if (actionBarDelegate.upIndicatorView != null) {
            actionBarDelegate.upIndicatorView.setImageDrawable(upDrawable);
        }
        return actionBarDelegate;
    }

    /**
     * Builds a delegate only when none is given; on the fallback route nothing is changed and the
     * delegate is just returned.
     */
    public static ActionBarDelegate setActionBarDescription(ActionBarDelegate actionBarDelegate, Activity activity, int contentDescRes) {
        if (actionBarDelegate == null) {
            actionBarDelegate = new ActionBarDelegate(activity);
        }
        if (null != actionBarDelegate.setHomeAsUpIndicatorMethod) {
            try {
                ActionBar actionBar = activity.getActionBar();
                actionBarDelegate.setHomeActionContentDescriptionMethod.invoke(actionBar, contentDescRes);
                // On API levels up to KITKAT the current subtitle is set again, unchanged, right
                // after the description.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    final CharSequence currSubtitle = actionBar.getSubtitle();
                    actionBar.setSubtitle(currSubtitle);
                }
                //noinspection EmptyCatchClause
            } catch (Exception ex) {
                // Ignore
            }
        }
        return actionBarDelegate;
    }

    public static Drawable getThemeUpIndicator(Activity activity) {
        // The TypedArray is recycled after index 0 is read, so only the drawable is kept; it is
        // null when the theme defines no indicator.
        TypedArray typedArray = activity.obtainStyledAttributes(UP_INDICATOR_ATTRS);
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        return drawable;
    }
}
