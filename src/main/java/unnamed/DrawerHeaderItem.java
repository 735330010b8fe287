/*
 * Holds the name and e-mail that DrawerItemAdapter shows in the drawer_list_header layout. That
 * row reports TYPE_USER_INFO, so the adapter treats it as not clickable.
 */
package unnamed;

import android.content.Context;

/**
 * Drawer row of TYPE_USER_INFO: the user's name above the e-mail address.
 */
public class DrawerHeaderItem implements DrawerItem {

    /**
     * Returned by getId, which DrawerItemAdapter uses as the row's item id.
     */
    public int id;
    public String name;
    public String email;

    public static DrawerHeaderItem create(int id, String name, String email, boolean sticky, Context context) {
        DrawerHeaderItem item = new DrawerHeaderItem();
        item.id = id;
        item.name = name;
        item.email = email;
        return item;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public ItemType getType() {
        return ItemType.TYPE_USER_INFO;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
