package com.example.smartswitch.features.history;

import com.example.smartswitch.utill.database.DataGetter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Reads DataGetter from the provider on every get(), so each call builds a new HistoryViewModel;
 * newInstance builds one directly from a given DataGetter.
 */
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<DataGetter> dataGetterProvider;

  public HistoryViewModel_Factory(Provider<DataGetter> dataGetterProvider) {
    this.dataGetterProvider = dataGetterProvider;
  }

  @Override
  public HistoryViewModel get() {
    return newInstance(dataGetterProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<DataGetter> dataGetterProvider) {
    return new HistoryViewModel_Factory(dataGetterProvider);
  }

  public static HistoryViewModel newInstance(DataGetter dataGetter) {
    return new HistoryViewModel(dataGetter);
  }
}
