/*
 * Relative layout that inflates a small loader layout into itself and toggles the visibility of
 * its progress bar.
 */
package uk.co.evlafen.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;

public class LoaderLayoutSmall extends RelativeLayout {

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    public LoaderLayoutSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true must come before bind, which finds progressBar among
        // the new children.
        LayoutInflater.from(context).inflate(R.layout.view_loader_small, this, true);
        ButterKnife.bind(this);
    }

    public void showLoader(boolean showLoader) {
        // GONE rather than INVISIBLE frees the space the bar took up.
        progressBar.setVisibility(showLoader ? VISIBLE : GONE);
    }
}
