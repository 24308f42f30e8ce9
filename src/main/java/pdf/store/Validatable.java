/*
 * Declares a single yes-or-no validity query, which Countable extends.
 */
package pdf.store;

public interface Validatable {
    boolean isValid();
}
