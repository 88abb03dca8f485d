/*
 * Turns an (index, item) key function into an index-only lookup over the given list.
 */
package com.example.smartswitch.features.whatsappsaver

private class ItemKeyFunction(
    private val key: (index: Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = key.invoke(index, items[index])
}
