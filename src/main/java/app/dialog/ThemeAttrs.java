/*
 * Pairs an array of theme attribute ids with index constants into it. obtainStyledAttributes
 * returns values in array order, so each constant must equal its attribute's position in
 * THEME_ATTRS.
 */
package app.dialog;

public final class ThemeAttrs {

    /**
     * attrs.xml IDs
     */
    public static final int[] THEME_ATTRS = {2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143};

    /**
     * attrs.xml numbers order in THEME_ATTRS
     */

    static final int DIALOG_BACKGROUND_COLOR_NUM = 0;
    static final int MESSAGE_COLOR_NUM = 1;
    static final int NEGATIVE_BUTTON_TEXT_COLOR_NUM = 2;
    static final int POSITIVE_BUTTON_BACKGROUND_COLOR_NUM = 3;
    static final int POSITIVE_BUTTON_TEXT_COLOR_NUM = 4;
    static final int TITLE_COLOR_NUM = 5;
}
