// The app-level mapper that androidx.databinding.DataBindingUtil instantiates by name
// (normally generated into the app by the data-binding compiler).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zaltelin.centralbank.DataBinderMapperImpl());
    }
}
