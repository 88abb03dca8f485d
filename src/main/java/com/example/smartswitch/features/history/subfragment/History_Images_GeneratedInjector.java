package com.example.smartswitch.features.history.subfragment;

/**
 * Declares the single injection call that supplies History_Images's dependencies.
 */
public interface History_Images_GeneratedInjector {
  void injectHistory_Images(History_Images History_Images);
}
