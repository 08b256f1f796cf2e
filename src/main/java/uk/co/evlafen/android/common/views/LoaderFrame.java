/*
 * Inflates view_loader into itself when built, then binds the progress bar. After that, showLoader
 * only toggles that bar's visibility.
 */
package uk.co.evlafen.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;

/**
 * Full-size loader row: a centred progress bar from view_loader.
 */
public class LoaderFrame extends FrameLayout {

    @BindView(R.id.progress_bar) ProgressBar progressBar;

    public LoaderFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating must come before ButterKnife.bind, because binding looks up the progress bar
        // among the children inflated here.
        LayoutInflater.from(context).inflate(R.layout.view_loader, this, true);
        ButterKnife.bind(this);
    }

    public void showLoader(boolean showLoader) {
        // GONE rather than INVISIBLE, so a hidden bar takes up no space.
        progressBar.setVisibility(showLoader ? VISIBLE : GONE);
    }
}
