package com.example.smartswitch.features.history.subfragment;

/**
 * Declares the single injection call that supplies History_Contacts's dependencies.
 */
public interface History_Contacts_GeneratedInjector {
  void injectHistory_Contacts(History_Contacts History_Contacts);
}
