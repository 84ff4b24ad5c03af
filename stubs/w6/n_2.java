// Stand-in for Firebase's ComponentContainer, which Play services also hands to its clients as their settings
// (renamed w6.n_2): every instance registered under a component key.
package w6;

import h7.r_2;

import java.util.Set;

public interface n_2 {
    Set b(r_2 key);
}
