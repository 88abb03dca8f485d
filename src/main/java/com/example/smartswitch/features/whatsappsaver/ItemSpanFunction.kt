/*
 * Adapts an (index, item) span function to the scope-and-index form by looking the item up in the
 * list.
 */
package com.example.smartswitch.features.whatsappsaver

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ItemSpanFunction(
    private val span: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside the list throws before span is called.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int) = span.invoke(scope, index, items[index])
}
