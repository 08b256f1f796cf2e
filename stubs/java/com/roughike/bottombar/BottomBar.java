// Stand-in for BottomBar (com.roughike:bottom-bar), which is not served here.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs read from the xml resource named by app:bb_tabXmlResource:
 * {@code <tabs><tab id="@+id/..." title="@string/..." />...</tabs>}. Each tab is a TextView with
 * the tab's id; the selected one is marked selected and drawn in the active colour. The first tab
 * is selected when the select listener is set, which is told of it at once; a tap on another tab
 * selects it and tells the select listener, a tap on the selected tab tells the reselect listener.
 */
public class BottomBar extends LinearLayout implements View.OnClickListener {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final int ACTIVE_COLOR = 0xFFE8365A;
    private static final int INACTIVE_COLOR = 0xFF9E9EA6;

    private final List<TextView> tabs = new ArrayList<>();
    private int selected;
    private OnTabSelectListener selectListener;
    private OnTabReselectListener reselectListener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int tabsXml = attrs == null ? 0 : attrs.getAttributeResourceValue(RES_AUTO, "bb_tabXmlResource", 0);
        if (tabsXml != 0) {
            readTabs(tabsXml);
        }
        showSelection();
    }

    private void readTabs(int xmlRes) {
        XmlResourceParser parser = getResources().getXml(xmlRes);
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                    addTab(parser.getAttributeResourceValue(null, "id", View.NO_ID),
                            titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title"));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the tabs of the bottom bar", e);
        } finally {
            parser.close();
        }
    }

    private void addTab(int id, String title) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setClickable(true);
        tab.setOnClickListener(this);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(tab);
    }

    private void showSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == selected);
            tabs.get(i).setTextColor(i == selected ? ACTIVE_COLOR : INACTIVE_COLOR);
        }
    }

    /**
     * Sets the listener and tells it of the tab selected now (the first one, unless one was tapped).
     */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        selectListener = listener;
        if (listener != null && !tabs.isEmpty()) {
            listener.onTabSelected(tabs.get(selected).getId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        reselectListener = listener;
    }

    @Override public void onClick(View tab) {
        int index = tabs.indexOf(tab);
        if (index == selected) {
            if (reselectListener != null) reselectListener.onTabReSelected(tab.getId());
        } else {
            selected = index;
            showSelection();
            if (selectListener != null) selectListener.onTabSelected(tab.getId());
        }
    }
}
