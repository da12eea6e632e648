package com.talvovan.merchant.ui.selector

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.selector.SelectorData
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class SelectorItem(
  /**
   * Get the model object (Data Model) of this Item.
   *
   * @return the model object
   */
  val data: SelectorData
) :
  AbstractFlexibleItem<SelectorItem.ViewHolder>() {

  /**
   * Starts as the model's selected flag and is cleared on the first bind, so only the first bind
   * reads it.
   */
  private var pendingSelection: Boolean? = data.isSelected

  override fun equals(other: Any?): Boolean {
    // Items compare equal when their SelectorData is equal, whatever their pending selection
    // state.
    return other is SelectorItem && other.data == this.data
  }

  /**
   * Binds the data with the ViewHolder. With more flexibility we can define more method's
   * parameters.
   *
   * @param adapter the adapter containing this item
   * @param holder the ViewHolder where to bind the data
   * @param position of the item in the adapter
   * @param payloads a non-null list of merged payloads. Can be empty list if requires full update.
   * The payloads wrap some data useful for running animations.
   */
  override fun bindViewHolder(
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    holder: ViewHolder,
    position: Int,
    payloads: List<Any>?
  ) {
    // On later binds this is null, and the adapter's own selection state decides the radio state.
    val selection = consumePendingSelection()

    when (selection) {
      // Copies an initial true into the adapter so later binds, which ask isSelected, keep it
      // checked. False or null leaves the adapter untouched.
      true -> adapter.toggleSelection(position)
      else -> Unit
    }
    holder.itemView.findViewById<RadioButton>(ViewIds.radio).isChecked = selection ?: adapter.isSelected(position)
    holder.itemView.findViewById<RadioButton>(ViewIds.radio).text = data.name
  }

  /**
   * Flexible needed this method to instantiate the holder.
   *
   * @param view the layout view for this holder
   * @param adapter the adapter
   */
  override fun createViewHolder(
    view: View,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
  ): ViewHolder {
    return ViewHolder(view, adapter)
  }

  override fun getLayoutRes(): Int {
    return R.layout.item_selector
  }

  private fun consumePendingSelection(): Boolean? {
    val value = pendingSelection
    // Both branches give null, so the pending value is always cleared after one read.
    pendingSelection = if(value == null) value else null
    return value
  }

  class ViewHolder(view: View, adapter: FlexibleAdapter<*>?) :
    FlexibleViewHolder(view, adapter)

}
