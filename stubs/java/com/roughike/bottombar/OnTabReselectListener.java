// Stand-in for BottomBar (com.roughike:bottom-bar), which is not served here.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Told the id of the selected tab when it is tapped again.
 */
public interface OnTabReselectListener {
    void onTabReSelected(@IdRes int tabId);
}
