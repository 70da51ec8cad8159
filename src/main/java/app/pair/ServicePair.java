/*
 * Holds one FirstItem and one SecondItem together as a pair whose final fields are set only by the
 * constructor.
 */
package app.pair;

import model.FirstItem;
import model.SecondItem;

public final class ServicePair {
    public final FirstItem first;
    public final SecondItem second;

    public ServicePair(FirstItem first, SecondItem second) {
        this.first = first;
        this.second = second;
    }
}
