/*
 * Copy-on-write list of ChangeObserver, where each iterator sees a snapshot taken when it was
 * created.
 */
package app.support;

import java.util.concurrent.CopyOnWriteArrayList;

import observers.ChangeObserver;

public final class ObserverList extends CopyOnWriteArrayList<ChangeObserver>
{
}
