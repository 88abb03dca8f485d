package com.example.smartswitch.features.history.subfragment;

/**
 * Declares the single injection call that supplies History_document's dependencies.
 */
public interface History_document_GeneratedInjector {
  void injectHistory_document(History_document History_document);
}
