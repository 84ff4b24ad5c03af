/*
 * Declares a function type that takes three values and returns one result.
 */
package app.functional;

import core.AnyFunction;

public interface TripleHandler extends AnyFunction {
    Object combine(Object left, Object middle, Object right);
}
