package androidx.databinding;

/** The mapper that DataBindingUtil loads: the app's layouts bound through data binding. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.galbetro.amdoxteachingassistantor.DataBinderMapperImpl());
    }
}
