/*
 * Button whose typeface comes from a styleable integer attribute. Every constructor funnels into
 * init, which reads the attribute through the theme and maps its value to one of the shared
 * typefaces held by TypefaceLoader. All FontButtons therefore reuse the same loaded fonts.
 */
package uk.co.evlafen.android.common.fonts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import uk.co.evlafen.android.R;

public class FontButton extends Button {

    /**
     * Attribute values 0 to 3; they must match the values declared for fontButtonFont in the
     * styleable resource.
     */
    private static final int FONT_VALUE_HEADER = 0;
    private static final int FONT_VALUE_MEDIUM = 1;
    private static final int FONT_VALUE_REGULAR = 2;
    private static final int FONT_VALUE_THIN = 3;

    public FontButton(Context context) {
        super(context);
        init(context, null);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        int fontValue = getFontValueFromAttrs(context, attrs);
        setTypefaceFromFontValue(context, fontValue);
    }

    /**
     * When attrs is null, as from the one-argument constructor, no attribute is found and the
     * default applies.
     */
    private int getFontValueFromAttrs(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.FontButton, 0, 0);
        try {
            // When the attribute is unset, the button uses the medium font.
            return typedArray.getInt(R.styleable.FontButton_fontButtonFont, FONT_VALUE_MEDIUM);
        } finally {
            // Recycling still happens after the value is read, because finally runs once the
            // return expression has been evaluated.
            typedArray.recycle();
        }
    }

    private void setTypefaceFromFontValue(Context context, int fontValue) {
        TypefaceLoader typefaceLoader = TypefaceLoader.getInstance(context);
        // A value outside 0 to 3 matches no case and leaves the Button's own typeface in place.
        switch (fontValue) {
            case FONT_VALUE_HEADER:
                setTypeface(typefaceLoader.header);
                break;
            case FONT_VALUE_MEDIUM:
                setTypeface(typefaceLoader.medium);
                break;
            case FONT_VALUE_REGULAR:
                setTypeface(typefaceLoader.regular);
                break;
            case FONT_VALUE_THIN:
                setTypeface(typefaceLoader.thin);
                break;
        }
    }
}
