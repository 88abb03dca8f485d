package com.example.smartswitch.features.history.subfragment;

/**
 * Declares the single injection call that supplies History_Audios's dependencies.
 */
public interface History_Audios_GeneratedInjector {
  void injectHistory_Audios(History_Audios History_Audios);
}
