package viewmodel

import java.util.concurrent.ConcurrentHashMap

/**
 * One for the whole app (Koin): what one view model leaves for another, by key.
 */
class Mediator<K, V> : MutableMap<K, V> by ConcurrentHashMap()
