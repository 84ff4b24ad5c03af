/*
 * Declares a function type that takes no arguments and returns a value.
 */
package app.functional;

import core.AnyFunction;

public interface ValueSupplier extends AnyFunction {
    Object supply();
}
