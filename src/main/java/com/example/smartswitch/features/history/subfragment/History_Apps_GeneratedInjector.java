package com.example.smartswitch.features.history.subfragment;

/**
 * Declares the single injection call that supplies History_Apps's dependencies.
 */
public interface History_Apps_GeneratedInjector {
  void injectHistory_Apps(History_Apps History_Apps);
}
