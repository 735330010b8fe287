package hr.ixbedor.hpmbox.letter;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import unnamed.FragmentTransaction;
import unnamed.ListFragmentProvider;
import unnamed.NavigationDrawer;

/**
 * Hosts the letter list; the drawer indicator and back button start hidden and change only through
 * the ToggleStateHost setters.
 */
public class LetterActivity extends HpMboxNavigationDrawerActivity implements NavigationDrawer.ToggleStateHost {

  public boolean drawerIndicatorVisible, backButtonVisible;

  @Override
  public void setBackButtonVisible(boolean isVisible) {
    this.backButtonVisible = isVisible;
  }

  @Override
  public void setDrawerIndicatorVisible(boolean isVisible) {
    this.drawerIndicatorVisible = isVisible;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    drawerIndicatorVisible = false;
    backButtonVisible = false;

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.a(R.id.container, ListFragmentProvider.newInstance());
    transaction.a();
    // Item 6 matches getNavigationItemId, so the drawer marks this screen as current.
    selectNavigationItem(6);
  }

  @Override
  public boolean isBackButtonVisible() {
    return backButtonVisible;
  }

  @Override
  public boolean isDrawerIndicatorVisible() {
    return drawerIndicatorVisible;
  }

  @Override
  public int getNavigationItemId() {
    return 6;
  }

}
