/*
 * Registers the app package's mapper when built, so layout lookups that reach this merged mapper
 * are passed on to it.
 */
package androidx.databinding;

/**
 * The mapper that the data binding runtime loads by this name: it hands layouts on to the app's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.smartswitch.DataBinderMapperImpl());
  }
}
