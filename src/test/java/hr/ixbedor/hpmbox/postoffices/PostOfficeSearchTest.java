/*
 * Walks the post office search screens in Robolectric: once from the welcome screen without a
 * login, and once from a new letter, where the picked office fills the letter's place fields.
 * Queries reach the screen through onNewIntent as search intents. Because the filtered list
 * updates later, each check polls the adapter count through await.
 */
package hr.ixbedor.hpmbox.postoffices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.widget.TextView;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.letter.LetterNewActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * start, idle and loggedInUser come from AppTest.
 */
public class PostOfficeSearchTest extends AppTest
{
	private <T extends Activity> T next(Activity from, Class<T> screen)
	{
		// Takes the last activity the given screen started and starts it, failing if it is another
		// screen.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), i.getComponent().getClassName());
		return start(screen, i);
	}

	/** Filters run on a thread of their own, their results come back through the main looper. */
	private static void await(BooleanSupplier done) throws InterruptedException
	{
		// At most 300 rounds of 10 ms sleep, about three seconds. Each round is followed by idle
		// so that results posted to the looper get delivered.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		// Fails if the condition still does not hold after the last round.
		assertTrue(done.getAsBoolean());
	}

	/** What the search view hands the screen when the user submits a query. */
	private static Intent search(String query)
	{
		return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
	}

	@Test
	public void theWelcomeScreenSearchesThePostOfficesOffline() throws Exception
	{
		WelcomeScreenActivity welcome = start(WelcomeScreenActivity.class, new Intent());
		welcome.findViewById(R.id.btPostOffices).performClick();
		PostOfficeDemoSearchActivity offices = next(welcome, PostOfficeDemoSearchActivity.class);
		int all = offices.adapter.getCount();
		// The full list has 18 offices before any query.
		assertEquals(18, all);

		offices.onNewIntent(search("split"));
		// A drop in the count shows the filter has run.
		await(() -> offices.adapter.getCount() < all);
		assertEquals(1, offices.adapter.getCount());
		offices.listView.performItemClick(null, 0, 0);
		// A tapped row shows a toast that starts with the office's number and name, then a
		// newline.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("21000 Split\n"));

		offices.onNewIntent(search(""));
		// An empty query brings back the full list.
		await(() -> offices.adapter.getCount() == all);
	}

	@Test
	public void aLetterGetsThePlaceOfThePickedPostOffice() throws Exception
	{
		loggedInUser("1357");
		LetterNewActivity letter = start(LetterNewActivity.class, new Intent());
		letter.findViewById(R.id.ib_letter_new_city_search).performClick();
		// Peeked, not taken, so the letter can later get its result against this request while
		// next still finds it.
		Intent request = shadowOf(letter).peekNextStartedActivity();
		PostOfficeSearchActivity offices = next(letter, PostOfficeSearchActivity.class);
		int all = offices.adapter.getCount();
		offices.onNewIntent(search("travno"));
		await(() -> offices.adapter.getCount() < all);
		assertEquals(1, offices.adapter.getCount());
		// A row shows the postal number and office name, a newline, then the place.
		assertEquals("10010 Zagreb-Sloboština\nTravno", ((TextView) offices.adapter.getView(0, null, offices.listView)).getText().toString());

		offices.listView.performItemClick(null, 0, 0);
		shadowOf(letter).receiveResult(request, Activity.RESULT_OK, shadowOf(offices).getResultIntent());
		// The picked row is split over three letter fields: the place comes from the second line,
		// and the postal number and office name come from the first.
		assertEquals("Travno", ((TextView) letter.findViewById(R.id.et_letter_new_city)).getText().toString());
		assertEquals("10010", ((TextView) letter.findViewById(R.id.et_letter_new_zip_code)).getText().toString());
		assertEquals("Zagreb-Sloboština", letter.etPostOffice.getText().toString());
	}
}
