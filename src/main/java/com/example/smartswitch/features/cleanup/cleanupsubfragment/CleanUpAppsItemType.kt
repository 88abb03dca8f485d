/*
 * Content-type lambda for the lazy list; it returns null for every index, whether or not the item
 * is null.
 */
package com.example.smartswitch.features.cleanup.cleanupsubfragment

class CleanUpAppsItemType(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int) = items[index]?.let { null }
}
