// Stand-in for Firebase components' ComponentContainer: every instance registered under a component key.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    Set setOf(Qualified key);
}
