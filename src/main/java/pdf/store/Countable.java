/*
 * Adds a fullness check and an element count to validity.
 */
package pdf.store;

public interface Countable extends Validatable {
    boolean isFull();
    int getCount();
}
