package hr.ixbedor.hpmbox.letter;

import android.os.Bundle;

import hr.ixbedor.hpmbox.HpMboxNavigationDrawerActivity;
import hr.ixbedor.hpmbox.R;

import androidx.fragment.app.FragmentTransaction;

import unnamed.LetterListFragment;
import unnamed.LetterSection;

/**
 * Hosts the letter tabs; the Sent and Deleted "needs reload" flags start cleared and change only
 * through the LetterListChangeListener setters.
 */
public class LetterActivity extends HpMboxNavigationDrawerActivity implements LetterListFragment.LetterListChangeListener {

  public boolean deletedListChanged, sentListChanged;

  @Override
  public void setSentListChanged(boolean changed) {
    this.sentListChanged = changed;
  }

  @Override
  public void setDeletedListChanged(boolean changed) {
    this.deletedListChanged = changed;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    deletedListChanged = false;
    sentListChanged = false;

    if (savedInstanceState == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.container, LetterSection.newInstance());
      transaction.commit();
    }
    // Item 6 matches getDrawerItemId, so the drawer marks this screen as current.
    setCheckedItem(6);
  }

  @Override
  public boolean isSentListChanged() {
    return sentListChanged;
  }

  @Override
  public boolean isDeletedListChanged() {
    return deletedListChanged;
  }

  @Override
  public int getDrawerItemId() {
    return 6;
  }

}
