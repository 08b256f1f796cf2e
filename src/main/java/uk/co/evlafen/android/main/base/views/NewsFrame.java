/*
 * Builds a vertical news row by inflating view_news and binding its image, date and name views.
 * The setters then fill these views one at a time, in any order, once the row is constructed.
 */
package uk.co.evlafen.android.main.base.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.models.Image;

/**
 * News row: header image, then the article's date and name.
 */
public class NewsFrame extends LinearLayout {

    @BindView(R.id.news_image) ImageView headerImage;
    @BindView(R.id.news_date) TextView dateLabel;
    @BindView(R.id.news_name) TextView nameLabel;

    public NewsFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_news, this, true);
        // Must follow inflate, since the three ids are looked up among the views it just added.
        ButterKnife.bind(this);
    }

    public void setName(String name) {
        // A null name leaves the label blank.
        nameLabel.setText(name);
    }

    public void setDate(String date) {
        // A null date leaves the label blank but still in the layout.
        dateLabel.setText(date);
    }

    /**
     * A null image shows only the placeholder. The image is requested at 600 by 600.
     */
    public void setHeaderImage(@Nullable Image image) {
        ImageUtil.loadSquareOrPlaceholder(headerImage, image, 600, 600);
    }
}
