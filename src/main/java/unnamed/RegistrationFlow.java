/*
 * Handles the outcome of a database read during registration. An error event, or an e-mail already
 * present in one of slots 1 to 3 of the snapshot, ends the flow: progress is invoked, the pending
 * timeout is removed and an error text is reported. Otherwise the user's node under kuryeler is
 * written with null, the success path goes to a RegistrationSaveCallback on the main executor and
 * the failure path goes to a MultiTaskCallback.
 */
package unnamed;

import android.os.Handler;

import com.ixnolia.kurye.FirmalarimActivity;

public final class RegistrationFlow implements EventListener2 {
    public final Task progress;
    public final Handler handler;
    public final DispatchRunnable timeoutTask;
    public final ActionDispatcher errorReporter;
    public final String identifierLabel;
    public final DatabaseRef database;
    public final String userId;
    public final FirmalarimActivity activity;
    public final String email;
    public final int maxAttempts;
    public final SuccessCallback profile;

    public RegistrationFlow(Task progress, Handler handler, DispatchRunnable timeoutTask, ActionDispatcher errorReporter,
                     String identifierLabel, DatabaseRef database, String userId, FirmalarimActivity activity,
                     String email, int maxAttempts, SuccessCallback profile) {
        this.progress = progress;
        this.handler = handler;
        this.timeoutTask = timeoutTask;
        this.errorReporter = errorReporter;
        this.identifierLabel = identifierLabel;
        this.database = database;
        this.userId = userId;
        this.activity = activity;
        this.email = email;
        this.maxAttempts = maxAttempts;
        this.profile = profile;
    }

    @Override // EventListener2
    public final void onEvent(Event event) {
        this.progress.invoke();
        // The timeout callback is removed so the handler cannot also fire it after this outcome
        // has been reported.
        this.handler.removeCallbacks(this.timeoutTask);
        this.errorReporter.invoke("Kurye kaydı doğrulanamadı: " + event.message);
    }

    @Override // EventListener2
    public final void onDataChange(JsonNode snapshot) {
        // Slots 1..3: stop if the e-mail is already registered in any of them
        IntRange2 attempts = new IntRange2(1, 3, 1);
        // IntRange2(1, 3, 1) yields 1, 2 and 3; each is turned into a child key by
        // FirmalarimActivity.codeKey and that child's string value is compared with email.
        IntSpanIterator iterator = (IntSpanIterator) attempts.iterator();
        while (iterator.hasMore) {
            // areEqual tolerates nulls, so a missing slot matches only when email is also null.
            if (Intrinsics.areEqual(snapshot.child(FirmalarimActivity.codeKey(iterator.nextInt()))
                    .getValue(String.class), this.email)) {
                this.progress.invoke();
                this.handler.removeCallbacks(this.timeoutTask);
                this.errorReporter.invoke("" + this.identifierLabel + "'na zaten kayıtlısınız");
                // Returning here skips the write below entirely.
                return;
            }
        }

        // The null write must finish first, because the registration save is chained only on its
        // success.
        Task2 clearTask = this.database.child("kuryeler").child(this.userId).setValue(null);
        RegistrationSaveCallback registration = new RegistrationSaveCallback(this.handler,
                this.timeoutTask, this.activity, this.email, this.maxAttempts, this.profile, this.errorReporter);
        ViewHolderRef successListener = new ViewHolderRef(registration, (byte) 17);
        clearTask.addOnSuccessListener(MainExecutor.INSTANCE, successListener);
        // Unlike the success listener, the failure listener is added without an executor.
        clearTask.addOnFailureListener(new MultiTaskCallback(this.progress, this.handler, this.timeoutTask, this.errorReporter, (byte) 2));
    }
}
