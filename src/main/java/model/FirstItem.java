package model;

/**
 * The first item of an app.pair.ServicePair.
 */
public final class FirstItem {
}
