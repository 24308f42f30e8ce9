package calculator;

/**
 * The layouts that the code reads as CalculatorLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class CalculatorLayouts {
    private CalculatorLayouts() {
    }

    public static final int view_template_calculator = id.branero.mila.R.layout.view_template_calculator;
}
