package uk.co.evlafen.android.main.base.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.models.Image;

/**
 * Image header with the date, name and location of an event, used for list rows and for the top
 * of the event screen.
 */
public class PageHeader extends FrameLayout {

    @BindView(R.id.page_header_image) ImageView imageView;
    @BindView(R.id.page_header_date) TextView dateLabel;
    @BindView(R.id.page_header_name) TextView nameLabel;
    @BindView(R.id.page_header_location_banner) View locationBanner;
    @BindView(R.id.page_header_address) TextView addressLabel;
    @BindView(R.id.location_indicator) ImageView locationIndicatorView;
    @BindView(R.id.has_tickets_indicator) ImageView ticketIndicatorView;

    public PageHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_page_header, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null image shows only the placeholder.
     */
    public void setImage(@Nullable Image image, int width, int height) {
        ImageUtil.loadSquareOrPlaceholder(imageView, image, width, height);
    }

    public void setName(String name) {
        nameLabel.setText(name);
    }

    public void setDate(String date) {
        dateLabel.setText(date);
    }

    /**
     * The location banner is hidden when there is no location name.
     */
    public void setLocation(@Nullable String location) {
        addressLabel.setText(location);
        locationBanner.setVisibility(TextUtils.isEmpty(location) ? GONE : VISIBLE);
    }
}
