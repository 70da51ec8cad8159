package model;

/**
 * The second item of an app.pair.ServicePair.
 */
public final class SecondItem {
}
