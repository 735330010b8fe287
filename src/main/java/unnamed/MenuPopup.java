/*
 * Base for popup menus shown as lists. It stores the epicenter bounds, leaves placement and
 * display settings to subclasses, and turns list item clicks into menu item actions. onItemClick
 * unwraps a header-wrapping adapter to reach the MenuAdapter whose menu performs the item. Static
 * helpers report whether any visible item has an icon and measure the widest item view up to a
 * limit. Expanding and collapsing action views are both declined.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    /**
     * Stops at the first item that is both visible and has an icon; an empty menu gives false.
     */
    public static boolean hasVisibleIcons(MenuBuilder menu) {
        boolean isVisible = false;
        for (int i = 0, count = menu.size(); i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                isVisible = true;
                break;
            }
        }
        return isVisible;
    }

    public void setEpicenterBounds(Rect bounds) {
        epicenterBounds = bounds;
    }

    /**
     * Returns the epicenter bounds, or {@code null} if none were set.
     */
    public Rect getEpicenterBounds() {
        return epicenterBounds;
    }

    public abstract void setForceShowIcon(boolean forceShow);
    public abstract void setGravity(int gravity);
    public abstract void setAnchorView(View anchor);
    public abstract void setHorizontalOffset(int x);
    public abstract void setVerticalOffset(int y);
    public abstract void setShowTitle(boolean showTitle);
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public boolean shouldShowSpacer() {
        return true;
    }

    public abstract void setMenu(MenuBuilder menu);

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter outerAdapter = (ListAdapter) parent.getAdapter();
        final MenuAdapter menuAdapter = toMenuAdapter(outerAdapter);
        // The item is taken from the outer adapter so header views are accounted for
        final MenuItem item = (MenuItem) outerAdapter.getItem(position);
        // Subclasses that return false from shouldShowSpacer pass 4 instead of 0 as the flags
        // argument.
        menuAdapter.menu.performItem(item, this,
                shouldShowSpacer() ? 0 : 4);
    }

    /**
     * Measures each item view without constraints and keeps the widest, returning at once when one
     * reaches maxAllowed. Example: widths 120, 300, 200 with a limit of 250 return 250 at the
     * second item; with a limit of 400 they return 300. An empty adapter gives 0.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context,
                                             int maxAllowed) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int width = 0;
        View itemView = null;
        int itemType = 0;
        final int widthLimit = maxAllowed;
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is reused only between positions of the same view type, because getView may
            // only recycle a view of a matching type.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }

            // When no parent is given, a FrameLayout is created once and then used as the parent
            // for every later getView call.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth >= widthLimit) {
                return widthLimit;
            } else if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }

    /**
     * A ListView with headers or footers wraps its adapter in HeaderViewListAdapter, so the inner
     * adapter is taken. Any other adapter must itself be a MenuAdapter, or the cast throws.
     */
    public static MenuAdapter toMenuAdapter(ListAdapter adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            return (MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return (MenuAdapter) adapter;
    }

    /**
     * Returning false reports that this presenter handles neither expanding nor collapsing action
     * views.
     */
    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }
}
