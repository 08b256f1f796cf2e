// Stand-in for BottomBar (com.roughike:bottom-bar), which is not served here.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Told the id of a tab that became selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
