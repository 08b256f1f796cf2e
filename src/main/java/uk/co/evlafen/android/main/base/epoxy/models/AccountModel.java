/*
 * Shows an account entry as an AccountFrame row, with the item's title as the row title and the
 * stored click listener attached on each bind. getUrl returns the item's URL, so a click handler
 * that holds the model can act on it.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.AccountFrame;
import uk.co.evlafen.android.models.AccountItem;

public class AccountModel extends EpoxyModel<AccountFrame> {

    private AccountItem item;

    private View.OnClickListener listener;

    /**
     * The item must be non-null, because bind and getUrl read it without checks.
     */
    public AccountModel(AccountItem item) {
        this.item = item;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_account;
    }

    @Override
    public void bind(AccountFrame view) {
        super.bind(view);
        view.setAccountTitle(item.getTitle());
        view.setOnClickListener(listener);
    }

    /**
     * Takes effect on the next bind, not on a view that is already bound.
     */
    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public String getUrl() {
        return item.getUrl();
    }
}
