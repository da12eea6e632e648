/*
 * Shows a titled dialog listing SelectorData entries and reports the one entry the user taps.
 * newInstance packs the title and entries into the args bundle and sets the listener;
 * onViewAttached wires the list, sets the title, then reads the entries back from args into the
 * adapter. Tapping a new entry toggles the adapter selection, calls the listener and dismisses,
 * while tapping the entry already selected only dismisses. The listener is held only in a field,
 * not in the args bundle.
 */
package com.talvovan.merchant.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.TitledDialogController
import com.talvovan.merchant.ui.selector.SelectorItem
import com.talvovan.merchant.view.MaxHeightRecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration

/**
 * Inner dialog used to provide user with multiple choices, but only a single selection.
 */
class SelectorDialog(args: Bundle) : TitledDialogController(args), FlexibleAdapter.OnItemClickListener {

    private val selectorAdapter = FlexibleAdapter<SelectorItem>(emptyList(), this)

    val title: String by lazy {
        // Evaluated on first access, which onViewAttached triggers, so a missing or non-String
        // title fails when the view attaches.
        this.args.get(TITLE_ARG) as? String ?: throw IllegalArgumentException(TITLE_ARG)
    }

    private var onSelectionListener: ((SelectorData) -> Unit)? = null

    private fun populateItems() {
        // Each element is cast to SelectorData, so any other parcelable type throws
        // ClassCastException; a missing array gives an empty list.
        val result: List<SelectorData> = args.getParcelableArray(DATA_ARG)?.map {
            it as SelectorData
        }.orEmpty()

        val list = result.map { SelectorItem(it) }

        selectorAdapter.addItems(list.size, list)
    }

    fun setOnSelectionListener(listener: ((SelectorData) -> Unit)?) {
        onSelectionListener = listener
    }

    override fun onViewAttached(view: View) {
        view.findViewById<MaxHeightRecyclerView>(ViewIds.list).apply {
            adapter = selectorAdapter
            layoutManager = LinearLayoutManager(context)
            selectorAdapter.mode = 1
            addItemDecoration(FlexibleItemDecoration(context).apply {
                addItemViewType(R.layout.item_selector, 20, 0, 24, 8)
                withEdge(true)
            })
        }
        setTitle(title)
        populateItems()
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        val selected = selectorAdapter.getItem(position) ?: return false
        // -1 means nothing is selected yet, and it matches no tapped position.
        val previouslySelectedPosition = selectorAdapter.selectedPositions.firstOrNull() ?: -1

        // Tapping the current selection closes the dialog without calling the listener.
        if (position == previouslySelectedPosition) {
            dismiss()
            return false
        }

        /** Update the UI accordingly. **/
        selectorAdapter.toggleSelection(position)
        // Refreshes the formerly selected row so its selected look is redrawn.
        selectorAdapter.notifyItemChanged(previouslySelectedPosition)

        /** Return chosen data. **/
        onSelectionListener?.invoke(selected.data)

        dismiss()
        return true
    }

    /**
     * With the OK button hidden, a choice is made only by tapping a row, so onOkClicked has
     * nothing to do.
     */
    override val okVisible = false

    override fun onOkClicked() = Unit

    override fun onDismissClicked() {
        dismiss()
    }

    override fun createBody(inflater: LayoutInflater, container: ViewGroup, state: Bundle?): View {
        return inflater.inflate(R.layout.dialog_selector, container, false)
    }

    companion object {

        private const val TITLE_ARG = "TITLE_ARG"
        private const val DATA_ARG = "DATA_ARG"

        fun newInstance(
            title: String,
            data: List<SelectorData>,
            onSelection: (SelectorData) -> Unit
        ): SelectorDialog {
            return SelectorDialog(bundleOf(
                TITLE_ARG to title,
                DATA_ARG to data.toTypedArray()
            )).apply {
                setOnSelectionListener(onSelection)
            }
        }
    }
}
