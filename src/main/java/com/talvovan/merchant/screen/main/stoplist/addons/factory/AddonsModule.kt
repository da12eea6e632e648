package com.talvovan.merchant.screen.main.stoplist.addons.factory

import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.local.LocalRepository
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsPresenter
import com.talvovan.merchant.screen.main.stoplist.addons.AddonsPresenter2
import l.a.n_2

class AddonsModule {
    fun providePresenter(
        repository: MerchantRepository,
        localRepository: LocalRepository,
        errorHandler: ErrorHandler,
        uiScheduler: n_2,
        ioScheduler: n_2
    ) : AddonsPresenter2 {
        // Both schedulers have the same type, so argument order matters: the UI scheduler is
        // passed first, then the IO one.
        return AddonsPresenter(repository, localRepository, errorHandler, uiScheduler, ioScheduler)
    }
}
