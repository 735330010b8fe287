package hr.ixbedor.hpmbox.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.AppTest;
import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.demo.about.AboutActivity;
import hr.ixbedor.hpmbox.demo.app.DemoAppActivity;
import hr.ixbedor.hpmbox.demo.pay.DemoPayActivity;
import hr.ixbedor.hpmbox.demo.pay.pageindicator.UnderlinePageIndicator;
import hr.ixbedor.hpmbox.enrollment.WelcomeScreenActivity;
import hr.ixbedor.hpmbox.mainmenu.MainMenuActivity;

import java.time.Duration;

import org.junit.Test;

/** The two demo tours, reached from the welcome screen, and About, reached from the drawer. */
public class DemoScreensTest extends AppTest
{
	private <T extends Activity> T fromWelcome(int button, Class<T> screen)
	{
		Activity welcome = start(WelcomeScreenActivity.class, new Intent());
		welcome.findViewById(button).performClick();
		Intent started = shadowOf(welcome).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return start(screen, started);
	}

	/**
	 * Draws the screen frame by frame for a second, as the display would (Robolectric draws none):
	 * scrolling pagers and sliding drawers move as they are drawn.
	 */
	public static void settle(Activity screen)
	{
		View decor = screen.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			decor.draw(canvas);
		}
	}

	private static String shownPage(FragmentActivity tour, ViewPager pager)
	{
		View page = tour.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pager.getCurrentItem()).getView();
		return ((TextView) page.findViewById(R.id.tv_demo_page_text)).getText().toString();
	}

	/**
	 * Pages forward with Next to the last page, where the button reads Close; the indicator follows
	 * each step, and a move of the pager itself too; back on the first page, Close ends the tour.
	 */
	private static void pageThrough(FragmentActivity tour, ViewPager pager, UnderlinePageIndicator indicator, int pagesArray)
	{
		String[] pages = tour.getResources().getStringArray(pagesArray);
		Button next = tour.findViewById(R.id.rightCloseNextButton);
		assertEquals(pages.length, pager.getAdapter().getCount());
		assertEquals(pages[0], shownPage(tour, pager));
		assertEquals(tour.getString(R.string.PhotoPayNext), next.getText().toString());

		for (int i = 1; i < pages.length; i++) {
			next.performClick();
			settle(tour);
			assertEquals(i, pager.getCurrentItem());
			assertEquals(i, indicator.currentPage);
			assertEquals(pages[i], shownPage(tour, pager));
		}
		assertEquals(tour.getString(R.string.PhotoPayClose), next.getText().toString());

		// The pager moves back two pages: the line moves with it and stops under the page shown.
		pager.setCurrentItem(pages.length - 3);
		View decor = tour.getWindow().getDecorView();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
		assertTrue(indicator.currentPage + indicator.positionOffset > pages.length - 3);
		assertTrue(indicator.currentPage + indicator.positionOffset < pages.length - 1);
		settle(tour);
		assertEquals(pages.length - 3, indicator.currentPage);
		assertEquals(0f, indicator.positionOffset, 0f);

		for (int i = pages.length - 3; i > 0; i--) {
			tour.findViewById(R.id.leftArrowButton).performClick();
			settle(tour);
		}
		assertEquals(0, indicator.currentPage);
		assertEquals(tour.getString(R.string.PhotoPayNext), next.getText().toString());
		assertFalse(tour.isFinishing());
		tour.findViewById(R.id.leftCloseButton).performClick();
		assertTrue(tour.isFinishing());
	}

	@Test
	public void theAppTourPagesThrough()
	{
		DemoAppActivity tour = fromWelcome(R.id.btDemoApp, DemoAppActivity.class);
		pageThrough(tour, tour.viewPager, tour.indicator, R.array.demo_app_pages);
	}

	@Test
	public void thePaymentTourPagesThrough()
	{
		DemoPayActivity tour = fromWelcome(R.id.btDemoPay, DemoPayActivity.class);
		pageThrough(tour, tour.pager, tour.pageIndicator, R.array.demo_pay_pages);
	}

	@Test
	public void aboutOpensFromTheDrawerAndHomeLeadsBack() throws Exception
	{
		loggedInUser("1234");
		MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
		shadowOf(menu).getNextStartedActivity(); // the PIN screen of the app's first start (SessionTracker)
		ListView drawer = menu.drawerList;
		int position = menu.findPositionById(17);
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, drawer.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());

		AboutActivity about = start(AboutActivity.class, started);
		TextView version = about.findViewById(R.id.tv_about_version);
		assertTrue(version.getText().toString(), version.getText().toString().startsWith(about.getString(R.string.fragment_about_version_label) + " "));
		assertEquals(about.findPositionById(17), about.drawerList.getCheckedItemPosition());

		// Home from another screen closes it, back to the main menu below.
		int home = about.findPositionById(0);
		about.drawerList.performItemClick(about.drawerList.getAdapter().getView(home, null, about.drawerList), home, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(about.isFinishing());
	}
}
