/*
 * Wraps a field descriptor, refusing to build when the containing type's default instance is null.
 */
package unnamed;

public final class ProtoField {
    public final FieldDescriptor fieldInfo;

    public ProtoField(MessageDefault defaultInstance,
                      MessageInfo presence,
                      MessageInfo enumVerifier,
                      FieldDescriptor fieldInfo) {
        // A null default instance is rejected before any field is assigned, so no half-built
        // object is returned.
        if (defaultInstance == null) {
            DeliveryPackageDialog.throwIllegalArgument("Null containingTypeDefaultInstance");
            throw null;
        }
        FieldType fieldType = FieldType.INT32;
        this.fieldInfo = fieldInfo;
    }
}
