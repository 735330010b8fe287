/*
 * Base for screens that share the navigation drawer. onCreate inflates the shared layout, sets up
 * a slide-out drawer on phones or takes the fixed panel on tablets, and fills the list with rows
 * built from the stored user and cart. Clicking a row passes the row's id to selectItem, which
 * checks the row, sets the title, closes the drawer and 250 ms later calls navigateTo. navigateTo
 * opens the matching screen and finishes the current one unless it is the home screen. Subclasses
 * give their own row id through getDrawerItemId, and onResume rebuilds the list so the header and
 * cart total show current data.
 */
package hr.ixbedor.hpmbox;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import hr.ixbedor.hpmbox.cart.CartActivity;
import hr.ixbedor.hpmbox.demo.about.AboutActivity;
import hr.ixbedor.hpmbox.demo.app.DemoAppActivity;
import hr.ixbedor.hpmbox.document.DocumentsActivity;
import hr.ixbedor.hpmbox.eDelivery.OTP.GetOTPCodeActivity;
import hr.ixbedor.hpmbox.eDelivery.letter.EDeliveryLetterActivity;
import hr.ixbedor.hpmbox.eDelivery.message.EDeliveryMessageActivity;
import hr.ixbedor.hpmbox.enrollment.ChangeUserPinActivity;
import hr.ixbedor.hpmbox.enrollment.DeactivateUserActivity;
import hr.ixbedor.hpmbox.invoice.InvoiceActivity;
import hr.ixbedor.hpmbox.letter.LetterActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;
import hr.ixbedor.hpmbox.message.MessagesActivity;
import hr.ixbedor.hpmbox.model.cart.Cart;
import hr.ixbedor.hpmbox.model.cart.CartService;
import hr.ixbedor.hpmbox.model.user.User;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.hpmbox.paymentorder.PaymentOrderActivity;
import hr.ixbedor.hpmbox.photopay.ScanActivity;
import hr.ixbedor.hpmbox.postoffices.PostOfficeDemoSearchActivity;
import hr.ixbedor.hpmbox.user.UserSettingsActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentItem;
import unnamed.DrawerCartItem;
import unnamed.DrawerDivider;
import unnamed.DrawerHeaderItem;
import unnamed.DrawerItem;
import unnamed.DrawerItemAdapter;
import unnamed.MenuContentItem;

/**
 * <h1>HpMboxNavigationDrawerActivity</h1>
 * Abstract class -<br>
 * Super class for setting up Navigation Drawer on activities that need Navigation drawer.
 */
public abstract class HpMboxNavigationDrawerActivity extends HpMboxBaseActivity {

    /**
     * Indexed by drawer item id, not by list position; navigateTo and selectItem rely on the same
     * numbering.
     */
    public static final int[] itemTitles = {
            R.string.navdrawer_item_home,
            R.string.navdrawer_item_cart,
            R.string.navdrawer_item_scan,
            R.string.navdrawer_item_bills,
            R.string.navdrawer_item_payment_orders,
            R.string.navdrawer_item_messages,
            R.string.navdrawer_item_letters,
            R.string.navdrawer_item_telegrams,
            R.string.navdrawer_item_documents,
            R.string.navdrawer_item_post_offices,
            R.string.navdrawer_item_get_OTP,
            R.string.navdrawer_item_eDelivery_letters,
            R.string.navdrawer_item_get_eDelivery_messages,
            R.string.navdrawer_item_account_settings,
            R.string.navdrawer_item_change_pin,
            R.string.navdrawer_item_deactivation,
            R.string.navdrawer_item_demo_app,
            R.string.navdrawer_item_about_application,
            R.string.navdrawer_item_logout
    };

    /**
     * Only indexes 0 to 12 are read (11 and 12 show no icon); the menu rows from 13 onward are
     * created without an icon.
     */
    public static final int[] itemIcons = {
            R.drawable.ic_truba_krug,
            R.drawable.ic_action_cart,
            R.drawable.ic_action_scan,
            R.drawable.ic_action_bill,
            R.drawable.ic_action_payment_order,
            R.drawable.ic_action_message,
            R.drawable.ic_action_letter,
            R.drawable.ic_action_telegram,
            R.drawable.ic_action_document,
            R.drawable.ic_action_post_office,
            R.drawable.ic_lock_open_yellow_24dp,
            0,
            0,
            0, //za userSettings
            0,
            0,
            0,
            0,
            0,
    };

