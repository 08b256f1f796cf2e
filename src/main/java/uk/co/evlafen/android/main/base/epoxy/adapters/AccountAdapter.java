/*
 * Turns account items into Epoxy list models, one per item in the given order, and sends each
 * row's tap to the presenter.
 */
package uk.co.evlafen.android.main.base.epoxy.adapters;

import android.view.View;

import com.airbnb.epoxy.EpoxyAdapter;

import java.util.List;

import uk.co.evlafen.android.main.account.AccountPresenter;
import uk.co.evlafen.android.main.base.epoxy.models.AccountModel;
import uk.co.evlafen.android.models.AccountItem;

public class AccountAdapter extends EpoxyAdapter {

    private AccountPresenter presenter;

    public AccountAdapter(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    public void addAccountItems(List<AccountItem> items) {
        for (AccountItem item : items) {
            final AccountModel model = new AccountModel(item);
            addModel(model);
            // The click listener reads the url from the model itself. Repeated calls append rows
            // rather than replace them.
            model.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onLinkSelect(model.getUrl());
                }
            });
        }
    }
}
