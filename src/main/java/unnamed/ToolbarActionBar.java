/*
 * Implements ActionBar on top of a Toolbar held through a ToolbarDecorWrapper, and routes menu
 * work to the window's Window.Callback. Toolbar item clicks go straight to onMenuItemSelected for
 * the options panel. populateMenu, run through the menuInvalidator runnable, rebuilds the menu's
 * contents. ensureMenu installs the submenu and panel callbacks before the menu is first used. The
 * flags menuCreated, menuPrepared and lastMenuVisibility make their actions happen only once or
 * only on change.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class ToolbarActionBar extends ActionBar {

    public final i2 decorToolbar;

    public boolean lastMenuVisibility;

    public boolean menuCreated;

    public final PanelHelper.PanelCallbacks panelEventListener;

    public boolean menuPrepared;

    public final Window.Callback windowCallback;

    public ArrayList<ActionBar.OnMenuVisibilityListener> menuVisibilityListeners =
            new ArrayList<>();

    public final Runnable menuInvalidator = new Runnable() {
        @Override
        public void run() {
            populateMenu();
        }
    };

    public final Toolbar.OnMenuItemClickListener menuItemClickListener =
            new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                }
            };

    /**
     * Both arguments are checked for null before use; the wrapper gets the same window callback
     * and the initial window title.
     */
    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        NullCheck.checkNotNull(toolbar);
        decorToolbar = new ToolbarDecorWrapper(toolbar, false);
        NullCheck.checkNotNull(windowCallback);
        this.windowCallback = windowCallback;
        decorToolbar.setWindowCallback(this.windowCallback);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        decorToolbar.setWindowTitle(title);

        panelEventListener = new PanelCallbackListener();
    }

    @Override
    public void a(float elevation) {
        c7.a(decorToolbar.i(), elevation);
    }

    @Override
    public void b(int res) {
        decorToolbar.c(res);
    }

    @Override
    public void c(int res) {
        decorToolbar.e(res);
    }

    /**
     * Sets or clears only bit 4 of the display options; e(boolean) does the same for bit 8.
     */
    @Override
    public void d(boolean show) {
        updateDisplayOptions(show ? 4 : 0, 4);
    }

    @Override
    public void e(boolean show) {
        updateDisplayOptions(show ? 8 : 0, 8);
    }

    /**
     * Returns true only when decorToolbar.m() is true, after collapsing the action view.
     */
    @Override
    public boolean f() {
        if (decorToolbar.m()) {
            decorToolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override
    public int g() {
        return decorToolbar.g();
    }

    @Override
    public Context h() {
        return decorToolbar.j();
    }

    @Override
    public void i() {
        decorToolbar.a(View.GONE);
    }

    /**
     * Any pending run of menuInvalidator is removed from decorToolbar.i() before the runnable is
     * handed to c7.a along with that same object; this always returns true.
     */
    @Override
    public boolean j() {
        // Remove any invalidation callbacks
        decorToolbar.i().removeCallbacks(menuInvalidator);
        c7.a(decorToolbar.i(), menuInvalidator);
        return true;
    }

    @Override
    public void k() {
        // Remove any invalidation callbacks
        decorToolbar.i().removeCallbacks(menuInvalidator);
    }

    @Override
    public boolean l() {
        return decorToolbar.d();
    }

    @Override
    public void m() {
        decorToolbar.a(View.VISIBLE);
    }

    @Override
    public void a(Drawable image) {
        decorToolbar.a(image);
    }

    @Override
    public void b(CharSequence title) {
        decorToolbar.setWindowTitle(title);
    }

    @Override
    public void a(CharSequence title) {
        decorToolbar.setTitle(title);
    }

    @Override
    public boolean e() {
        return decorToolbar.c();
    }

    /**
     * menuCreated makes the two callbacks get installed once, on the first call; later calls only
     * return decorToolbar.h().
     */
    public final Menu ensureMenu() {
        if (!menuCreated) {
            decorToolbar.a(new SubMenuCallback(), new PanelMenuCallback());
            menuCreated = true;
        }
        return decorToolbar.h();
    }

    /**
     * The menu is cleared and refilled by the window callback. onPreparePanel runs only if
     * onCreatePanelMenu returned true, and if either returns false the menu is cleared again so no
     * half-built items stay. When the menu is a b1, s() and r() bracket the rebuild, with r() in
     * finally so it runs even if a callback throws.
     */
    public void populateMenu() {
        Menu menu = ensureMenu();
        b1 mb = menu instanceof b1 ? (b1) menu : null;
        if (mb != null) {
            mb.s();
        }
        try {
            menu.clear();
            if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) ||
                    !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                menu.clear();
            }
        } finally {
            if (mb != null) {
                mb.r();
            }
        }
    }

    /**
     * Calls l() on key release only, and reports every event as handled, down and up alike.
     */
    @Override
    public boolean a(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            l();
        }
        return true;
    }

    /**
     * Shortcuts use the key map of the event's device, or the virtual keyboard when ev is null;
     * qwerty mode is on for every keyboard type except NUMERIC.
     */
    @Override
    public boolean a(int keyCode, KeyEvent ev) {
        final Menu menu = ensureMenu();
        if (menu == null) {
            return false;
        }
        final KeyCharacterMap kmap = KeyCharacterMap.load(
                ev != null ? ev.getDeviceId() : KeyCharacterMap.VIRTUAL_KEYBOARD);
        menu.setQwertyMode(kmap.getKeyboardType()
                != KeyCharacterMap.NUMERIC);
        return menu.performShortcut(keyCode, ev, 0);
    }

    /**
     * Left empty, so these three calls leave the toolbar unchanged.
     */
    @Override
    public void c(boolean useLogo) {
    }

    @Override
    public void f(boolean enable) {
    }

    @Override
    public void g(boolean showHome) {
    }

    @Override
    public void a(Configuration newConfig) {
        super.a(newConfig);
    }

    /**
     * Listeners hear only real changes; since lastMenuVisibility starts false, a first call with
     * false notifies nobody.
     */
    @Override
    public void b(boolean isVisible) {
        if (isVisible == lastMenuVisibility) {
            return;
        }
        lastMenuVisibility = isVisible;

        final int count = menuVisibilityListeners.size();
        for (int i = 0; i < count; i++) {
            menuVisibilityListeners.get(i).onMenuVisibilityChanged(isVisible);
        }
    }

    /**
     * Bits inside mask come from options and the rest from the current value. For example, options
     * 4, mask 4 and current 10 give (4 & 4) | (10 & ~4) = 4 | 10 = 14.
     */
    public void updateDisplayOptions(int options, int mask) {
        final int currentOptions = decorToolbar.g();
        decorToolbar.d((options & mask) | (currentOptions & ~mask));
    }

    public final class SubMenuCallback implements h1.a {
        public boolean isClosing;

        @Override
        public boolean a(b1 mb) {
            windowCallback.onMenuOpened(108, mb);
            return true;
        }

        /**
         * isClosing stops a nested call, made while decorToolbar.f() or onPanelClosed runs, from
         * closing again; the flag is reset afterwards.
         */
        @Override
        public void a(b1 menu, boolean allMenusAreClosing) {
            if (isClosing) {
                return;
            }
            isClosing = true;
            decorToolbar.f();
            windowCallback.onPanelClosed(108, menu);
            isClosing = false;
        }
    }

    public final class PanelMenuCallback implements b1.a {

        @Override
        public boolean a(b1 mb, MenuItem item) {
            return false;
        }

        /**
         * If decorToolbar.b() is true the panel is reported closed; otherwise it is reported
         * opened only when onPreparePanel for the options panel returns true.
         */
        @Override
        public void a(b1 mb) {
            if (decorToolbar.b()) {
                windowCallback.onPanelClosed(108, mb);
            } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, mb)) {
                windowCallback.onMenuOpened(108, mb);
            }
        }
    }

    public class PanelCallbackListener implements PanelHelper.PanelCallbacks {

        /**
         * Marks the wrapper's menu prepared once, on the first options-panel request, and always
         * returns false.
         */
        @Override
        public boolean onPreparePanel(int featureId) {
            if (featureId == Window.FEATURE_OPTIONS_PANEL && !menuPrepared) {
                decorToolbar.setMenuPrepared();
                menuPrepared = true;
            }
            return false;
        }

        @Override
        public View onCreatePanelView(int featureId) {
            // Placeholder view for the options panel
            if (featureId == Window.FEATURE_OPTIONS_PANEL) {
                return new View(ToolbarActionBar.this.decorToolbar.j());
            }
            return null;
        }
    }
}
