/*
 * A one-argument function type called with plain call syntax.
 */
package app.functional

import app.lang.FunctionBase

interface UnaryFunction<P1, R> : FunctionBase<R> {
    operator fun invoke(p1: P1): R
}
