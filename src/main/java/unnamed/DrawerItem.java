package unnamed;

/**
 * One row of the navigation drawer list. getId is the drawer item id (see
 * HpMboxNavigationDrawerActivity.itemTitles); getType picks the row layout.
 */
public interface DrawerItem {

    int getId();

    ItemType getType();
}
