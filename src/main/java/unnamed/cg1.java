/*
 * Keeps one default instance, created and registered with kn1.e when the class loads. New
 * instances start with an empty zbe and with zbf set to to1.f.
 */
package unnamed;

public final class cg1 extends kn1 implements jo1 {
   private static final cg1 zbb;
   private int zbd;
   private boolean zbg;
   private String zbe;
   private rn1 zbf;

   static {
      cg1 defaultInstance = new cg1();
      zbb = defaultInstance;
      kn1.e(cg1.class, defaultInstance);
   }

   public cg1() {
      this.zbe = "";
      this.zbf = to1.f;
   }

   @Override
   public final Object j(int methodToInvoke, kn1 other) {
      // j dispatches on methodToInvoke minus one: 1 gives the byte 1, 3 a uo1 over the default, 4
      // a new instance, 5 a yf1 over the default, and 6 the default itself. Any other value, such
      // as 2, gives null.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte) 1;
         case 2:
            return new uo1(zbb, "", new Object[]{"", "", "", ""});
         case 3:
            return new cg1();
         case 4:
            return new yf1(zbb);
         case 5:
            return zbb;
         default:
            return null;
      }
   }
}
