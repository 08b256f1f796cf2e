/*
 * Linear layout holding one location title TextView inflated from a layout resource; callers set
 * its text and can switch it to a primary look.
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
import uk.co.evlafen.android.common.fonts.TypefaceLoader;

public class LocationDefaultFrame extends LinearLayout {

    @BindView(R.id.location_title) TextView locationTitle;

    public LocationDefaultFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_location, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Applies the shared header typeface and the colorGradientStart colour; nothing here switches
     * back, so a reused frame keeps this look.
     */
    public void setLocationTitlePrimary() {
        Context context = getContext();
        TypefaceLoader typefaceLoader = TypefaceLoader.getInstance(context);
        locationTitle.setTypeface(typefaceLoader.header);
        locationTitle.setTextColor(getResources().getColor(R.color.colorGradientStart));
    }

    public void setLocationTitle(String title) {
        locationTitle.setText(title);
    }
}
