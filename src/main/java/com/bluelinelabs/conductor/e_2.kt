package com.bluelinelabs.conductor

/**
 * Internal callback with a single no-argument method, c().
 */
internal interface e_2 {
    fun c()
}
