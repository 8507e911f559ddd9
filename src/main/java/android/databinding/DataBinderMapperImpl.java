/*
 * Merges binding lookups; its only source is the app package's mapper, added once when
 * constructed.
 */
package android.databinding;

/** What the data-binding compiler generates: the mapper DataBindingUtil uses, over the app's own mapper. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new lorvilia.opencart.mobikul.DataBinderMapperImpl());
    }
}
