/*
 * The pager callbacks write currentPage, positionOffset and scrollState, and onDraw reads them to
 * place the line. Each callback redraws the line first and then forwards the same event to the
 * listener, if one is set. setViewPager must come before setCurrentItem, because setCurrentItem
 * calls the pager directly. With no pager or no adapter, nothing is drawn.
 */
package hr.ixbedor.hpmbox.demo.pay.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import hr.ixbedor.hpmbox.R;

/**
 * Page indicator of the demo pagers: a line, one page wide, under the current page, following
 * the pager while it scrolls. It listens to the pager itself and passes the pager's events on to
 * the listener set with setOnPageChangeListener. With fades set, the line shows only while the
 * pager moves.
 */
public class UnderlinePageIndicator extends View implements ViewPager.OnPageChangeListener {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public ViewPager.OnPageChangeListener listener;
    /**
     * When true, the line stays hidden whenever the pager is idle.
     */
    public boolean fades = true;
    public int currentPage;
    public float positionOffset;
    public int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.demo_indicator_underline));
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // The indicator registers itself, so the pager's scroll events drive currentPage and
        // positionOffset from here on.
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setFades(boolean fades) {
        this.fades = fades;
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = (viewPager == null || viewPager.getAdapter() == null) ? 0 : viewPager.getAdapter().getCount();
        // An empty count returns here before pageWidth divides by it.
        if (count == 0 || (fades && scrollState == ViewPager.SCROLL_STATE_IDLE)) {
            return;
        }
        // For example, a width of 300 with no padding and 3 pages gives a pageWidth of 100.
        // currentPage 1 with offset 0.5 gives left 150, so the line spans 150 to 250.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + pageWidth * (currentPage + positionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        currentPage = position;
        positionOffset = offset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, offset, offsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While a drag or settle runs, onPageScrolled already tracks the position. Only an idle
        // selection moves the line straight to the page, with its offset cleared.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            positionOffset = 0;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A redraw is needed here: with fades on, the line appears or vanishes as the state leaves
        // or returns to idle.
        scrollState = state;
        invalidate();
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
