// Stand-in for Kotlin's Function2 (renamed function.BiTransform): a suspend (value) -> value update.
package function;

import core.AnyFunction;

public interface BiTransform extends AnyFunction {
    Object invoke(Object value, Object continuation);
}
