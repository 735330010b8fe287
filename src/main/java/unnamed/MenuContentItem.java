/*
 * Drawer entry holding an id and title, built through create, and always reporting the
 * content-without-icon item type.
 */
package unnamed;

import android.content.Context;

public class MenuContentItem implements DrawerItem {
    public int id;
    public String title;

    public static MenuContentItem create(int id, String title, boolean setSelectable, Context context){
        MenuContentItem item = new MenuContentItem();
        item.setId(id);
        item.setTitle(title);
        item.setSelectable(setSelectable);

        return item;
    }

    @Override
    public ItemType getType() {
        // The type is fixed and does not depend on id, title or the selectable argument.
        return ItemType.TYPE_CONTENT_NO_ICON;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelectable(boolean setSelectable) {
        // The selectable flag is not stored.
    }
}
