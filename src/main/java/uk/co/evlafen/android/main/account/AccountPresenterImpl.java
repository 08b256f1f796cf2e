/*
 * Presenter for the account screen. It keeps the view passed at construction, pushes a fixed list
 * of five link items in onStart and sends each link tap straight back to the view's goToLink.
 */
package uk.co.evlafen.android.main.account;

import java.util.ArrayList;
import java.util.List;

import uk.co.evlafen.android.models.AccountItem;

class AccountPresenterImpl implements AccountPresenter {

    private AccountView view;

    AccountPresenterImpl(AccountView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // The list is rebuilt on every call, and the adapter appends rather than replaces, so a
        // second onStart shows every link twice.
        final List<AccountItem> items = new ArrayList<AccountItem>() {{
            add(new AccountItem("My Tickets", "https://checkout-secure.boxoffice.example/index:account.html"));
            add(new AccountItem("My Account", "https://checkout-secure.boxoffice.example/index:account.html"));
            add(new AccountItem("Help & Support", "http://beta.boxoffice.example/help/customer-support"));
            add(new AccountItem("Terms & Conditions", "http://beta.boxoffice.example/help/terms-and-conditions"));
            add(new AccountItem("Privacy Policy", "http://beta.boxoffice.example/help/privacy-policy"));
        }};
        view.showAccountList(items);
    }

    @Override
    public void onLinkSelect(String url) {
        view.goToLink(url);
    }

    /**
     * After this the view is null. onStart and onLinkSelect must not be called again.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