    /**
     * Looked up in onCreate on phones and tablets alike. It must be set before populateDrawerItems
     * runs, because that method puts the adapter on it.
     */
    public ListView drawerList;
    /**
     * Assigned only in setupDrawer, so it stays null on tablets; every use checks it first.
     */
    public DrawerLayout drawerLayout;
    /**
     * Like drawerLayout, it is null on tablets. When present, it links the action bar's home icon
     * to opening and closing the drawer.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Last value passed to setTitle. onDrawerClosed puts it back after onDrawerOpened has shown
     * homeTitle.
     */
    public CharSequence currentTitle;
    public CharSequence homeTitle;
    public DrawerItemAdapter drawerAdapter;
    /**
     * Set only on tablets. lockDrawer and unlockDrawer hide and show it.
     */
    public RelativeLayout tabletDrawer;
    /**
     * Loaded in setupDrawer from the default shared preferences key navigation_drawer_learned. It
     * is set and saved the first time the drawer settles open. While it is false, the home screen
     * opens the drawer on resume.
     */
    public boolean drawerLearned;
    /**
     * Created on the main thread in onCreate. selectItem posts its delayed navigation here, so
     * navigateTo runs on that thread.
     */
    public Handler handler;
    /**
     * Belongs to this activity instance and limits the automatic opening to once per instance,
     * because drawerLearned changes only after the drawer finishes opening.
     */
    public boolean drawerOpenedOnce;

    /**
     * Returns id of the drawer item that belongs to this activity.<br>
     * Must be overridden by child activities.<br>
     *
     * @return id of the drawer item of this activity
     */
    public abstract int getDrawerItemId();

    /**
     * Scans the adapter in order, and the first match wins, so an id shared by several rows, such
     * as the dividers' -2, gives the first of them. With no adapter or no match the result is 0,
     * the header row. Example with the list built below: id 14 (change PIN) is at position 19.
     */
    public int findPositionById(long id) {
        int position = 0;
        if (drawerAdapter != null) {
            for (int i = 0; i < drawerAdapter.getCount(); i++) {
                if (drawerAdapter.getItem(i).getId() == id) {
                    position = i;
                    break;
                }
            }
        }

        return position;
    }

    /**
     * Setting the new adapter clears the list's check, so the screen's own row is checked again.
     */
    public void refreshDrawer() {
        // Before onCreate has set the list and adapter there is nothing to rebuild, so the call
        // does nothing.
        if (drawerList != null && drawerAdapter != null) {
            // The old adapter is emptied before populateDrawerItems puts a new one on the list.
            drawerAdapter.clear();
            populateDrawerItems();
            setCheckedItem(getDrawerItemId());
        }
    }

    public void setCheckedItem(int itemId) {
        // An id with no row maps to position 0, so the header row gets checked.
        int position = findPositionById(itemId);
        if (drawerList != null) {
            drawerList.setItemChecked(position, true);
        }
    }

