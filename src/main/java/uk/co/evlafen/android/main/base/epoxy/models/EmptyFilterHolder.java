/*
 * Holder with no fields of its own for the empty-filter row.
 */
package uk.co.evlafen.android.main.base.epoxy.models;

import uk.co.evlafen.android.common.epoxy.BaseEpoxyHolder;

public class EmptyFilterHolder extends BaseEpoxyHolder {
}
