/*
 * Keeps a container view in step with a menu's items. createMenuView inflates menuLayoutRes once,
 * and a(boolean) walks menu.n(), binding each item that isItemAllowed accepts to a child view. It
 * reuses the child already at that slot and removes leftover children. Subclasses supply
 * isItemAllowed and bindItemView, and item views come from itemLayoutRes unless a child can be
 * reused. The menu stored by a(Context, b1) is what createMenuView and a(boolean) read, and the
 * callback stored by a(h1.a) receives the submenu and close calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements h1 {
    public Context systemContext;
    public Context context;
    public b1 menu;
    public LayoutInflater inflater;
    public h1.a callback;

    public int menuLayoutRes;
    public int itemLayoutRes;

    public i1 menuView;

    public BaseMenuPresenter(Context context, int menuLayoutRes, int itemLayoutRes) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayoutRes;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public void a(Context context, b1 menu) {
        systemContext = context;
        LayoutInflater.from(systemContext);
        this.menu = menu;
    }

    public i1 createMenuView(ViewGroup root) {
        if (menuView == null) {
            // The inflated root is cast to i1 here and to ViewGroup in a(boolean), so
            // menuLayoutRes must produce a view that is both. The view is built once and then
            // kept.
            menuView = (i1) inflater.inflate(menuLayoutRes, root, false);
            menuView.a(menu);
            a(true);
        }
        return menuView;
    }

    @Override
    public void a(boolean cleared) {
        final ViewGroup parent = (ViewGroup) menuView;
        if (parent == null) return;

        // childIndex counts only accepted items, so children stay packed. With items A, B and C
        // where B is rejected, A binds to child 0 and C to child 1.
        int childIndex = 0;
        if (menu != null) {
            menu.b();
            final ArrayList<d1> visibleItems = menu.n();
            final int itemCount = visibleItems.size();
            for (int i = 0; i < itemCount; i++) {
                d1 item = visibleItems.get(i);
                // The child slot, not the item position i, is what isItemAllowed receives.
                if (isItemAllowed(childIndex, item)) {
                    final View convertView = parent.getChildAt(childIndex);
                    final d1 itemData = convertView instanceof i1.a ?
                            ((i1.a) convertView).getItemData() : null;
                    View itemView = getItemView(item, convertView, parent);
                    if (item != itemData) {
                        // The view showed another item before; reset its state.
                        itemView.setPressed(false);
                        itemView.jumpDrawablesToCurrentState();
                    }

                    // A fresh view is inserted at childIndex, pushing the old child one slot
                    // right, where the next item or the removal loop meets it.
                    if (itemView != convertView) {
                        addItemView(itemView, childIndex);
                    }
                    childIndex++;
                }
            }
        }

        // Remove child views that doesn't exist anymore
        while (childIndex < parent.getChildCount()) {
            // A removed child shifts the rest left, so the index only advances when removeItemView
            // declines to remove.
            if (!removeItemView(parent, childIndex)) {
                childIndex++;
            }
        }
    }

    /**
     * Add item view at `index`, detaching it from its previous parent first.
     */
    public void addItemView(View itemView, int index) {
        // ViewGroup.addView throws if the view still has a parent, hence the detach first.
        ViewGroup parent = (ViewGroup) itemView.getParent();
        if (parent != null) {
            parent.removeView(itemView);
        }

        ((ViewGroup) menuView).addView(itemView, index);
    }

    public abstract boolean isItemAllowed(int index, d1 itemData);

    /**
     * Remove the item view at `index`.
     *
     * @param parent Parent of the item view.
     * @param index  Index to remove the item.
     * @return {@code true} if the item view was removed.
     */
    public boolean removeItemView(ViewGroup parent, int index) {
        parent.removeViewAt(index);
        return true;
    }

    @Override
    public boolean a(b1 menu, d1 item) {
        return false;
    }

    @Override
    public void a(h1.a callback) {
        this.callback = callback;
    }

    public void setId(int subMenuId) {
    }

    public h1.a getCallback() {
        return callback;
    }

    public i1.a createItemView(ViewGroup parent) {
        // itemLayoutRes must inflate to a view implementing i1.a, or this cast fails.
        return (i1.a) inflater.inflate(itemLayoutRes, parent, false);
    }

    public abstract void bindItemView(d1 item, i1.a itemView);

    public View getItemView(d1 item, View convertView, ViewGroup parent) {
        i1.a itemView;
        if (convertView instanceof i1.a) {
            itemView = (i1.a) convertView;
        } else {
            itemView = createItemView(parent);
        }
        bindItemView(item, itemView);
        return (View) itemView;
    }

    @Override
    public boolean b(b1 menu, d1 item) {
        return false;
    }

    @Override
    public boolean a(m1 subMenu) {
        if (callback != null) {
            // With no submenu, the presenter's own menu is passed to the callback instead.
            b1 subBuilder = subMenu == null ? menu : subMenu;
            return callback.a(subBuilder);
        }

        return false;
    }

    @Override
    public void a(b1 menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.a(menu, allMenusAreClosing);
        }
    }
}
