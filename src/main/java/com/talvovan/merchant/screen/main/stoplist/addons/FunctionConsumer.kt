package com.talvovan.merchant.screen.main.stoplist.addons

import l.a.v.d

/**
 * Wraps a Kotlin lambda so it can be passed where a d<Any?> is expected.
 */
internal class FunctionConsumer(private val function: (Any?) -> Unit) : d<Any?> {

    override fun a(t: Any?) {
        function(t)
    }

}
