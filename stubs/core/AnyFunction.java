// Stand-in for Kotlin's function-type marker (kotlin.Function): the base of the app's function interfaces.
package core;

public interface AnyFunction {}
