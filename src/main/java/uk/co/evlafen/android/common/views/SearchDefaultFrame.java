/*
 * Linear layout that inflates a search placeholder layout and shows or hides its title and
 * description together.
 */
package uk.co.evlafen.android.common.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;

public class SearchDefaultFrame extends LinearLayout {

    @BindView(R.id.search_title) TextView title;
    @BindView(R.id.search_desc) TextView desc;

    public SearchDefaultFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before bind so that the two TextViews exist to be found.
        LayoutInflater.from(context).inflate(R.layout.view_search_default, this, true);
        ButterKnife.bind(this);
    }

    public void showText(boolean showTitle) {
        // Both views follow the same flag, and GONE removes them from the layout rather than
        // leaving blank space.
        title.setVisibility(showTitle ? VISIBLE : GONE);
        desc.setVisibility(showTitle ? VISIBLE : GONE);
    }
}
