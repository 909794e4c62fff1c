/*
 * Draws the logo centred, growing from half to eight tenths of the view's shorter side while its
 * alpha rises from 0 to 255. start drives progress from 0 to 1, redraws on each step, and then
 * runs the given callback.
 */
package acquire.app.fragment.splash;

import acquire.app.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The splash logo: fades and grows in, then tells the listener.
 */
public class SplashAnimView extends View {
    private static final long DURATION = 1200;
    private final Bitmap logo;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float progress;

    public SplashAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logo = BitmapFactory.decodeResource(getResources(), R.drawable.shukria_logo);
    }

    /**
     * Starts the animation; onEnd runs on the main thread when it ends.
     */
    public void start(Runnable onEnd) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                onEnd.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is half the width unless the parent fixes it; for example, 800 wide asks for
        // 400 high, and resolveSize keeps that within an AT_MOST limit.
        setMeasuredDimension(width, resolveSize(width / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The logo is null if the resource could not be decoded, and the view then draws nothing.
        if (logo == null) {
            return;
        }
        // For example, a view 800 by 400 at progress 0.5 gives size 400 × 0.65 = 260. A 200 by 100
        // logo then gets scale 1.3, so it is drawn 260 by 130 at left 270, top 135, with alpha
        // 127.
        float size = Math.min(getWidth(), getHeight()) * (0.5f + 0.3f * progress);
        float scale = size / Math.max(logo.getWidth(), logo.getHeight());
        int w = (int) (logo.getWidth() * scale);
        int h = (int) (logo.getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        paint.setAlpha((int) (255 * progress));
        canvas.drawBitmap(logo, null, new Rect(left, top, left + w, top + h), paint);
    }
}
