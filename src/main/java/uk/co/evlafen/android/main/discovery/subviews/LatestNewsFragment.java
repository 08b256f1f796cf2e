/*
 * Shows latest news articles in a RecyclerView and hands every list operation to a NewsAdapter. As
 * on the other discovery screens, showLoading, showError and showLatestNews each clear the adapter
 * before setting a new state. The item click listener is stored in the adapter, not in the
 * fragment.
 */
package uk.co.evlafen.android.main.discovery.subviews;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.epoxy.adapters.NewsAdapter;
import uk.co.evlafen.android.models.Article;

public class LatestNewsFragment extends Fragment {

    @BindView(R.id.latest_news_list)
    RecyclerView list;
    /**
     * Created with the fragment, so it survives view recreation and is reattached in initList.
     */
    private NewsAdapter adapter = new NewsAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest_news, container, false);
        init(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's listener, since the adapter holds it and this fragment does not.
        adapter.setDiscoveryItemClickListener(null);
    }

    private void init(View view) {
        // Must run before initList, which uses the bound list field.
        ButterKnife.bind(this, view);
        initList();
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    public void setItemClickListener(DiscoveryItemClickListener listener) {
        // The adapter stores the listener, and onDestroy later clears it there.
        adapter.setDiscoveryItemClickListener(listener);
    }

    public void showLatestNews(List<Article> latestNewsList) {
        // Clearing first makes each call replace the rows shown before.
        adapter.clear();
        adapter.showItems(latestNewsList);
        adapter.showItemLoader(false);
    }

    public void showError() {
        adapter.clear();
        adapter.showErrorState();
    }

    public void showLoading() {
        adapter.clear();
        adapter.showLoader();
    }

    public void setRetryListener(final RetryListener listener) {
        // Wraps the RetryListener in the click listener that the adapter's setRetryListener takes.
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.retry();
            }
        });
    }
}
