/*
 * Keeps a drawer layout and the navigation indicator of a toolbar or an activity's action bar in
 * step. The constructor picks one DrawerToggleDelegate: a Toolbar wrapper, one supplied by the
 * activity, or an ActionBar wrapper. Every later indicator or content-description change goes
 * through that delegate. Drawer callbacks and syncState feed a position from 0 to 1 into the arrow
 * drawable. drawerIndicatorEnabled decides whether the arrow or the saved theme indicator is shown
 * and whether navigation clicks toggle the drawer. The constructor installs no indicator itself;
 * syncState does, and onConfigurationChanged runs it again.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {

    /**
     * Chosen once in the constructor; no method here writes to the toolbar or action bar except
     * through it.
     */
    public final DrawerToggleDelegate delegate;
    public final DrawerLayout drawerLayout;
    /**
     * String resource ids used as the button's content description: the close resource goes with
     * position 1 and the open resource with position 0.
     */
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public DrawerArrowDrawable drawerArrowDrawable;

    /**
     * While true, onConfigurationChanged keeps indicatorDrawable instead of reading the theme
     * indicator again; no shown code sets it.
     */
    public boolean hasCustomIndicator;
    /**
     * Drawable installed, with description 0, when the drawer indicator is turned off.
     */
    public Drawable indicatorDrawable;
    /**
     * Receives toolbar navigation clicks only while the drawer indicator is disabled; if null,
     * those clicks do nothing.
     */
    public View.OnClickListener toolbarNavigationListener;

    /**
     * When false, every slide event pins the arrow at position 0.
     */
    public boolean slideAnimationEnabled = true;
    public boolean drawerIndicatorEnabled = true;
    /**
     * Turned true by the first setActionBarUpIndicator call made while the delegate reports
     * navigation as not visible; nothing here resets it.
     */
    public boolean indicatorInitialized = false;

    /**
     * With no toolbar and no custom arrow, the delegate comes from the activity.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this(activity, null, drawerLayout, null, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    public ActionBarDrawerToggle(Activity activity, Toolbar toolbar, DrawerLayout drawerLayout, DrawerArrowDrawable drawerImage, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // A toolbar takes priority over an activity that provides its own delegate. The listener
        // set here replaces any navigation click listener already on the toolbar.
        if (toolbar != null) {
            delegate = new ToolbarDrawerToggleDelegate(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawerIndicatorEnabled) {
                        toggleDrawer();
                    } else if (toolbarNavigationListener != null) {
                        toolbarNavigationListener.onClick(v);
                    }
                }
            });
        } else if (activity instanceof DrawerToggleDelegateProvider) {
            // Lets the activity share its own delegate, used only when no toolbar was passed.
            delegate = ((DrawerToggleDelegateProvider) activity).getDrawerToggleDelegate();
        } else {
            delegate = new ActivityDrawerToggleDelegate(activity);
        }
        this.drawerLayout = drawerLayout;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
        // Uses the delegate's themed context, so the delegate must be assigned before this point.
        if (drawerImage == null) {
            drawerArrowDrawable = new DrawerArrowDrawable(delegate.getActionBarThemedContext());
        } else {
            drawerArrowDrawable = drawerImage;
        }
        // Captures the theme's up indicator now, so setDrawerIndicatorEnabled(false) has a
        // drawable to put back.
        indicatorDrawable = getThemeUpIndicator();
    }


    /**
     * Re-reads the theme indicator, since a new configuration can change the theme resources, then
     * reapplies position and arrow through syncState.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (!hasCustomIndicator) {
            indicatorDrawable = getThemeUpIndicator();
        }
        syncState();
    }


    /**
     * Nothing depends on drag or idle states; only slide offsets and the two view callbacks move
     * the arrow.
     */
    @Override
    public void onDrawerStateChanged(int newState) {
    }


    /**
     * Pins the arrow at 1 and, while the arrow is shown, switches the description to the close
     * resource.
     */
    @Override
    public void a(View drawerView) {
        setPosition(1f);
        if (drawerIndicatorEnabled) {
            setActionBarDescription(closeDrawerContentDescRes);
        }
    }


    /**
     * Pins the arrow at 0 and, while the arrow is shown, switches the description to the open
     * resource.
     */
    @Override
    public void b(View drawerView) {
        setPosition(0f);
        if (drawerIndicatorEnabled) {
            setActionBarDescription(openDrawerContentDescRes);
        }
    }

    /**
     * Recomputes state from the layout instead of from past callbacks. When drawerLayout.e(START)
     * is true, the position becomes 1 and the close description is used; otherwise 0 with the open
     * description. The arrow itself is reinstalled only while the drawer indicator is enabled.
     */
    public void syncState() {
        if (drawerLayout.e(GravityCompat.START)) {
            setPosition(1);
        } else {
            setPosition(0);
        }

        if (drawerIndicatorEnabled) {
            setActionBarUpIndicator(drawerArrowDrawable,
                    drawerLayout.e(GravityCompat.START) ?
                            closeDrawerContentDescRes : openDrawerContentDescRes);
        }
    }

    /**
     * The offset is clamped to 0..1, for example -0.2 becomes 0, 1.3 becomes 1, and 0.4 stays 0.4.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        if (slideAnimationEnabled) {
            setPosition(Math.min(1f, Math.max(0, slideOffset)));
        } else {
            setPosition(0);
        }
    }

    /**
     * Only the exact end values 1 and 0 call drawerArrowDrawable.b; for in-between values such as
     * 0.5 that flag is left as it was, while c always gets the position.
     */
    public final void setPosition(float position) {
        if (position == 1f) {
            drawerArrowDrawable.b(true);
        } else if (position == 0f) {
            drawerArrowDrawable.b(false);
        }
        drawerArrowDrawable.c(position);
    }

    /**
     * Acts only on a real change, so repeated calls with the same value do not reinstall the
     * indicator. Enabling installs the arrow with a description chosen the same way as in
     * syncState. Disabling installs indicatorDrawable with description 0, which the toolbar
     * delegate turns back into the toolbar's original description. The flag is updated after the
     * install.
     */
    public void setDrawerIndicatorEnabled(boolean enable) {
        if (enable != drawerIndicatorEnabled) {
            if (enable) {
                setActionBarUpIndicator(drawerArrowDrawable, drawerLayout.e(GravityCompat.START) ? closeDrawerContentDescRes : openDrawerContentDescRes);
            } else {
                setActionBarUpIndicator(indicatorDrawable, 0);
            }
            drawerIndicatorEnabled = enable;
        }
    }

    /**
     * Consumes only the home item and only while the arrow is enabled; false lets the caller
     * handle every other item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home && drawerIndicatorEnabled) {
            toggleDrawer();
            return true;
        }
        return false;
    }

    /**
     * The lock mode is read once. When f(START) is true and the lock is not LOCKED_OPEN, a(START)
     * is called. Otherwise g(START) is called unless the lock is LOCKED_CLOSED. For example, f
     * true with LOCKED_OPEN skips the first branch and reaches g(START), because LOCKED_OPEN is
     * not LOCKED_CLOSED.
     */
    public void toggleDrawer() {
        final int drawerLockMode = drawerLayout.c(GravityCompat.START);
        if (drawerLayout.f(GravityCompat.START) && drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawerLayout.a(GravityCompat.START);
        } else if (drawerLockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.g(GravityCompat.START);
        }
    }

    /**
     * Records indicatorInitialized before delegating, so the visibility check sees the state from
     * before this install.
     */
    public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
        if (!indicatorInitialized && !delegate.isNavigationVisible()) {
            indicatorInitialized = true;
        }
        delegate.setActionBarUpIndicator(upDrawable, contentDescRes);
    }

    public void setActionBarDescription(int contentDescRes) {
        delegate.setActionBarDescription(contentDescRes);
    }

    public Drawable getThemeUpIndicator() {
        return delegate.getThemeUpIndicator();
    }

    /**
     * Abstraction over where the indicator lives; each implementation decides how a description id
     * of 0 is treated.
     */
    public interface DrawerToggleDelegate {

        Drawable getThemeUpIndicator();

        Context getActionBarThemedContext();

        boolean isNavigationVisible();

        void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes);

        void setActionBarDescription(int contentDescRes);
    }

    /**
     * Implemented by an activity that wants the toggle to reuse its own delegate.
     */
    public interface DrawerToggleDelegateProvider {
        DrawerToggleDelegate getDrawerToggleDelegate();
    }

    /**
     * Takes a snapshot of the toolbar's icon and description at construction. The snapshot icon
     * serves as the theme indicator, and the snapshot description is restored when a description
     * id of 0 arrives.
     */
    public static class ToolbarDrawerToggleDelegate implements DrawerToggleDelegate {
        public final Toolbar toolbar;
        public final Drawable upIndicator;
        public final CharSequence contentDescription;

        public ToolbarDrawerToggleDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
            upIndicator = toolbar.getNavigationIcon();
            contentDescription = toolbar.getNavigationContentDescription();
        }

        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            toolbar.setNavigationIcon(upDrawable);
            setActionBarDescription(contentDescRes);
        }

        @Override
        public void setActionBarDescription(int contentDescRes) {
            // An id of 0 is not a real resource, so the description captured at construction is
            // put back.
            if (contentDescRes == 0) {
                toolbar.setNavigationContentDescription(contentDescription);
            } else {
                toolbar.setNavigationContentDescription(contentDescRes);
            }
        }

        @Override
        public Drawable getThemeUpIndicator() {
            return upIndicator;
        }

        @Override
        public Context getActionBarThemedContext() {
            return toolbar.getContext();
        }

        @Override
        public boolean isNavigationVisible() {
            // A toolbar's navigation button is always treated as visible, so indicatorInitialized
            // is never set through this delegate.
            return true;
        }
    }

    /**
     * Writes to the activity's platform ActionBar: from API 18 through its own up-indicator
     * methods, below that through ActionBarHelper, whose returned state is kept in arrowDrawable.
     */
    public static class ActivityDrawerToggleDelegate implements DrawerToggleDelegate {
        public final Activity activity;
        public ActionBarHelper.ActionBarDelegate arrowDrawable;

        public ActivityDrawerToggleDelegate(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void setActionBarUpIndicator(Drawable upDrawable, int contentDescRes) {
            ActionBar actionBar = activity.getActionBar();
            // Without an action bar the call does nothing.
            if (actionBar != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    actionBar.setHomeAsUpIndicator(upDrawable);
                    actionBar.setHomeActionContentDescription(contentDescRes);
                } else {
                    // Home display is enabled only around the helper call and is left disabled
                    // afterwards.
                    actionBar.setDisplayShowHomeEnabled(true);
                    // The returned state is kept so later description calls can pass it back to
                    // the helper.
                    arrowDrawable = ActionBarHelper.setActionBarUpIndicator(
                            activity, upDrawable, contentDescRes);
                    actionBar.setDisplayShowHomeEnabled(false);
                }
            }
        }

        @Override
        public void setActionBarDescription(int contentDescRes) {
            if (Build.VERSION.SDK_INT >= 18) {
                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    actionBar.setHomeActionContentDescription(contentDescRes);
                }
            } else {
                // Below API 18 the previous helper state is passed in and replaced by what the
                // helper returns.
                arrowDrawable = ActionBarHelper.setActionBarDescription(
                        arrowDrawable, activity, contentDescRes);
            }
        }

        @Override
        public Drawable getThemeUpIndicator() {
            if (Build.VERSION.SDK_INT >= 18) {
                // Reads homeAsUpIndicator from the action bar style in the themed context. The
                // drawable is taken before recycle, because a recycled TypedArray must not be
                // read.
                final TypedArray a = getActionBarThemedContext().obtainStyledAttributes(
                        null, new int[]{android.R.attr.homeAsUpIndicator},
                        android.R.attr.actionBarStyle, 0);
                final Drawable result = a.getDrawable(0);
                a.recycle();
                return result;
            } else {
                return ActionBarHelper.getThemeUpIndicator(activity);
            }
        }

        @Override
        public Context getActionBarThemedContext() {
            final ActionBar actionBar = activity.getActionBar();
            // Falls back to the activity itself when there is no action bar.
            return actionBar != null ? actionBar.getThemedContext() : activity;
        }

        @Override
        public boolean isNavigationVisible() {
            final ActionBar actionBar = activity.getActionBar();
            // True only when an action bar exists and its display options include the
            // DISPLAY_HOME_AS_UP bit.
            return actionBar != null && (actionBar.getDisplayOptions()
                    & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        }
    }
}
