/*
 * Passes a list of featured items and a page-click listener to a FeaturedItemSlider. Both come in
 * through setters and reach the view only inside bind, so a change made after binding is not seen
 * until the model binds again.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.FeaturedItemSlider;
import uk.co.evlafen.android.models.Featured;

public class SliderModel extends EpoxyModel<FeaturedItemSlider> {
    /**
     * Handed to the view as is, so the view sees whatever list the caller passed in.
     */
    private List<Featured> items;
    private FeaturedItemSlider.PagerItemClickListener listener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_model_item_slider;
    }

    @Override
    public void bind(FeaturedItemSlider view) {
        super.bind(view);
        view.setItems(items);
        view.setListener(listener);
    }

    public void setItems(List<Featured> items) {
        this.items = items;
    }

    public void setListener(FeaturedItemSlider.PagerItemClickListener listener) {
        this.listener = listener;
    }
}
