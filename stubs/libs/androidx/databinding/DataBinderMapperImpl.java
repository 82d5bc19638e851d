// Stand-in for the unserved androidx data-binding runtime: the app-level mapper the data-binding
// build would generate, joining the app's com.brimeria.DataBinderMapperImpl (and what it depends on).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.brimeria.DataBinderMapperImpl");
    }
}
