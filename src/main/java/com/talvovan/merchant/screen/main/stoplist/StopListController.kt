/*
 * Hosts the stop-list screen: a ViewPager2 with tabs whose pages are child controllers supplied by
 * StopListPagerAdapter. The presenter is injected in init, before any view exists, and is attached
 * once the controller reports ready. On each view attach, the adapter is reused after the first
 * one is made and then bound to the pager. A fresh TabLayoutMediator links the tab layout to the
 * pager, and the parent host's sheet state is set to the stop-list title.
 */
package com.talvovan.merchant.screen.main.stoplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.screen.main.stoplist.component.StopListPresenterFactory
import com.talvovan.merchant.screen.main.stoplist.component.StoplistComponentImpl
import com.talvovan.merchant.util.extensions.isNull
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class StopListController : ChildController(), StopListView {

    @Inject
    lateinit var presenter: StopListPresenterContract

    /**
     * Null until the first view attach, then kept, so later attaches reuse the same adapter and
     * the pages it already created.
     */
    private var pagerAdapter: StopListPagerAdapter? = null

    init {
        // Injection runs at construction, so presenter is set before onControllerReady reads it.
        StoplistComponentImpl.builder()
                .appComponent(TalvovanApp.appComponent)
                .module(StopListPresenterFactory())
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup, savedViewState: Bundle?): View {
        return inflater.inflate(R.layout.controller_stoplist, parent, false)
    }

    /**
     * The presenter is registered with the base controller first, then given this view.
     */
    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    /**
     * Kept between attaches only so the next attach can detach it.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        if (pagerAdapter.isNull) {
            pagerAdapter = StopListPagerAdapter(view.context, this)
        }

        view.findViewById<ViewPager2>(ViewIds.stopListViewPager).adapter = pagerAdapter

        // Tab titles come from the adapter by position; a null adapter leaves the tabs untitled.
        // The previous attach's mediator is detached first, so its callbacks do not pile up.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(view.findViewById(ViewIds.stopListTabs),
                view.findViewById(ViewIds.stopListViewPager), { tab, position ->
            tab.text = pagerAdapter?.getPageTitle(position)
        }).apply { attach() }

        // Skipped when getParentHost returns null.
        getParentHost()?.setSheetState(R.string.nav_stop_list)
    }

}
