/*
 * Runs a paged demo in a full-screen activity whose bottom bar switches between text buttons and
 * arrow buttons as the user moves through the pages. Each side has a pair of views, a text button
 * and an arrow, and crossFade or crossFadeReversed animates one of a pair in and the other out.
 * updateButtons sets both pairs from the page the pager has settled on, in onCreate and onResume,
 * while PageChangeListener sets them during a drag from the scroll offset. The buttons change
 * pages through the underline indicator, and finish the activity from the left text button or from
 * the right one on the last page.
 */
package hr.ixbedor.hpmbox.demo.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.demo.pay.pageindicator.UnderlinePageIndicator;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.mbox.utils.Logger;

import unnamed.DemoPayPagerAdapter;
import unnamed.LocaleContextWrapper;
import unnamed.UserLanguage;

public class DemoPayActivity extends FragmentActivity {
    /**
     * Every view field stays null until onCreate looks it up, and updateButtons, the navigation
     * methods and the listener all dereference them, so none of those may run earlier.
     */
    public UnderlinePageIndicator pageIndicator = null;
    public ViewPager pager = null;
    public Button leftCloseButton = null;
    public ImageButton leftArrowButton = null;
    public Button rightCloseNextButton = null;
    public ImageButton rightArrowButton = null;

    @Override
    public void attachBaseContext(Context base) {
        // This runs before onCreate, so the language is read through the raw base context;
        // afterwards getString calls, such as the button labels, go through the wrapped context
        // passed to the superclass.
        UserLanguage language = new ApplicationStateData(base).getUserLanguage();
        Logger.log("hpmboxtag", "Setting language via base ctx: " + language);
        super.attachBaseContext(LocaleContextWrapper.wrap(base, language.getValue()));
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen, no title bar
        getWindow().setFlags(1024, 1024);
        // requestFeature has to come before setContentView, which is why the layout is inflated
        // only after the window setup.
        getWindow().requestFeature(1);
        setContentView(R.layout.activity_demo_pay);
        this.pager = (ViewPager) findViewById(R.id.view_pager);
        // The adapter is kept in a local as well, so its page count can be checked below without
        // going back through the pager.
        PagerAdapter pagerAdapter = createAdapter();
        this.pager.setAdapter(pagerAdapter);
        this.pageIndicator = (UnderlinePageIndicator) findViewById(R.id.underline_indicator);
        this.pageIndicator.setViewPager(this.pager);
        this.pageIndicator.setFades(false);
        // PageChangeListener is handed to the indicator, not set on the pager directly.
        this.pageIndicator.setOnPageChangeListener(new PageChangeListener());
        this.leftCloseButton = (Button) findViewById(R.id.leftCloseButton);
        this.leftCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemoPayActivity.this.onLeftButtonClicked(v);
            }
        });
        this.leftArrowButton = (ImageButton) findViewById(R.id.leftArrowButton);
        this.leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemoPayActivity.this.goToPreviousPage();
            }
        });
        this.rightCloseNextButton = (Button) findViewById(R.id.rightCloseNextButton);
        this.rightCloseNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemoPayActivity.this.onRightButtonClicked(v);
            }
        });
        this.rightArrowButton = (ImageButton) findViewById(R.id.rightArrowButton);
        this.rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DemoPayActivity.this.goToNextPage();
            }
        });
        // With a single page there is nowhere to go next, so the right text button is made
        // INVISIBLE (4) before the first button update.
        if (pagerAdapter.getCount() == 1) {
            this.rightCloseNextButton.setVisibility(4);
        }
        // Sets the initial button pairs for whatever page the pager starts on.
        updateButtons();
    }

    /**
     * Finishes on any page; updateButtons shows this button only on the first page.
     */
    public void onLeftButtonClicked(View v) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the button pairs with the current page each time the activity comes back to the
        // foreground.
        updateButtons();
    }

    public void onRightButtonClicked(View v) {
        int currentPos = this.pager.getCurrentItem();
        int lastPos = this.pager.getAdapter().getCount() - 1;
        // On the last page this button reads Close and ends the activity instead of paging.
        if (currentPos == lastPos) {
            finish();
            return;
        }
        // Since currentPos is below lastPos here, the modulo never wraps: with 3 pages and current
        // 1, nextPos is (1 + 1) % 3 = 2.
        int nextPos = (currentPos + 1) % (lastPos + 1);
        this.pageIndicator.setCurrentItem(nextPos);
    }

    /**
     * Called once from onCreate; the adapter gets the support fragment manager and this activity.
     */
    public PagerAdapter createAdapter() {
        PagerAdapter pagerAdapter = new DemoPayPagerAdapter(getSupportFragmentManager(), this);
        return pagerAdapter;
    }

    public void goToPreviousPage() {
        int currentPos = this.pager.getCurrentItem();
        int pageCount = this.pager.getAdapter().getCount();
        // Adding pageCount before subtracting keeps the value non-negative, so page 0 wraps to the
        // end: with 3 pages, (0 + 3 - 1) % 3 = 2.
        int nextPos = ((currentPos + pageCount) - 1) % pageCount;
        this.pageIndicator.setCurrentItem(nextPos);
    }

    public void goToNextPage() {
        // Wraps from the last page to the first: with 3 pages and current 2, (2 + 1) % 3 = 0. A
        // page count of zero would make the modulo throw ArithmeticException.
        int nextPos = (this.pager.getCurrentItem() + 1) % this.pager.getAdapter().getCount();
        this.pageIndicator.setCurrentItem(nextPos);
    }

    /**
     * Three states: first page shows left Close and right Next text; last page shows the left
     * arrow and right Close text; any middle page shows both arrows. With one page, position 0 is
     * both first and last, and the first branch wins.
     */
    public final void updateButtons() {
        int currentPos = this.pager.getCurrentItem();
        int lastPos = this.pager.getAdapter().getCount() - 1;
        if (currentPos == 0) {
            this.rightCloseNextButton.setText(getString(R.string.PhotoPayNext));
            crossFade(this.leftCloseButton, this.leftArrowButton);
            crossFade(this.rightCloseNextButton, this.rightArrowButton);
            return;
        }
        if (currentPos == lastPos) {
            this.rightCloseNextButton.setText(getString(R.string.PhotoPayClose));
            crossFadeReversed(this.leftCloseButton, this.leftArrowButton);
            crossFade(this.rightCloseNextButton, this.rightArrowButton);
            return;
        }
        crossFadeReversed(this.leftCloseButton, this.leftArrowButton);
        crossFadeReversed(this.rightCloseNextButton, this.rightArrowButton);
    }

    // If "from" is visible, fades "to" in and "from" out.
    public final void crossFadeReversed(final View from, final View to) {
        // 0 is VISIBLE; once the fade-out has ended and from is INVISIBLE, further calls do
        // nothing, but a call during the 250 ms fade starts the animations again.
        if (from.getVisibility() == 0) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(250);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Made visible as the fade-in starts, so the view is drawn while its alpha
                    // rises from 0.
                    to.setVisibility(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            to.startAnimation(fadeIn);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(250);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    from.setVisibility(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // An AlphaAnimation without fill-after leaves the view at full alpha when it
                    // ends, so INVISIBLE (4) is what keeps from hidden while still holding its
                    // layout space.
                    from.setVisibility(4);
                }
            });
            from.startAnimation(fadeOut);
        }
    }

    // If "from" (second argument) is visible, fades "to" (first argument) in and "from" out.
    public final void crossFade(final View to, final View from) {
        if (from.getVisibility() == 0) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(250);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    to.setVisibility(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }
            });
            to.startAnimation(fadeIn);
            AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
            fadeOut.setDuration(250);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    from.setVisibility(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    from.setVisibility(4);
                }
            });
            from.startAnimation(fadeOut);
        }
    }

    /**
     * Only onPageScrolled acts: while a drag is under way it switches the buttons to the state of
     * the page that is more than half on screen, for drags out of the first page or into the last
     * page.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // lastPosition is the page count minus one; the scroll position is the left page of
            // the pair being dragged between.
            int lastPosition = DemoPayActivity.getPager(DemoPayActivity.this).getAdapter().getCount() - 1;
            // The else branch handles exactly two pages with a drag between them: below offset 0.5
            // it applies the first-page state, otherwise the last-page state (left arrow, right
            // Close text).
            if (lastPosition != 1 || position != 0) {
                if (position == 0) {
                    // Dragging from page 0 with offset 0.3 keeps the first-page state; at 0.6 both
                    // pairs switch to the arrows of a middle page.
                    if (positionOffset < 0.5f) {
                        DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this).setText(DemoPayActivity.this.getString(R.string.PhotoPayNext));
                        DemoPayActivity.swapFadeReversed(DemoPayActivity.this, DemoPayActivity.getLeftCloseButton(DemoPayActivity.this), DemoPayActivity.getLeftArrowButton(DemoPayActivity.this));
                        DemoPayActivity.swapFadeReversed(DemoPayActivity.this, DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this), DemoPayActivity.getRightArrowButton(DemoPayActivity.this));
                    } else {
                        DemoPayActivity.swapFade(DemoPayActivity.this, DemoPayActivity.getLeftCloseButton(DemoPayActivity.this), DemoPayActivity.getLeftArrowButton(DemoPayActivity.this));
                        DemoPayActivity.swapFade(DemoPayActivity.this, DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this), DemoPayActivity.getRightArrowButton(DemoPayActivity.this));
                    }
                }
                // With three or more pages this pair ends at the last page: below 0.5, for example
                // position 1 of three at offset 0.4, both arrows stay; at 0.5 or more the
                // last-page state is applied.
                if (position == lastPosition - 1) {
                    if (positionOffset < 0.5f) {
                        DemoPayActivity.swapFade(DemoPayActivity.this, DemoPayActivity.getLeftCloseButton(DemoPayActivity.this), DemoPayActivity.getLeftArrowButton(DemoPayActivity.this));
                        DemoPayActivity.swapFade(DemoPayActivity.this, DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this), DemoPayActivity.getRightArrowButton(DemoPayActivity.this));
                        // Returning here skips setting the Close text for a drag still mostly on
                        // the earlier page.
                        return;
                    }
                    DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this).setText(DemoPayActivity.this.getString(R.string.PhotoPayClose));
                    DemoPayActivity.swapFade(DemoPayActivity.this, DemoPayActivity.getLeftCloseButton(DemoPayActivity.this), DemoPayActivity.getLeftArrowButton(DemoPayActivity.this));
                    DemoPayActivity.swapFadeReversed(DemoPayActivity.this, DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this), DemoPayActivity.getRightArrowButton(DemoPayActivity.this));
                }
            } else if (positionOffset < 0.5f) {
                DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this).setText(DemoPayActivity.this.getString(R.string.PhotoPayNext));
                DemoPayActivity.swapFadeReversed(DemoPayActivity.this, DemoPayActivity.getLeftCloseButton(DemoPayActivity.this), DemoPayActivity.getLeftArrowButton(DemoPayActivity.this));
                DemoPayActivity.swapFadeReversed(DemoPayActivity.this, DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this), DemoPayActivity.getRightArrowButton(DemoPayActivity.this));
            } else {
                DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this).setText(DemoPayActivity.this.getString(R.string.PhotoPayClose));
                DemoPayActivity.swapFade(DemoPayActivity.this, DemoPayActivity.getLeftCloseButton(DemoPayActivity.this), DemoPayActivity.getLeftArrowButton(DemoPayActivity.this));
                DemoPayActivity.swapFadeReversed(DemoPayActivity.this, DemoPayActivity.getRightCloseNextButton(DemoPayActivity.this), DemoPayActivity.getRightArrowButton(DemoPayActivity.this));
            }
        }
    }

    /**
     * Static accessors used by the inner listener to reach the activity's view fields; each just
     * returns the field.
     */
    public static ViewPager getPager(DemoPayActivity activity) {
        return activity.pager;
    }

    public static Button getRightCloseNextButton(DemoPayActivity activity) {
        return activity.rightCloseNextButton;
    }

    public static Button getLeftCloseButton(DemoPayActivity activity) {
        return activity.leftCloseButton;
    }

    public static ImageButton getLeftArrowButton(DemoPayActivity activity) {
        return activity.leftArrowButton;
    }

    public static ImageButton getRightArrowButton(DemoPayActivity activity) {
        return activity.rightArrowButton;
    }

    /**
     * Shows first and hides second, and only if second is visible: crossFade takes the view to
     * show as its first argument.
     */
    public static void swapFadeReversed(DemoPayActivity activity, View first, View second) {
        activity.crossFade(first, second);
    }

    /**
     * Shows second and hides first, and only if first is visible: crossFadeReversed takes the view
     * to hide as its first argument.
     */
    public static void swapFade(DemoPayActivity activity, View first, View second) {
        activity.crossFadeReversed(first, second);
    }
}
