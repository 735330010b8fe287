/*
 * Draws a countdown as a wedge that grows clockwise from the top over a given number of seconds.
 * startTimer drives a linear animator from 0 to 1. Each value goes through setProgress into a
 * sweep angle. onDraw paints the wedge into an offscreen bitmap, erases the inner oval from it,
 * then copies the bitmap to the screen. The bitmap and its canvas come from onSizeChanged, so
 * drawing relies on a size having been assigned first.
 */
package hr.ixbedor.hpmbox.eDelivery.OTP;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import hr.ixbedor.hpmbox.R;

import java.util.concurrent.TimeUnit;

public class OTPTimerView extends View {

    public Paint arcPaint, circlePaint;
    public ValueAnimator animator;
    public RectF outerRect, innerRect;
    public float sweepAngle;
    public Canvas canvas;
    public Bitmap bitmap;

    public OTPTimerView(Context context) {
        this(context, null);
    }

    public OTPTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OTPTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Default colour, kept when the layout supplies no value at index 0 of the OTPTimerView
        // attributes.
        int color = Color.parseColor("#00A5D4");

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OTPTimerView);

            if (typedArray != null) {
                color = typedArray.getColor(0, color);
                typedArray.recycle();
            }
        }

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(color);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.TRANSPARENT);
        // CLEAR mode makes this paint erase pixels rather than draw them, which is why it is only
        // used on the offscreen bitmap.
        circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions measures the height by the same rules as the
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            // A new bitmap is made only when the size really changed; it backs the offscreen
            // canvas that onDraw paints into.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas = new Canvas(bitmap);
        }
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    public final void updateBounds() {
        float innerMargin = getWidth() * 0.5f;
        outerRect = new RectF(0, 0, getWidth(), getHeight());
        innerRect = new RectF(
                outerRect.left + innerMargin,
                outerRect.top + innerMargin,
                outerRect.right - innerMargin,
                outerRect.bottom - innerMargin
        );
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clears the previous frame in the bitmap; at a sweepAngle of 0 nothing else is drawn, so
        // the view shows empty.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        if (sweepAngle > 0) {
            this.canvas.drawArc(outerRect, 270F, sweepAngle, true, arcPaint);
            this.canvas.drawOval(innerRect, circlePaint);
        }

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    public final void setProgress(float progress) {
        // Progress 0.25 gives 90 degrees, a quarter wedge; 1 gives the full circle.
        this.sweepAngle = progress * 360F;
        this.invalidate();
    }


    public void startTimer(int totalTime) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.setDuration(TimeUnit.SECONDS.toMillis(totalTime));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void cancelAnimation() {
        // An animator that has already finished is left in place and its progress stays at full
        // until startTimer begins a new run from 0.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
            setProgress(0f);
        }
    }
}
