/*
 * Base Epoxy holder that, once bound to an item view, keeps that view and its Context and injects
 * the annotated view fields of itself and its subclasses.
 */
package uk.co.evlafen.android.common.epoxy;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class BaseEpoxyHolder extends EpoxyHolder {
    private View itemView;
    private Context context;

    /**
     * Subclasses that override this must call super, or their bound fields and both getters stay
     * null.
     */
    @CallSuper
    @Override
    protected void bindView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }

    public Context getContext() {
        return context;
    }

    public View getItemView() {
        return itemView;
    }
}
