package androidx.databinding;

/**
 * The merged mapper DataBindingUtil instantiates. It starts from the app's mapper, which in turn
 * lists the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quasalor.pt.DataBinderMapperImpl());
  }
}
