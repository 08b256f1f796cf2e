/*
 * Shows an article as a news row with its name, short date, header image and the stored click
 * listener.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;

import uk.co.evlafen.android.R;
import uk.co.evlafen.android.main.base.views.NewsFrame;
import uk.co.evlafen.android.models.Article;

public class NewsModel extends EpoxyModel<NewsFrame> {

    private final Article article;
    private View.OnClickListener listener;

    public NewsModel(Article article) {
        this.article = article;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_model_news;
    }

    @Override
    public void bind(NewsFrame view) {
        // A null article binds nothing, not even the parent bind, which leaves the view's content
        // as it was.
        if (article != null) {
            super.bind(view);
            view.setName(article.name);
            view.setDate(article.getDateShort());
            view.setHeaderImage(article.getImage());
            view.setOnClickListener(listener);
        }
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
