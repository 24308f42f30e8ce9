package calculator;

/**
 * The view ids that the code reads as CalculatorIds.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class CalculatorIds {
    private CalculatorIds() {
    }

    public static final int app_toolbar_calculator = id.branero.mila.R.id.app_toolbar_calculator;
    public static final int calculator_keyboard = id.branero.mila.R.id.calculator_keyboard;
    public static final int confirm_amount = id.branero.mila.R.id.confirm_amount;
    public static final int divider = id.branero.mila.R.id.divider;
    public static final int field_nominal = id.branero.mila.R.id.field_nominal;
    public static final int toolbar_calculator = id.branero.mila.R.id.toolbar_calculator;
    public static final int view_formula = id.branero.mila.R.id.view_formula;
}
