package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by name; it merges the app module's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.privinix.spinthebottle.DataBinderMapperImpl());
    }
}
