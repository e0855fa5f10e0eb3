/*
 * Shows a list of items in a RecyclerView with one binding class per row. submitList replaces the
 * list and redraws every row. onCreateViewHolder builds each row's binding by calling the class's
 * static inflate reflectively, and onBindViewHolder passes the binding, item and position to bind.
 */
package com.bytedance.android.libui.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * A RecyclerView adapter for rows of one binding class: each row is inflated through the binding's
 * static inflate(LayoutInflater, ViewGroup, boolean) and filled by bind.
 */
class GenericAdapter<VB : ViewBinding, T>(
    private val bind: (VB, T, Int) -> Unit,
    private val bindingClass: KClass<VB>
) : RecyclerView.Adapter<GenericAdapter.ViewHolder<VB>>() {

    class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var items: List<T> = emptyList()

    fun submitList(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<VB> {
        // Looked up again for every new row. The three-argument inflate must be a public static
        // method on bindingClass, or getMethod throws NoSuchMethodException.
        val inflate = bindingClass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val binding = inflate.invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder<VB>, position: Int) {
        bind(holder.binding, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