    public boolean isDrawerOpen() {
        // Always false on tablets, where drawerLayout is null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, Back only closes it and the screen stays.
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the drawer indicator, locks the drawer closed, hides the tablet panel and hides the
     * action bar. unlockDrawer undoes each step. Both expect the support action bar to exist.
     */
    public void lockDrawer() {
        if (drawerToggle != null && drawerLayout != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        if (tabletDrawer != null) {
            tabletDrawer.setVisibility(RelativeLayout.GONE);
        }

        getSupportActionBar().hide();
    }

    public void unlockDrawer() {
        if (drawerToggle != null && drawerLayout != null) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        if (tabletDrawer != null) {
            tabletDrawer.setVisibility(RelativeLayout.VISIBLE);
        }

        getSupportActionBar().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, before setupDrawer and the findViewById calls below look up its
        // views.
        setContentView(R.layout.activity_mbox_navigation_drawer);

        //drawer can be disabled on tablets, keeping it always open
        if (!tablet) {
            // The tablet flag is set by super.onCreate, so this branch must come after that call.
            setupDrawer();
        } else {
            tabletDrawer = findViewById(R.id.rl_tablet_drawer);
        }

        handler = new Handler();
        currentTitle = getTitle();
        // Shown in the action bar while the drawer is open; see onDrawerOpened.
        homeTitle = getString(R.string.navdrawer_item_home_action_bar_title);
        // Special case for starting MainMenuActivity:
        if (getDrawerItemId() == 0) {
            // Set the main menu title as the initial activity's title.
            getSupportActionBar().setTitle(getString(R.string.activity_main_menu_title));
        }

        // Must be assigned before populateDrawerItems, which calls setAdapter on this list.
        drawerList = (ListView) findViewById(R.id.left_drawer);
        populateDrawerItems();

        getSupportActionBar().setDisplayShowTitleEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        // Zero elevation removes the action bar's shadow.
        actionBar.setElevation(0f);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Brings the toggle's indicator in line with the drawer's state once the activity has
            // restored itself.
            drawerToggle.syncState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The home screen (id 0) takes the main-menu title and, on tablets, hides the action bar.
        // The change-PIN screen (id 14) takes its own title.
        if (getDrawerItemId() == 0) {
            setTitle(getResources().getString(R.string.activity_main_menu_title));
            if (tablet) {
                getSupportActionBar().hide();
            }
        } else if (getDrawerItemId() == 14) {
            setTitle(getResources().getString(R.string.activity_change_pin_title));
        }
        // If not learned, open the nav drawer for the first time!
        if (!drawerLearned && drawerToggle != null && drawerLayout != null
                && getDrawerItemId() == 0
                && !drawerOpenedOnce) {
            drawerLayout.openDrawer(GravityCompat.START);
            drawerOpenedOnce = true;
        }

        // Rebuilds the rows so the header and cart total show the data stored now, including
        // changes made on other screens.
        refreshDrawer();
        // Also runs when refreshDrawer skipped its work because the list or adapter was missing.
        setCheckedItem(getDrawerItemId());
    }

    /**
     * Setting up DrawerList and create selection logic after click.
     */
    public final void populateDrawerItems() {

        // Negative ids keep the header and dividers outside 0 to 18, so they never index
        // itemTitles or match a menu id.
        final int ID_HEADER = -3;
        final int ID_DIVIDER = -2;

        UserService userService = new UserService(getApplicationContext());
        User user = userService.getFromPrefs();

        String userFullName;
        // A null email is shown as an empty string in the header.
        if (user.getEmail() == null) {
            userFullName = "";
        } else {
            userFullName = user.getEmail();
        }
        String accountNumber = user.getDisplayName();


        CartService cartService = new CartService(getApplicationContext());
        Cart cart = cartService.getCartFromPrefs(true);
        // Shown when the cart has no formatted total.
        String totalAmount = "0,00 kn";
        if (cart.getTotalAmountWithCurrency() != null) {
            totalAmount = cart.getTotalAmountWithCurrency();
        }

        // The order of this list fixes the positions that findPositionById returns.
        List<DrawerItem> items = new ArrayList<>();
        // The order of the add calls fixes the list positions: header 0, home 1, divider 2, cart
        // 3, divider 4, ids 2 to 9 at 5 to 12, divider 13, ids 10 to 12 at 14 to 16, divider 17,
        // and ids 13 to 18 at 18 to 23.
        items.add(DrawerHeaderItem.create(ID_HEADER, accountNumber, userFullName, false, getApplicationContext()));
        items.add(ContentItem.create(0, getResources().getString(itemTitles[0]), itemIcons[0], true, getApplicationContext()));
        items.add(DrawerDivider.create(ID_DIVIDER, getApplicationContext()));
        items.add(DrawerCartItem.create(1, getResources().getString(itemTitles[1]), itemIcons[1], true, getApplicationContext(), totalAmount));
        items.add(DrawerDivider.create(ID_DIVIDER, getApplicationContext()));
        items.add(ContentItem.create(2, getResources().getString(itemTitles[2]), itemIcons[2], true, getApplicationContext()));
        items.add(ContentItem.create(3, getResources().getString(itemTitles[3]), itemIcons[3], true, getApplicationContext()));
        items.add(ContentItem.create(4, getResources().getString(itemTitles[4]), itemIcons[4], true, getApplicationContext()));
        items.add(ContentItem.create(5, getResources().getString(itemTitles[5]), itemIcons[5], true, getApplicationContext()));
        items.add(ContentItem.create(6, getResources().getString(itemTitles[6]), itemIcons[6], true, getApplicationContext()));
        items.add(ContentItem.create(7, getResources().getString(itemTitles[7]), itemIcons[7], true, getApplicationContext()));
        items.add(ContentItem.create(8, getResources().getString(itemTitles[8]), itemIcons[8], true, getApplicationContext()));
        items.add(ContentItem.create(9, getResources().getString(itemTitles[9]), itemIcons[9], true, getApplicationContext()));
        items.add(DrawerDivider.create(ID_DIVIDER, getApplicationContext()));
        items.add(ContentItem.create(10, getResources().getString(itemTitles[10]), itemIcons[10], true, getApplicationContext()));
        items.add(ContentItem.create(11, getResources().getString(itemTitles[11]), itemIcons[11], true, getApplicationContext()));
        items.add(ContentItem.create(12, getResources().getString(itemTitles[12]), itemIcons[12], true, getApplicationContext()));
        items.add(DrawerDivider.create(ID_DIVIDER, getApplicationContext()));
        // The rows from id 13 onward are built with MenuContentItem and take no icon.
        items.add(MenuContentItem.create(13, getResources().getString(itemTitles[13]), true, getApplicationContext()));
        items.add(MenuContentItem.create(14, getResources().getString(itemTitles[14]), true, getApplicationContext()));
        items.add(MenuContentItem.create(15, getResources().getString(itemTitles[15]), true, getApplicationContext()));
        items.add(MenuContentItem.create(16, getResources().getString(itemTitles[16]), true, getApplicationContext()));
        items.add(MenuContentItem.create(17, getResources().getString(itemTitles[17]), true, getApplicationContext()));
        items.add(MenuContentItem.create(18, getResources().getString(itemTitles[18]), true, getApplicationContext()));

        // create adapter
        drawerAdapter = new DrawerItemAdapter(getApplicationContext(), items);
        drawerList.setAdapter(drawerAdapter);
        // The click listener is set again with each rebuild.
        drawerList.setOnItemClickListener(new DrawerItemClickListener());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        if (drawerToggle != null) {
            // Passes configuration changes to the toggle so its indicator fits the new
            // configuration.
            drawerToggle.onConfigurationChanged(newConfiguration);
        }
    }

    public final void logout() {
        // Invalidates the session and then runs validateUser. An enrolled user is sent to
        // ValidateUserActivity (request 99); in any other state the current screen stays open with
        // the session invalid.
        UserService userService = new UserService(this);
        userService.invalidateSession();
        validateUser();
    }

    /* Called whenever we call invalidateOptionsMenu() */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (drawerLayout != null) {
            drawerLayout.isDrawerOpen(drawerList);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Pass the event to the drawer toggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored so that onDrawerClosed can restore the title after the drawer has shown
        // homeTitle.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    /**
     * Receives a row id from DrawerItemClickListener, not a list position, and uses the same
     * numbering as itemTitles. Logout (18), change PIN (14) and telegrams (7) leave the title
     * unchanged. Tapping the row of the current screen only closes the drawer, because navigation
     * runs only when the id differs from getDrawerItemId().
     */
    public void selectItem(int position) {
        setCheckedItem(position);
        if (position != 18 && position != 14 && position != 7) {
            setTitle(getResources().getString(itemTitles[position]));
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(drawerList);
        }

        // Delay navigation start
        if (getDrawerItemId() != position) {
            // Posted 250 ms later so the drawer starts closing before the next screen opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateTo(position);
                }
            }, 250L);
        }
    }

