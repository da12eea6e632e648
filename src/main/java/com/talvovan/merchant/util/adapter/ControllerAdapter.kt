package com.talvovan.merchant.util.adapter

import android.view.ViewGroup
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.viewpager2.RouterStateAdapter

/**
 * Pager adapter whose pages are controllers: each page gets a child router of [host] in a
 * ControllerViewHolder container, and attachPage puts the page's controller in it.
 */
abstract class ControllerAdapter(host: Controller) : RouterStateAdapter<ControllerViewHolder>(host) {

    abstract fun attachPage(router: Router, position: Int)

    override fun configureRouter(router: Router, position: Int) = attachPage(router, position)

    override fun createPageHolder(parent: ViewGroup): ControllerViewHolder = ControllerViewHolder.create(parent)

    override fun pageContainer(holder: ControllerViewHolder): ViewGroup = holder.container

    override fun onPageRouter(holder: ControllerViewHolder, router: Router?, position: Int) {
        holder.controller = router
        holder.currentPosition = position
        holder.currentItemId = if (position >= 0) getItemId(position) else 0
        holder.selected = router != null
    }
}
