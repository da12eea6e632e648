// Stand-in for conductor-viewpager2's RouterStateAdapter, which no registry serves here.
// Own small implementation: a RecyclerView adapter (for ViewPager2) that gives every page a child
// Router of the host controller, in a container the subclass supplies, and lets the subclass put
// the page's controller in it once.
package com.bluelinelabs.conductor.viewpager2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router

abstract class RouterStateAdapter<VH : RecyclerView.ViewHolder>(private val host: Controller) :
    RecyclerView.Adapter<VH>() {

    private val routers = mutableMapOf<VH, Router>()

    /** Sets the root controller of the page at [position] into its (still empty) router. */
    abstract fun configureRouter(router: Router, position: Int)

    /** A holder whose item view is (or holds) the page container. */
    protected abstract fun createPageHolder(parent: ViewGroup): VH

    /** The container (with a view id) the page's router shows its controllers in. */
    protected abstract fun pageContainer(holder: VH): ViewGroup

    /** Called when a page router is bound to a holder (router null when it is taken off). */
    protected open fun onPageRouter(holder: VH, router: Router?, position: Int) {}

    fun getRouter(position: Int): Router? =
        routers.entries.firstOrNull { it.key.bindingAdapterPosition == position }?.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createPageHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        attachRouter(holder, position)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            attachRouter(holder, position)
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        routers.remove(holder)?.let { router ->
            onPageRouter(holder, null, holder.bindingAdapterPosition)
            host.removeChildRouter(router)
        }
    }

    override fun onViewRecycled(holder: VH) {
        routers.remove(holder)?.let { router ->
            onPageRouter(holder, null, RecyclerView.NO_POSITION)
            host.removeChildRouter(router)
        }
    }

    private fun attachRouter(holder: VH, position: Int) {
        val router = host.getChildRouter(pageContainer(holder), "page_${getItemId(position)}_$position")
        if (routers[holder] === router) return
        routers[holder] = router
        if (!router.hasRootController()) {
            configureRouter(router, position)
        } else {
            router.rebindIfNeeded()
        }
        onPageRouter(holder, router, position)
    }
}
