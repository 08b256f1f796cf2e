package uk.co.evlafen.android.main.base.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;

/**
 * Error row for a list that failed to load, with a retry button.
 */
public class ListNetworkErrorView extends LinearLayout {

    @BindView(R.id.network_error_retry) Button retryButton;

    public ListNetworkErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_network_error, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Both the retry button and the row itself call the listener. Null clears it.
     */
    public void setListener(@Nullable View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        setOnClickListener(listener);
    }
}
