/*
 * A contract with a single method, which reports whether the implementer currently passes its own
 * check.
 */
package app.util;

public interface Validator {
    boolean isValid();
}
