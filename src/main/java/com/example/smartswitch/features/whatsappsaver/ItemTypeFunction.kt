/*
 * Gives every index a null content type, so all grid items share one type.
 */
package com.example.smartswitch.features.whatsappsaver

private class ItemTypeFunction(private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int) = items[index].let { null }
}
