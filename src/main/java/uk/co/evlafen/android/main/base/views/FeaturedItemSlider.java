/*
 * Shows Featured items as swipeable pages of a ViewPager, with a PagerIndicator tied to the same
 * pager. setItems copies at most Constants.SLIDER_ITEMS items into the inner SliderAdapter's list,
 * notifies it and returns to page 0. The adapter then inflates one page per position and fills its
 * name, date and image according to the item's concrete type. The listener field is shared with
 * every page's click handler and is read on each tap.
 */
package uk.co.evlafen.android.main.base.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.utils.Constants;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.common.views.PagerIndicator;
import uk.co.evlafen.android.models.Article;
import uk.co.evlafen.android.models.Event;
import uk.co.evlafen.android.models.Featured;
import uk.co.evlafen.android.models.Image;
import uk.co.evlafen.android.models.SearchShortcut;

/**
 * Swipeable pages of featured items (at most Constants.SLIDER_ITEMS) with a page indicator below.
 * A tap on a page passes its item to the listener.
 */
public class FeaturedItemSlider extends LinearLayout {

    @BindView(R.id.featured_slider_pager) ViewPager pager;
    @BindView(R.id.featured_slider_indicator) PagerIndicator indicator;

    /**
     * The adapter's list holds the only copy of the shown items: setItems fills it and the pager
     * reads from it.
     */
    private final SliderAdapter adapter = new SliderAdapter();
    /**
     * Null until setListener is called; taps are dropped while it is null.
     */
    private PagerItemClickListener listener;

    public FeaturedItemSlider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_featured_slider, this, true);
        ButterKnife.bind(this);

        // The indicator reads the pager's adapter, so the adapter is set first.
        pager.setAdapter(adapter);
        indicator.setPager(pager);
    }

    /**
     * Replaces the pages and goes back to the first. Items past SLIDER_ITEMS are left out; null
     * shows no page.
     */
    public void setItems(@Nullable List<Featured> items) {
        adapter.items.clear();
        if (items != null) {
            // The subList end is the smaller of the size and the limit. With 7 items and a limit
            // of 5, indices 0 to 4 are copied; with 3 items, all 3 are copied. addAll copies the
            // elements, so later changes to the caller's list do not reach the pager.
            adapter.items.addAll(items.subList(0, Math.min(items.size(), Constants.SLIDER_ITEMS)));
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop every
        // page and rebuild it.
        adapter.notifyDataSetChanged();
        // Passing false jumps to the first page without the scroll animation.
        pager.setCurrentItem(0, false);
    }

    /**
     * Read at tap time, so it may be set after setItems.
     */
    public void setListener(@Nullable PagerItemClickListener listener) {
        this.listener = listener;
    }

    public interface PagerItemClickListener {
        void onClickItem(Featured item);
    }

    private class SliderAdapter extends PagerAdapter {
        private final List<Featured> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a view matches only
            // itself.
            return view == object;
        }

        /**
         * Pages are rebuilt on every data change, since a page's item may have changed.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The click handler captures this item, so a tap reports the item the page was built
            // for.
            final Featured item = items.get(position);
            // Passing false inflates without attaching the page, because it is added to the
            // container further down.
            View page = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.view_featured_slider_page, container, false);
            bindPage(page, item);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClickItem(item);
                }
            });
            // The page is added to the container here, and destroyItem removes the same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view that instantiateItem returned.
            container.removeView((View) object);
        }

        private void bindPage(View page, Featured item) {
            // For a Featured type not handled below, all three stay null. The name is then blank,
            // the date is hidden and a null image goes to loadSquareOrPlaceholder.
            String name = null;
            String date = null;
            Image image = null;
            if (item instanceof Article) {
                Article article = (Article) item;
                name = article.name;
                date = article.getDateShort();
                image = article.getImage();
            } else if (item instanceof Event) {
                Event event = (Event) item;
                name = event.getFormattedName();
                date = event.getFullDisplayDate();
                image = event.getImage();
            } else if (item instanceof SearchShortcut) {
                SearchShortcut shortcut = (SearchShortcut) item;
                name = shortcut.name;
                // A shortcut sets no date, so its date label is hidden.
                image = shortcut.coverImage;
            }

            ((TextView) page.findViewById(R.id.featured_page_name)).setText(name);
            TextView dateLabel = page.findViewById(R.id.featured_page_date);
            dateLabel.setText(date);
            // Only a null date hides the label; an empty string keeps it visible but blank.
            dateLabel.setVisibility(date == null ? GONE : VISIBLE);

            ImageView imageView = page.findViewById(R.id.featured_page_image);
            // Every page image is requested at 800 by 800.
            ImageUtil.loadSquareOrPlaceholder(imageView, image, 800, 800);
        }
    }
}
