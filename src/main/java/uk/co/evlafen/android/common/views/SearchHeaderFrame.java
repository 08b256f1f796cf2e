/*
 * Relative layout that inflates a search header layout into itself and sets the text of its one
 * label.
 */
package uk.co.evlafen.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;

public class SearchHeaderFrame extends RelativeLayout {

    @BindView(R.id.search_header_label) TextView headerLabel;

    public SearchHeaderFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before bind, which looks up headerLabel among the new children.
        LayoutInflater.from(context).inflate(R.layout.view_search_header, this, true);
        ButterKnife.bind(this);
    }

    public void setHeaderLabel(String label) {
        headerLabel.setText(label);
    }
}
