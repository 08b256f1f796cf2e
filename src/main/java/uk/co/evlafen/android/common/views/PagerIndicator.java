/*
 * Draws a centred row of rounded bars, one per ViewPager page, with the current page's bar in a
 * second paint. setPager stores the pager and subscribes to page selection and adapter data
 * changes. Each of these calls invalidate, so onDraw re-reads the page count and current item.
 * Before setPager is called, onDraw draws nothing.
 */
package uk.co.evlafen.android.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PagerIndicator extends View {

    private ViewPager pager;
    /**
     * Paint for every bar except the current page's.
     */
    private Paint indicatorPaint;
    private Paint currentIndicatorPaint;

    public PagerIndicator(Context context) {
        super(context);
        init();
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.parseColor("#BABEC1"));
        currentIndicatorPaint = new Paint();
        currentIndicatorPaint.setAntiAlias(true);
        currentIndicatorPaint.setColor(Color.parseColor("#2D3742"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pager != null && pager.getAdapter() != null) {
            int pages = pager.getAdapter().getCount();
            int currentPage = pager.getCurrentItem();
            int width = getWidth();
            int height = getHeight();

            // Integer division: width 360 and height 48 give bars 30 wide, 4 tall and margins of
            // 20.
            float indicatorWidth = width / 12;
            float indicatorHeight = height / 12;
            float margin = width / 18;

            // Continuing the example with 5 pages: (30 + 20) * 5 - 20 = 230, leaving 130, so the
            // first bar starts at 65 and the bars run from y 22 to 26 with corner radius 2.
            float totalWidth = (indicatorWidth + margin) * pages - margin;

            // At these proportions, 8 or more pages make the row wider than the view, so left goes
            // negative and the outer bars are clipped.
            float emptyWidth = width - totalWidth;

            float left = emptyWidth / 2;
            float top = height / 2.0F - indicatorHeight / 2;
            float bottom = top + indicatorHeight;
            float right;
            float cornerRadius = indicatorHeight / 2;
            Paint paint;

            for (int i = 0; i < pages; i++) {
                right = left + indicatorWidth;

                if (currentPage == i) {
                    paint = currentIndicatorPaint;
                } else {
                    paint = indicatorPaint;
                }

                // Canvas.drawRoundRect with float bounds needs API 21, so older devices get square
                // bars.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, paint);
                } else {
                    canvas.drawRect(left, top, right, bottom, paint);
                }

                left = right + margin;
            }
        }
    }

    /**
     * The pager must already have an adapter, because a data observer is registered on it here;
     * each call adds another listener and observer without removing earlier ones.
     */
    public void setPager(ViewPager pager) {
        this.pager = pager;

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                invalidate();
            }

            @Override
            public void onInvalidated() {
                invalidate();
            }
        });
    }
}
