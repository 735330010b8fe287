/*
 * Runs a fullscreen demo as a paged ViewPager with an underline indicator and two button slots at
 * the bottom. The left slot pairs a close button with a back arrow. The right slot pairs a
 * Next/Close button with a forward arrow. Page changes go through the indicator. While the user
 * swipes, PageChangeListener chooses which member of each pair shows by scroll position and
 * offset. updateNavigationButtons sets the same state from the current page on create and resume.
 * The crossFade methods swap a pair with 250 ms alpha animations and act only when the view being
 * replaced is visible.
 */
package hr.ixbedor.hpmbox.demo.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.demo.pay.pageindicator.UnderlinePageIndicator;
import hr.ixbedor.hpmbox.model.ApplicationStateData;
import hr.ixbedor.mbox.utils.Logger;

import unnamed.DemoAppPagerAdapter;
import unnamed.LocaleContextWrapper;
import unnamed.UserLanguage;

public class DemoAppActivity extends FragmentActivity {

    /**
     * All view fields stay null until onCreate assigns them, so the listeners and helpers must not
     * run earlier.
     */
    public UnderlinePageIndicator indicator = null;
    public ViewPager viewPager = null;
    /**
     * The cross-fade helpers treat leftCloseButton and leftArrowButton as a pair, showing one and
     * hiding the other.
     */
    public Button leftCloseButton = null;
    public ImageButton leftArrowButton = null;
    /**
     * Its text switches between the Next and Close strings, and it pairs with rightArrowButton.
     */
    public Button rightCloseNextButton = null;
    public ImageButton rightArrowButton = null;


