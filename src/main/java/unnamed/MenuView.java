/*
 * CONTRACT FOR A VIEW SET UP FROM A MENUBUILDER, WITH NESTED ITEM VIEWS EACH BOUND TO A
 * MENUITEMENTRY AND MENU TYPE.
 */
package unnamed;

public interface MenuView {
    void initForMenu(MenuBuilder menu);
    public interface MenuItemView {
        void initialize(MenuItemEntry itemData, int menuType);
        boolean isCondensedTitle();
        MenuItemEntry getItemData();
    }
}
