package com.example.smartswitch.features.history.subfragment;

/**
 * Declares the single injection call that supplies History_Videos's dependencies.
 */
public interface History_Videos_GeneratedInjector {
  void injectHistory_Videos(History_Videos History_Videos);
}
