/*
 * Inflates view_account into this horizontal row and binds its one title view, so a caller builds
 * the row and then sets its text through setAccountTitle.
 */
package uk.co.evlafen.android.main.base.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.evlafen.android.R;

/**
 * Account row: the link's title.
 */
public class AccountFrame extends LinearLayout {

    @BindView(R.id.account_title) TextView accountTitle;

    public AccountFrame(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Centres the inflated title vertically within the row's height.
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_account, this, true);
        // Must follow inflate, since account_title is looked up among the children that inflate
        // just added.
        ButterKnife.bind(this);
    }

    public void setAccountTitle(String title) {
        accountTitle.setText(title);
    }
}