    /**
     * Non-home screens finish after starting the next one, so the back stack holds the home screen
     * plus at most one other. Id 0 from another screen just finishes it, which returns to whatever
     * lies below. Unknown ids, such as negatives, do nothing.
     */
    public final void navigateTo(int position) {
        // This default intent is used only when the home screen itself navigates with id 0;
        // selectItem never makes that call, because the id equals the current one.
        Intent intent = new Intent(this, MainMenuActivity.class);
        boolean isHomeItem = getDrawerItemId() == 0;
        switch (position) {
            case 0:
                if (!isHomeItem) {
                    finish();
                    overridePendingTransition(0, 0);
                    return;
                }
                break;
            case 1:
                intent = new Intent(this, CartActivity.class);
                break;
            case 2:
                intent = new Intent(this, ScanActivity.class);
                break;
            case 3:
                intent = new Intent(this, InvoiceActivity.class);
                break;
            case 4:
                intent = new Intent(this, PaymentOrderActivity.class);
                break;
            case 5:
                intent = new Intent(this, MessagesActivity.class);
                break;
            case 6:
                intent = new Intent(this, LetterActivity.class);
                break;
            case 7:
                // Telegrams only show the disabled dialog, and the current screen stays open.
                showTelegramDisabledDialog();
                return;
            case 8:
                intent = new Intent(this, DocumentsActivity.class);
                break;
            case 9:
                intent = new Intent(this, PostOfficeDemoSearchActivity.class);
                break;
            case 10:
                intent = new Intent(this, GetOTPCodeActivity.class);
                break;
            case 11:
                intent = new Intent(this, EDeliveryLetterActivity.class);
                break;
            case 12:
                intent = new Intent(this, EDeliveryMessageActivity.class);
                break;
            case 13:
                intent = new Intent(this, UserSettingsActivity.class);
                break;
            case 14:
                intent = new Intent(this, ChangeUserPinActivity.class);
                break;
            case 15:
                intent = new Intent(this, DeactivateUserActivity.class);
                break;
            case 16:
                intent = new Intent(this, DemoAppActivity.class);
                break;
            case 17:
                intent = new Intent(this, AboutActivity.class);
                break;
            case 18:
                // Logout opens no screen itself; validateUser decides what comes next.
                logout();
                return;
            default:
                return;
        }
        // The no-animation flag here and overridePendingTransition(0, 0) after finish make both
        // the opening and the closing instant.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // The home screen is never finished, so it stays at the bottom of the back stack.
        if (!isHomeItem) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public final void setupDrawer() {
        // Called only on phones, after setContentView, because it needs the drawer_layout view.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // load saved navigation drawer learning state
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("navigation_drawer_learned", false);

        // shadow over the content when the drawer opens
        drawerLayout.setDrawerShadow(getResources().getDrawable(R.drawable.drawer_shadow),
                GravityCompat.START);

        // initialize drawerToggle
        // The toggle connects the nav drawer state to the action bar app icon.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            /* Called when a drawer has settled in a completely closed state */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                setTitle(currentTitle);
                invalidateOptionsMenu();
            }

            /* Called when a drawer has settled in a completely open state */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle(homeTitle);
                invalidateOptionsMenu();
                if (!drawerLearned) {
                    // The first time the drawer settles open, the flag is saved with apply(),
                    // which writes it in the background. Later launches then skip the automatic
                    // opening.
                    drawerLearned = true;
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    sp.edit().putBoolean("navigation_drawer_learned", true).apply();
                }
            }
        };

        // setting the custom drawerToggle as drawerListener for drawerLayout
        drawerLayout.setDrawerListener(drawerToggle);

        // Shows the home indicator that the toggle uses to open and close the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Passes the adapter's row id on to selectItem, not the clicked position, because itemTitles
     * and navigateTo use ids.
     */
    public class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            // The long id is cast to int; the ids in use run from -3 to 18, so the cast keeps them
            // unchanged.
            selectItem((int) id);
        }
    }


}
