/*
 * Contract for lists that can replace their content with an error row that offers a retry action.
 */
package uk.co.evlafen.android.main.base.epoxy.adapters.interfaces;

import android.view.View;

public interface ErrorState {

    void showErrorState();

    void hideErrorState();

    void setRetryListener(View.OnClickListener listener);
}
