/*
 * What the account presenter asks the screen to do.
 */
package uk.co.evlafen.android.main.account;

import java.util.List;

import uk.co.evlafen.android.models.AccountItem;

interface AccountView {

    void showAccountList(List<AccountItem> items);

    void goToLink(String url);
}
