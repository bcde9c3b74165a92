package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app's own layouts and, through
 * collectDependencies, those of its libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.app.maskparty.DataBinderMapperImpl());
  }
}
