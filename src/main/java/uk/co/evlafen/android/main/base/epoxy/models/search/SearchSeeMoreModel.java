package uk.co.evlafen.android.main.base.epoxy.models.search;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;

/**
 * "See more" row closing a search section. A tap calls the listener given here.
 */
public class SearchSeeMoreModel extends EpoxyModel<View> {

    private final View.OnClickListener listener;

    public SearchSeeMoreModel(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_search_see_more;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        view.setOnClickListener(listener);
    }

    /**
     * Cleared so a recycled row does not keep this section's listener.
     */
    @Override
    public void unbind(View view) {
        super.unbind(view);
        view.setOnClickListener(null);
    }
}
