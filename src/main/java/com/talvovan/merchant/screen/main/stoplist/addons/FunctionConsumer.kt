package com.talvovan.merchant.screen.main.stoplist.addons

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin lambda so it can be passed where a Consumer<Any?> is expected.
 */
internal class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }

}