    @Override
    public void attachBaseContext(Context newBase) {
        // The user's saved language is applied to the base context, so every string this activity
        // loads, such as the Next/Close labels, resolves in that locale.
        ApplicationStateData stateData = new ApplicationStateData(newBase);
        UserLanguage userLanguage = stateData.getUserLanguage();

        Logger.log("hpmboxtag", "Setting language via base ctx: " + userLanguage);
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, userLanguage.getValue()));
    }


    @SuppressLint("InlinedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fullscreen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must run before setContentView; Android rejects window features requested
        // after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_demo_app);

        viewPager = (ViewPager)findViewById(R.id.view_pager);
        PagerAdapter adapter = createPagerAdapter();
        viewPager.setAdapter(adapter);

        //bind the indicator to the adapter
        indicator = (UnderlinePageIndicator)findViewById(R.id.underline_indicator);
        indicator.setViewPager(viewPager);
        indicator.setFades(false);
        // Scroll callbacks are registered through the indicator, which is bound to the pager
        // above.
        indicator.setOnPageChangeListener(new PageChangeListener());

        leftCloseButton = (Button) findViewById(R.id.leftCloseButton);
        leftCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftButtonClicked(view);
            }
        });
        leftArrowButton = (ImageButton) findViewById(R.id.leftArrowButton);
        leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToPreviousPage();
            }
        });
        rightCloseNextButton = (Button) findViewById(R.id.rightCloseNextButton);
        rightCloseNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightButtonClicked(view);
            }
        });
        rightArrowButton = (ImageButton) findViewById(R.id.rightArrowButton);
        rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToNextPage();
            }
        });

        int itemsCount = adapter.getCount();
        // if only one item, hide the right button
        if (itemsCount == 1) {
            rightCloseNextButton.setVisibility(View.INVISIBLE);
        }

        // Sets the initial pair states for the first shown page, since no scroll has happened yet.
        updateNavigationButtons();
    }

    public void onLeftButtonClicked(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resyncs the button pairs with the current page when the screen returns to the
        // foreground.
        updateNavigationButtons();
    }

    /**
     * On the last page this button acts as Close. Otherwise it advances one page, for example from
     * page 2 of 4 to page 3.
     */
    public void onRightButtonClicked(View view) {
        int visibleItem = viewPager.getCurrentItem();
        int itemsCount = viewPager.getAdapter().getCount();

        if (visibleItem == itemsCount-1) {
            // last item --> close
            finish();
        } else {
            // advance to the next item
            int nextItem = (visibleItem + 1) % itemsCount;
            indicator.setCurrentItem(nextItem);
        }
    }

    /**
     * Adapter supplying the demo pages; its count drives all navigation arithmetic.
     */
    public FragmentPagerAdapter createPagerAdapter() {
        return new DemoAppPagerAdapter(getSupportFragmentManager(), this);
    }

    public void goToPreviousPage()
    {
        int currentPage = viewPager.getCurrentItem();
        int pagerAdapterCount = viewPager.getAdapter().getCount();
        // Adding the count before subtracting keeps the operand non-negative, since Java's % keeps
        // the dividend's sign. With 4 pages and page 0 current, (0 + 4 - 1) % 4 = 3, so it wraps
        // to the last page. It requires at least one page, because % by zero throws.
        int previousPage = (currentPage + pagerAdapterCount - 1) % pagerAdapterCount;
        indicator.setCurrentItem(previousPage);
    }

    public void goToNextPage()
    {
        int currentPage = viewPager.getCurrentItem();
        int pagerAdapterCount = viewPager.getAdapter().getCount();
        // Wraps forward: with 4 pages and page 3 current, (3 + 1) % 4 = 0, the first page.
        int nextPage = (currentPage + 1) % pagerAdapterCount;
        indicator.setCurrentItem(nextPage);
    }


    /**
     * position is the left page of the swipe and offset runs from 0 to 1 toward the next page.
     * Below 0.5 the left page dominates; from 0.5 up the right page does.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels)
        {
            int itemsCount = viewPager.getAdapter().getCount();

            // if there are only 2 items, switch immediately
            if (itemsCount == 2 && position == 0) {
                if (offset < 0.5) {
                    rightCloseNextButton.setText(getString(R.string.PhotoPayNext));
                    fadeSecondIfVisible(DemoAppActivity.this, leftCloseButton, leftArrowButton);
                    fadeSecondIfVisible(DemoAppActivity.this, rightCloseNextButton, rightArrowButton);
                } else {
                    rightCloseNextButton.setText(getString(R.string.PhotoPayClose));
                    fadeFirstIfVisible(DemoAppActivity.this, leftCloseButton, leftArrowButton);
                    fadeSecondIfVisible(DemoAppActivity.this, rightCloseNextButton, rightArrowButton);
                }
            }

            else {
                // from second to first item
                if (position == 0)
                {
                    // left: from arrow -> close button
                    // right: from arrow -> next button

                    if (offset < 0.5) {
                        rightCloseNextButton.setText(getString(R.string.PhotoPayNext));
                        fadeSecondIfVisible(DemoAppActivity.this, leftCloseButton, leftArrowButton);
                        fadeSecondIfVisible(DemoAppActivity.this, rightCloseNextButton, rightArrowButton);
                    } else {
                        fadeFirstIfVisible(DemoAppActivity.this, leftCloseButton, leftArrowButton);
                        fadeFirstIfVisible(DemoAppActivity.this, rightCloseNextButton, rightArrowButton);
                    }
                }

                // second to last item
                if (position == itemsCount-2)
                {
                    // left: from close -> arrow
                    // right: from close -> arrow

                    if (offset < 0.5) {
                        fadeFirstIfVisible(DemoAppActivity.this, leftCloseButton, leftArrowButton);
                        fadeFirstIfVisible(DemoAppActivity.this, rightCloseNextButton, rightArrowButton);
                    } else {
                        rightCloseNextButton.setText(getString(R.string.PhotoPayClose));
                        fadeFirstIfVisible(DemoAppActivity.this, leftCloseButton, leftArrowButton);
                        fadeSecondIfVisible(DemoAppActivity.this, rightCloseNextButton, rightArrowButton);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position)
        {
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    }

    /**
     * Sets the pair states directly from the current page without a scroll. On the first page the
     * close button and Next show. On the last page the arrow and Close show. In between, both
     * arrows show. A single page counts as first.
     */
    public final void updateNavigationButtons() {

        int currentPage = viewPager.getCurrentItem();
        // Holds the last page index, not the count: 4 pages give 3.
        int pagerAdapterCount = viewPager.getAdapter().getCount() - 1;


        if (currentPage == 0) {
            // first item

            // update right button
            rightCloseNextButton.setText(getString(R.string.PhotoPayNext));

            crossFadeSecondIfVisible(leftCloseButton, leftArrowButton);
            crossFadeSecondIfVisible(rightCloseNextButton, rightArrowButton);
        } else if (currentPage == pagerAdapterCount) {
            // last item

            // update right button
            rightCloseNextButton.setText(getString(R.string.PhotoPayClose));

            crossFadeFirstIfVisible(leftCloseButton, leftArrowButton);
            crossFadeSecondIfVisible(rightCloseNextButton, rightArrowButton);
        } else {

            crossFadeFirstIfVisible(leftCloseButton, leftArrowButton);
            crossFadeFirstIfVisible(rightCloseNextButton, rightArrowButton);
        }
    }

    /**
     * Static forwarder, so the inner listener can reach the instance method on an explicit
     * activity.
     */
    public static void fadeSecondIfVisible(DemoAppActivity demoAppActivity, final View first, final View second) {
        demoAppActivity.crossFadeSecondIfVisible(first, second);
    }

    public static void fadeFirstIfVisible(DemoAppActivity demoAppActivity, View first, View second) {
        demoAppActivity.crossFadeFirstIfVisible(first, second);
    }

    /**
     * If the first view is visible, the second fades in while the first fades out, leaving the
     * first INVISIBLE. Once the first is hidden, further calls do nothing, so repeated scroll
     * callbacks do not replay the swap.
     */
    public final void crossFadeFirstIfVisible(final View first, final View second) {

        // fade out to next
        if (first.getVisibility()  == View.VISIBLE) {
            Animation animationIn = new AlphaAnimation(0.0f, 1.0f);
            animationIn.setDuration(250);
            animationIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The incoming view is made visible when its fade starts; otherwise a hidden
                    // view would animate without appearing.
                    second.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            second.startAnimation(animationIn);

            // fade the first one
            Animation animationOut = new AlphaAnimation(1.0f, 0.0f);
            animationOut.setDuration(250);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    first.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // AlphaAnimation does not change visibility, and the view returns to full
                    // opacity when it ends. Setting INVISIBLE here keeps it hidden and preserves
                    // its layout space.
                    first.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            first.startAnimation(animationOut);
        }
    }


    /**
     * Mirror of crossFadeFirstIfVisible: if the second view is visible, the first fades in and the
     * second fades out to INVISIBLE.
     */
    public final void crossFadeSecondIfVisible(final View first, final View second) {

        // fade first one in if second one visible
        if (second.getVisibility()  == View.VISIBLE) {
            Animation animationIn = new AlphaAnimation(0.0f, 1.0f);
            animationIn.setDuration(250);
            animationIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    first.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            first.startAnimation(animationIn);

            // fade out the second one
            Animation animationOut = new AlphaAnimation(1.0f, 0.0f);
            animationOut.setDuration(250);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    second.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Without this, the faded view would reappear at full opacity once the
                    // animation ends.
                    second.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            second.startAnimation(animationOut);
        }
    }

    /**
     * Static accessors return the given activity's view fields, which are null before its onCreate
     * has run.
     */
    public static ViewPager getViewPager(DemoAppActivity demoAppActivity) {
        return demoAppActivity.viewPager;
    }

    public static Button getRightCloseNextButton(DemoAppActivity demoAppActivity) {
        return demoAppActivity.rightCloseNextButton;
    }

    public static Button getLeftCloseButton(DemoAppActivity demoAppActivity) {
        return demoAppActivity.leftCloseButton;
    }

    public static ImageButton getLeftArrowButton(DemoAppActivity demoAppActivity) {
        return demoAppActivity.leftArrowButton;
    }

    public static ImageButton getRightArrowButton(DemoAppActivity demoAppActivity) {
        return demoAppActivity.rightArrowButton;
    }

}
