package androidx.databinding;

/**
 * The merged mapper that the data-binding compiler generates per app: DataBindingUtil builds it
 * and it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // By name: MergedDataBinderMapper loads the app's mapper on the first lookup it can't answer.
    addMapper("com.valrevo.staypia.DataBinderMapperImpl");
  }
}
