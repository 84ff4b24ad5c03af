/*
 * Declares a function type that takes one value and returns another.
 */
package app.functional;

import core.AnyFunction;

public interface ValueMapper extends AnyFunction {
    Object map(Object value);
}
