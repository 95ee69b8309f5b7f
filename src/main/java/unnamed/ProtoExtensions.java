/*
 * Holds one shared eo1, built once at class load from INT32 paired with 0 and from MESSAGE paired
 * with the value of i81.q().
 */
package unnamed;

public abstract class ProtoExtensions {
    public static final eo1 defaultExtension;

    static {
        FieldType int32 = FieldType.INT32;
        Integer zero = 0; // Varsayılan tamsayı değeri
        FieldType messageType = FieldType.MESSAGE;
        i81 defaultInstance = i81.q(); // Varsayılan mesaj örneği

        defaultExtension = new eo1(
            int32,
            zero,
            messageType,
            defaultInstance
        );
    }

    
}
