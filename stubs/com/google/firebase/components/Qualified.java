// Stand-in for Firebase components' Qualified: the key of a component type; no container here
// compares keys, so the type is not kept.
package com.google.firebase.components;

public final class Qualified {
    public static Qualified unqualified(Class<?> type) {
        return new Qualified();
    }
}
