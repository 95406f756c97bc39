package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates per app: DataBindingUtil builds it
 * and it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valrevo.staypia.DataBinderMapperImpl());
  }
}
