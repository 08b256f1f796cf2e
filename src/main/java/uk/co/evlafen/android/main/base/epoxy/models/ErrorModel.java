/*
 * Model for the network error row. The retry click listener is kept on the model and passed to the
 * view on every bind, so a listener set later applies once the row binds again.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.ListNetworkErrorView;

public class ErrorModel extends EpoxyModel<ListNetworkErrorView> {

    private View.OnClickListener listener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_model_network_error;
    }

    @Override
    public void bind(ListNetworkErrorView view) {
        super.bind(view);
        view.setListener(listener);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
