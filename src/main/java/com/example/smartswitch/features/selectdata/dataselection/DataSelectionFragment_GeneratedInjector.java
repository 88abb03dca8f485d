package com.example.smartswitch.features.selectdata.dataselection;

/**
 * Declares the single injection call that supplies DataSelectionFragment's dependencies.
 */
public interface DataSelectionFragment_GeneratedInjector {
  void injectDataSelectionFragment(DataSelectionFragment dataSelectionFragment);
}
