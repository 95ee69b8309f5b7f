/*
 * Creates, once at class load, the shared constant labelled "Auth.GOOGLE_SIGN_IN_API" from a
 * freshly built builder and key.
 */
package unnamed;

public abstract class GoogleSignInApis {
   public static final z4 GOOGLE_SIGN_IN_API;

   static {
      ByteConverterImpl clientKey = new ByteConverterImpl((byte)6);
      s51 clientBuilder = new s51((byte)6);
      GOOGLE_SIGN_IN_API = new z4("Auth.GOOGLE_SIGN_IN_API", clientBuilder, clientKey);
   }
}
