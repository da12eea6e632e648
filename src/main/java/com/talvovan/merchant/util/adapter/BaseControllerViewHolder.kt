package com.talvovan.merchant.util.adapter

import com.bluelinelabs.conductor.d

/**
 * This passes host straight to ControllerAdapter and adds nothing else.
 */
abstract class BaseControllerViewHolder(host: d) : ControllerAdapter(host)
