/*
 * Shows one search result by inflating view_search_result into this LinearLayout and binding its
 * child views to the annotated fields. Callers then fill it through separate setters for the
 * image, title, date and location text, and can show or hide the location indicator. Inflation has
 * to finish before ButterKnife.bind runs, because binding looks up views that exist only after the
 * layout is inflated.
 */
package uk.co.evlafen.android.main.base.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.utils.ImageUtil;
import uk.co.evlafen.android.models.CropCoordinates;
import uk.co.evlafen.android.models.Image;

/**
 * The custom view for search results
 */

public class SearchResultFrame extends LinearLayout {

    @BindView(R.id.search_result_image)
    ImageView searchResultImage;
    @BindView(R.id.search_result_date)
    TextView searchResultDate;
    @BindView(R.id.search_result_title)
    TextView searchResultTitle;
    @BindView(R.id.location_indicator)
    ImageView locationIndicator;
    @BindView(R.id.search_result_location)
    TextView searchResultLocation;

    /**
     * This two-argument constructor is the only one declared, and it is the one the layout
     * inflater calls for views declared in XML.
     */
    public SearchResultFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this frame rather than a
        // separate root.
        LayoutInflater.from(context).inflate(R.layout.view_search_result, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null image still shows the placeholder, with a null URL and the default crop coordinates.
     * The requested size is 600 by 600.
     */
    public void setImage(Image image) {
        String imageUrl = image != null ? image.url : null;
        // A fresh placeholder drawable is fetched on each call and handed to ImageUtil together
        // with the URL and crop.
        Drawable placeholderImage = ContextCompat.getDrawable(getContext(), R.drawable.bg_placeholder);
        ImageUtil.loadPng(searchResultImage, imageUrl, placeholderImage,
                image != null ? image.squareCropCoordinates() : new CropCoordinates(), 600, 600);

    }

    public void setTitle(String title) {
        searchResultTitle.setText(title);
    }

    public void setDate(String date) {
        searchResultDate.setText(date);
    }

    public void setLocation(String location){
        searchResultLocation.setText(location);
    }

    public void setLocationIndicatorVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden indicator takes no space and the neighbouring
        // views close the gap.
        locationIndicator.setVisibility(visible ? VISIBLE : GONE);
    }
}
