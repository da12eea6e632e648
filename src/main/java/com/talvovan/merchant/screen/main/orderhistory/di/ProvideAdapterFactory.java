/*
 * Supplies the order-history OrderListBuilder by fetching a Context and passing it to
 * OrderHistoryModule.createItemListManager. get() resolves the context on every call; the
 * component wraps this factory in DoubleCheck so it runs once per component. A null builder from
 * the module throws NullPointerException in provideAdapter.
 */
package com.talvovan.merchant.screen.main.orderhistory.di;

import android.content.Context;

import com.talvovan.merchant.screen.main.orderhistory.mapping.OrderListBuilder;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAdapterFactory implements Provider<OrderListBuilder> {
  private final OrderHistoryModule module;

  private final Provider<Context> contextProvider;

  public ProvideAdapterFactory(OrderHistoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderListBuilder get() {
    return provideAdapter(module, contextProvider.get());
  }

  public static ProvideAdapterFactory create(OrderHistoryModule module, Provider<Context> contextProvider) {
    return new ProvideAdapterFactory(module, contextProvider);
  }

  public static OrderListBuilder provideAdapter(OrderHistoryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.createItemListManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
