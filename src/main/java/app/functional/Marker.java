/*
 * Declares an empty interface that adds no methods beyond those AnyFunction declares.
 */
package app.functional;

import core.AnyFunction;

public interface Marker extends AnyFunction {}
