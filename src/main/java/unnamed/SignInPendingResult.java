/*
 * Pending result for a sign-in service call. The type byte picks which binder transaction
 * callService sends: code 102 for type 0 and 103 otherwise. Both transactions carry a
 * SignInCallbacks binder tagged with the same type, plus the client's sign-in options. Failures
 * are completed through setFailedResult.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class SignInPendingResult extends BasePendingResult {
   public final byte type;

   public SignInPendingResult(ConnectedApiClient client, byte type) {
      super(client);
      this.type = type;
      Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
      Preconditions.checkNotNull(GoogleSignInApis.GOOGLE_SIGN_IN_API, "Api must not be null");
   }

   @Override
   public final ApiResult b(Status status) {
      // Both branches return the status itself, which serves as the result.
      return this.type != 0 ? status : status;
   }

   public final void callService(ApiClient apiClient) {
      switch (this.type) {
         case 0: {
            SignInServiceClient client = (SignInServiceClient)apiClient;
            BaseServiceProxy service = (SignInServiceProxy)client.q();
            SignInCallbacks callbacks = new SignInCallbacks(this, (byte)0);
            GoogleSignInOptions options = client.signInOptions;
            // The order of writes fixes the parcel layout for the transaction: the callback binder
            // first, then the options.
            Parcel parcel = service.obtainRequestParcel();
            int marker = ParcelUtils.INIT_MARKER;
            parcel.writeStrongBinder(callbacks);
            ParcelUtils.writeParcelable(parcel, options);
            service.transactVoid(parcel, 102);
            break;
         }
         default: {
            SignInServiceClient client = (SignInServiceClient)apiClient;
            BaseServiceProxy service = (SignInServiceProxy)client.q();
            SignInCallbacks callbacks = new SignInCallbacks(this, (byte)1);
            GoogleSignInOptions options = client.signInOptions;
            Parcel parcel = service.obtainRequestParcel();
            int marker = ParcelUtils.INIT_MARKER;
            parcel.writeStrongBinder(callbacks);
            ParcelUtils.writeParcelable(parcel, options);
            service.transactVoid(parcel, 103);
         }
      }
   }

   public final void setFailedResult(Status status) {
      boolean isFailure = true;
      // A status code above zero counts as failure. Code 0 or below fails the state check, because
      // a failed result must not be a success.
      if (status.c <= 0) {
         isFailure = false;
      }

      Preconditions.checkState("Failed result must not be success", isFailure);
      // The failed result is built by b and then delivered through e.
      this.e(this.b(status));
   }
}
