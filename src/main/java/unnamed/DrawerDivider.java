package unnamed;

import android.content.Context;

/**
 * Drawer row of TYPE_SEPARATOR: a line between groups of items.
 */
public class DrawerDivider implements DrawerItem {

    public int id;

    public static DrawerDivider create(int id, Context context) {
        DrawerDivider item = new DrawerDivider();
        item.id = id;
        return item;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public ItemType getType() {
        return ItemType.TYPE_SEPARATOR;
    }
}
