/*
 * Shows the fixed empty-filter layout. The holder carries no data, so every instance renders the
 * same, and bind does nothing beyond the parent call.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import uk.co.evlafen.android.R;

public class EmptyFilterModel extends EpoxyModelWithHolder<EmptyFilterHolder> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_empty_filter;
    }

    @Override
    protected EmptyFilterHolder createNewHolder() {
        return new EmptyFilterHolder();
    }

    @Override
    public void bind(EmptyFilterHolder holder) {
        super.bind(holder);
    }

}
