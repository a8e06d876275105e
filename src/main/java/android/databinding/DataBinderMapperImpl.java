package android.databinding;

/**
 * The mapper DataBindingUtil loads: the app's mapper and, through it, the libraries'.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrevik.drugpin.DataBinderMapperImpl());
    }
}
