package com.bluelinelabs.conductor

import android.os.Bundle

class TransactionIndexer {

    private var currentIndex = 0

    /**
     * Increments before returning, so a fresh indexer hands out 1 first, then 2.
     */
    fun a(): Int {
        currentIndex++
        return currentIndex
    }

    fun c(outState: Bundle) {
        outState.putInt(KEY_CURRENT_TRANSACTION_INDEX, currentIndex)
    }

    fun b(savedInstanceState: Bundle) {
        // Restores 0 when the key is missing, because getInt defaults to 0.
        currentIndex = savedInstanceState.getInt(KEY_CURRENT_TRANSACTION_INDEX)
    }

    companion object {
        private const val KEY_CURRENT_TRANSACTION_INDEX = "TransactionIndexer.currentIndex"
    }
}
