/*
 * Adapts an (index, item) key function to the lazy list's index-only key lambda by looking up the
 * item at that index.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

class CleanUpAppsItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(index, items[index])
}
