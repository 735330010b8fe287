package unnamed;

import android.content.Context;

/**
 * Drawer row of TYPE_CART: the cart entry with its icon and the cart total.
 */
public class DrawerCartItem extends ContentItem {

    public String amount;

    public static DrawerCartItem create(int id, String text, int icon, boolean sticky, Context context, String amount) {
        DrawerCartItem item = new DrawerCartItem();
        item.setId(id);
        item.setText(text);
        item.setCount(icon);
        item.amount = amount;
        return item;
    }

    @Override
    public ItemType getType() {
        return ItemType.TYPE_CART;
    }

    public String getAmount() {
        return amount;
    }
}
