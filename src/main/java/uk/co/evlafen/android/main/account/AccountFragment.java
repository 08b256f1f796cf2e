/*
 * Shows the account links as a list and opens a chosen link in a Custom Tab. onCreate builds the
 * presenter, an Epoxy adapter wired to it and the Custom Tabs helper, then starts the presenter.
 * The presenter pushes its items back through showAccountList, so the adapter is already filled
 * when onCreateView attaches it to the RecyclerView. A tap goes from the adapter to the presenter
 * and back to goToLink. The Custom Tabs service is bound in onStart and unbound in onStop, and
 * onDestroy detaches both the presenter's view and the helper callback.
 */
package uk.co.evlafen.android.main.account;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.common.customTabs.CustomTabActivityHelper;
import uk.co.evlafen.android.main.base.epoxy.adapters.AccountAdapter;
import uk.co.evlafen.android.models.AccountItem;

/**
 * A simple {@link Fragment} subclass.
 */
public class AccountFragment extends Fragment implements AccountView, CustomTabActivityHelper.ConnectionCallback {

    @BindView(R.id.account_list) RecyclerView list;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    private AccountAdapter adapter;
    private AccountPresenter presenter;
    private CustomTabActivityHelper customTabActivityHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AccountPresenterImpl(this);
        adapter = new AccountAdapter(presenter);
        customTabActivityHelper = new CustomTabActivityHelper();
        customTabActivityHelper.setConnectionCallback(this);
        // This runs before any view exists, which works because showAccountList touches only the
        // adapter and the helper, not bound views.
        presenter.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        toolbarTitle.setText(getString(R.string.account));
        initList();
        return view;
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Items are laid out from the bottom edge, so a list shorter than the screen sits at the
        // bottom rather than the top.
        layoutManager.setStackFromEnd(true);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        customTabActivityHelper.bindCustomTabsService(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        customTabActivityHelper.unbindCustomTabsService(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        customTabActivityHelper.setConnectionCallback(null);
    }

    @Override
    public void showAccountList(List<AccountItem> items) {
        adapter.addAccountItems(items);
        for (AccountItem item : items) {
            // Each link is announced to the helper as a likely launch while the list is filled.
            customTabActivityHelper.mayLaunchUrl(Uri.parse(item.getUrl()), null, null);
        }
    }

    @Override
    public void goToLink(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabActivityHelper.getSession());
        builder.setToolbarColor(getResources().getColor(R.color.colorGradientStart));
        CustomTabsIntent customTabsIntent = builder.build();
        CustomTabActivityHelper.openCustomTab(getActivity(), customTabsIntent, Uri.parse(url), null);
    }

    /**
     * Nothing here depends on connection state, so both callbacks are empty.
     */
    @Override
    public void onCustomTabsConnected() {}

    @Override
    public void onCustomTabsDisconnected() {}
}
