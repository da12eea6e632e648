/*
 * Abstract base class that extends ControllerAdapter and passes the host Controller straight
 * through to it.
 */
package com.talvovan.merchant.util.adapter

import com.bluelinelabs.conductor.Controller

abstract class BaseControllerViewHolder(host: Controller) : ControllerAdapter(host)
