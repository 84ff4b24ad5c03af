// Stand-in for Firebase components' ComponentFactory (renamed h7.e_2): makes a component from its container.
package h7;

import w6.n_2;

public interface e_2 {
    Object a(n_2 container);
}
