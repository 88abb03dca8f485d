/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and passes each
 * row's binding, item and position to the subclass's bindView. The list is kept as given, so the
 * item count and each bind read it directly.
 */
package com.example.smartswitch.utill.baseclasses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<B : ViewDataBinding, T>(
    @LayoutRes private val itemLayout: Int,
    private val items: List<T>
) : RecyclerView.Adapter<BaseAdapter.BindingHolder<B>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> {
        return BindingHolder(
            DataBindingUtil.inflate<B>(
                LayoutInflater.from(parent.context),
                itemLayout, parent, false
            )!!
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        // Both the item lookup and the position passed to bindView use the holder's
        // adapterPosition rather than the position argument.
        bindView(holder.viewDataBinding, items[holder.adapterPosition], holder.adapterPosition)
    }

    abstract fun bindView(binding: B, item: T, position: Int)

    /**
     * The holder keeps the binding so that binding a row reaches its views without lookups.
     */
    class BindingHolder<B : ViewDataBinding>(val viewDataBinding: B) :
        RecyclerView.ViewHolder(
            viewDataBinding.root
        )

}
