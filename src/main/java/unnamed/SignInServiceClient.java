/*
 * Binder client for the sign-in service. The constructor rebuilds the caller's GoogleSignInOptions
 * with a fresh log session id and the scopes requested in the registrar args. The overrides give
 * the base client the service's interface descriptor, its start action and the binder wrapper.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SignInServiceClient extends com.google.android.gms.common.internal.a {
   public final GoogleSignInOptions signInOptions;

   public SignInServiceClient(Context context, Looper looper, RegistrarArgs args, GoogleSignInOptions options, ConnectionListener connectedListener, ConnectionListener failedListener) {
      super(context, looper, 91, args, connectedListener, failedListener);
      // args.scopes is cast to a Set, so the registrar must supply a Set.
      Set requestedScopes = (Set)args.scopes;
      SignInOptionsBuilder builder;
      // Null options start an empty builder. Otherwise every option is copied in, and the scope
      // set is copied, so later additions leave the caller's options untouched.
      if (options != null) {
         builder = new SignInOptionsBuilder();
         builder.scopes = new HashSet();
         builder.extensions = new HashMap();
         builder.scopes = new HashSet(options.d);
         builder.serverAuthCodeRequested = options.g;
         builder.forceCodeForRefreshToken = options.h;
         builder.idTokenRequested = options.f;
         builder.serverClientId = options.i;
         builder.account = options.e;
         builder.hostedDomain = options.j;
         builder.extensions = GoogleSignInOptions.c(options.k);
         builder.logSessionId = options.l;
      } else {
         builder = new SignInOptionsBuilder();
         builder.scopes = new HashSet();
         builder.extensions = new HashMap();
      }

      // Any log session id copied from the options is replaced by a newly created one.
      builder.logSessionId = LogSessionIds.create();
      if (!requestedScopes.isEmpty()) {
         Iterator iterator = requestedScopes.iterator();

         while(iterator.hasNext()) {
            Scope scope = (Scope)iterator.next();
            // Each requested scope is added on its own; the extra-scope array is empty, so addAll
            // adds nothing.
            Scope[] extraScopes = new Scope[0];
            HashSet builderScopes = builder.scopes;
            builderScopes.add(scope);
            builderScopes.addAll(Arrays.asList(extraScopes));
         }
      }

      HashSet scopes = builder.scopes;
      // When scope p is present, scope o is removed, so the two never both reach the new options.
      if (scopes.contains(GoogleSignInOptions.p)) {
         Scope redundantScope = GoogleSignInOptions.o;
         if (scopes.contains(redundantScope)) {
            scopes.remove(redundantScope);
         }
      }

      // Scope n is added when an id token is requested and there is either no account or at least
      // one scope. For example, an id-token request with an account and no scopes adds nothing.
      if (builder.idTokenRequested && (builder.account == null || !scopes.isEmpty())) {
         scopes.add(GoogleSignInOptions.n);
      }

      // The final scope set is copied into a list for the new options object.
      this.signInOptions = new GoogleSignInOptions(3, new ArrayList(scopes), builder.account, builder.idTokenRequested, builder.serverAuthCodeRequested, builder.forceCodeForRefreshToken, builder.serverClientId, builder.hostedDomain, builder.extensions, builder.logSessionId);
   }

   @Override
   public final int e() {
      return 12451000;
   }

   @Override
   public final IInterface m(IBinder binder) {
      // A null binder yields null. Otherwise an in-process SignInServiceProxy is reused, and any
      // other binder is wrapped in a new proxy under the service descriptor.
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
         return (IInterface)(localInterface instanceof SignInServiceProxy ? (SignInServiceProxy)localInterface : new SignInServiceProxy(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService", (byte)1));
      }
   }

   @Override
   public final String r() {
      // This descriptor must match the string used in m when querying the local interface.
      return "com.google.android.gms.auth.api.signin.internal.ISignInService";
   }

   @Override
   public final String s() {
      return "com.google.android.gms.auth.api.signin.service.START";
   }
}
