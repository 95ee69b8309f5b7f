/*
 * Handles completion of a read task for a live delivery. It takes a string payment type from the
 * result snapshot and writes it back to the database when it is non-empty. It then hands every
 * captured order field, plus that payment type, to an OrderCacheTask running on a new thread. All
 * inputs are fixed final fields set at construction, so the callback carries one snapshot of the
 * order.
 */
package unnamed;

import com.ixnolia.kurye.MainActivity;

public final class OrderSaveCallback implements TaskCallback {
    public final String address;
    public final double amount;
    public final MainActivity activity;
    public final String courierName;
    public final String customerName;
    public final String customerPhone;
    public final String deliveryKey;
    public final String firmaKey;
    public final DatabaseRef session;
    public final String mode;
    public final String note;
    public final String orderId;
    public final String remarks;
    public final String token;
    public final String vehicle;
    public final boolean useCache;

    public OrderSaveCallback(DatabaseRef session, String firmaKey, String deliveryKey, MainActivity activity, boolean useCache, String courierName, String orderId, String customerName, String customerPhone, String address, String note, String vehicle, String remarks, double amount, String mode, String token) {
        this.session = session;
        this.firmaKey = firmaKey;
        this.deliveryKey = deliveryKey;
        this.activity = activity;
        this.useCache = useCache;
        this.courierName = courierName;
        this.orderId = orderId;
        this.customerName = customerName;
        this.customerPhone = customerPhone;
        this.address = address;
        this.note = note;
        this.vehicle = vehicle;
        this.remarks = remarks;
        this.amount = amount;
        this.mode = mode;
        this.token = token;
    }

    @Override
    public final void onComplete(Task2 request) {
        JsonNode snapshot;
        String paymentType;
        // A failed task, a null snapshot or a null string value all become the empty string. So
        // paymentType is non-null from here on, and the save below still runs.
        if (!request.isSuccessful() || (snapshot = (JsonNode) request.getResult()) == null
                || (paymentType = (String) snapshot.getValue(String.class)) == null) {
            paymentType = "";
        }

        // Only a non-empty value is written, to
        // firmalar/firmaKey/canliTeslimatlar/deliveryKey/odemeTuru. An empty one is still passed
        // to the save task.
        if (paymentType.length() > 0) {
            this.session.child("firmalar").child(this.firmaKey).child("canliTeslimatlar").child(this.deliveryKey).child("odemeTuru").setValue(paymentType);
        }

        Object sharedManager = CourierTaskManager.sharedInstance;
        // OrderCacheTask takes its arguments in a different order from this class's fields, so
        // check positions when adding or moving a field.
        OrderCacheTask saveTask = new OrderCacheTask(this.activity, this.deliveryKey, this.address, this.courierName, this.customerName, this.useCache, this.token, this.orderId, this.customerPhone, paymentType, this.note, this.vehicle, this.remarks, this.amount, this.mode, this.firmaKey);
        new Thread(saveTask).start();
    }
}
