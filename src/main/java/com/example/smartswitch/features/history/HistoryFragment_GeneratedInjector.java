package com.example.smartswitch.features.history;

/**
 * Declares the single injection call that supplies HistoryFragment's dependencies.
 */
public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
