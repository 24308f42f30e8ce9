/*
 * Holds the widget code's view ids under short constant names, each copied from the app's
 * generated R.id field of the same name. A field here stops compiling as soon as its id disappears
 * from the app's resources, so renaming an id in a layout means renaming the field too. The fields
 * are sorted by name in plain character order, which is why the numeric key 000 comes before 0.
 */
package widgetresources;

/**
 * The view ids that the code reads as ViewIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ViewIds {
    /**
     * The private constructor means no code outside the class can make an instance; the class is
     * only read through its static fields.
     */
    private ViewIds() {
    }

    /**
     * Each value is whatever id the resource build assigned, so the numbers can change from build
     * to build and must never be stored or compared across builds.
     */
    public static final int error_field = id.branero.mila.R.id.error_field;
    public static final int group_calculator_operator = id.branero.mila.R.id.group_calculator_operator;
    public static final int input_text = id.branero.mila.R.id.input_text;
    public static final int label_title_description_view = id.branero.mila.R.id.label_title_description_view;
    public static final int leading_view = id.branero.mila.R.id.leading_view;
    public static final int radio_button_field = id.branero.mila.R.id.radio_button_field;
    public static final int radio_button_text = id.branero.mila.R.id.radio_button_text;
    /**
     * The stepper's step indicator has four parts, each with an id of its own: dot, index, name
     * and spacer.
     */
    public static final int stepper_step_indicator_dot = id.branero.mila.R.id.stepper_step_indicator_dot;
    public static final int stepper_step_indicator_index = id.branero.mila.R.id.stepper_step_indicator_index;
    public static final int stepper_step_indicator_name = id.branero.mila.R.id.stepper_step_indicator_name;
    public static final int stepper_step_indicator_spacer = id.branero.mila.R.id.stepper_step_indicator_spacer;
    public static final int trailing_view = id.branero.mila.R.id.trailing_view;
    /**
     * The calculator keyboard has one text view id for each digit key, 000 and 0 through 9, plus
     * one for the back key.
     */
    public static final int view_keyboard_numeric_000_textview = id.branero.mila.R.id.view_keyboard_numeric_000_textview;
    public static final int view_keyboard_numeric_0_textview = id.branero.mila.R.id.view_keyboard_numeric_0_textview;
    public static final int view_keyboard_numeric_1_textview = id.branero.mila.R.id.view_keyboard_numeric_1_textview;
    public static final int view_keyboard_numeric_2_textview = id.branero.mila.R.id.view_keyboard_numeric_2_textview;
    public static final int view_keyboard_numeric_3_textview = id.branero.mila.R.id.view_keyboard_numeric_3_textview;
    public static final int view_keyboard_numeric_4_textview = id.branero.mila.R.id.view_keyboard_numeric_4_textview;
    public static final int view_keyboard_numeric_5_textview = id.branero.mila.R.id.view_keyboard_numeric_5_textview;
    public static final int view_keyboard_numeric_6_textview = id.branero.mila.R.id.view_keyboard_numeric_6_textview;
    public static final int view_keyboard_numeric_7_textview = id.branero.mila.R.id.view_keyboard_numeric_7_textview;
    public static final int view_keyboard_numeric_8_textview = id.branero.mila.R.id.view_keyboard_numeric_8_textview;
    public static final int view_keyboard_numeric_9_textview = id.branero.mila.R.id.view_keyboard_numeric_9_textview;
    public static final int view_keyboard_numeric_back_textview = id.branero.mila.R.id.view_keyboard_numeric_back_textview;
    /**
     * The four operator keys, equals, minus, multiply and plus, each have an id of their own.
     */
    public static final int view_keyboard_operator_equals = id.branero.mila.R.id.view_keyboard_operator_equals;
    public static final int view_keyboard_operator_minus = id.branero.mila.R.id.view_keyboard_operator_minus;
    public static final int view_keyboard_operator_multiply = id.branero.mila.R.id.view_keyboard_operator_multiply;
    public static final int view_keyboard_operator_plus = id.branero.mila.R.id.view_keyboard_operator_plus;
}
