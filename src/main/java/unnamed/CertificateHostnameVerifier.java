package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
   public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

   public static List getSubjectAltNames(X509Certificate certificate, int type) {
      try {
         Collection subjectAlternativeNames = certificate.getSubjectAlternativeNames();
         if (subjectAlternativeNames != null) {
            List subjectAltNames = new ArrayList();
            Iterator iterator = subjectAlternativeNames.iterator();

            while(iterator.hasNext()) {
               List altName = (List)iterator.next();
               if (altName != null && altName.size() >= 2 && s51.a(altName.get(0), type)) {
                  Object name = altName.get(1);
                  if (name == null) {
                     continue;
                  }

                  subjectAltNames.add((String)name);
               }
            }

            return subjectAltNames;
         }
      } catch (CertificateParsingException e) {
         return EmptyLists.INSTANCE;
      }

      return EmptyLists.INSTANCE;
   }

   // True when the UTF-8 size of the text equals its length, i.e. it is plain ASCII.
   public static boolean isAscii(String text) {
      int endIndex = text.length();
      int end = text.length();
      if (end >= 0) {
         if (end > text.length()) {
            BoundsErrors.fail("endIndex > string.length: ", end, " > ", text.length());
            return false;
         } else {
            long utf8Size = 0L;
            int index = 0;
            int i = end;

            while (index < i) {
               char c = text.charAt(index);
               long byteCount;
               if (c < 128) {
                  byteCount = 1L;
               } else if (c < 2048) {
                  byteCount = 2L;
               } else if (c >= '\ud800' && c <= '\udfff') {
                  char next = '\u0000';
                  int nextIndex = index + 1;
                  if (nextIndex < i) {
                     next = text.charAt(nextIndex);
                  }

                  if (c <= 56319 && '\udc00' <= next && next <= '\udfff') {
                     utf8Size += 4L;
                     index += 2;
                     continue;
                  }

                  ++utf8Size;
                  index = nextIndex;
                  continue;
               } else {
                  byteCount = 3L;
               }

               utf8Size += byteCount;
               ++index;
            }

            return endIndex == (int)utf8Size;
         }
      } else {
         ArgumentErrors.fail(CommonHelper.formatWithNumber(end, "endIndex < beginIndex: ", " < 0"));
         return false;
      }
   }

   @Override
   public final boolean verify(String host, SSLSession session) {
      host.getClass();
      session.getClass();
      if (isAscii(host)) {
         try {
            X509Certificate certificate = (X509Certificate)session.getPeerCertificates()[0];
            certificate.getClass();
            return matchesCertificate(host, certificate);
         } catch (SSLException e) {
            return false;
         }
      } else {
         return false;
      }
   }

   public static boolean matchesCertificate(String hostname, X509Certificate certificate) {
      hostname.getClass();
      if (IpAddressChecker.IP_ADDRESS.matches(hostname)) {
         String canonicalIp = s51.t(hostname);
         List ipAddresses = getSubjectAltNames(certificate, 7);
         if (ipAddresses.isEmpty()) {
            return false;
         } else {
            Iterator iterator = ipAddresses.iterator();

            String ipAddress;
            do {
               if (!iterator.hasNext()) {
                  return false;
               }

               ipAddress = (String)iterator.next();
            } while(!s51.a(canonicalIp, s51.t(ipAddress)));

            return true;
         }
      } else {
         String canonicalHost2;
         if (isAscii(hostname)) {
            Locale locale = Locale.US;
            locale.getClass();
            canonicalHost2 = hostname.toLowerCase(locale);
         } else {
            canonicalHost2 = hostname;
         }

         List dnsNames = getSubjectAltNames(certificate, 2);
         if (dnsNames.isEmpty()) {
            return false;
         } else {
            Iterator iterator = dnsNames.iterator();
            boolean matches;

            do {
               if (!iterator.hasNext()) {
                  return false;
               }

               String dnsName = (String)iterator.next();
               matches = false;
               if (canonicalHost2.length() != 0 && !StringReplacer.startsWith(canonicalHost2, ".", false) && !canonicalHost2.endsWith("..") && dnsName != null && dnsName.length() != 0 && !StringReplacer.startsWith(dnsName, ".", false) && !dnsName.endsWith("..")) {
                  String canonicalHost3;
                  if (!canonicalHost2.endsWith(".")) {
                     StringBuilder hostBuilder = new StringBuilder();
                     hostBuilder.append(canonicalHost2);
                     hostBuilder.append('.');
                     canonicalHost3 = hostBuilder.toString();
                  } else {
                     canonicalHost3 = canonicalHost2;
                  }

                  String canonicalDnsName;
                  if (!dnsName.endsWith(".")) {
                     StringBuilder nameBuilder = new StringBuilder();
                     nameBuilder.append(dnsName);
                     nameBuilder.append('.');
                     canonicalDnsName = nameBuilder.toString();
                  } else {
                     canonicalDnsName = dnsName;
                  }

                  if (isAscii(canonicalDnsName)) {
                     Locale locale = Locale.US;
                     locale.getClass();
                     canonicalDnsName = canonicalDnsName.toLowerCase(locale);
                  }

                  if (!zv0.U(canonicalDnsName, "*", false)) {
                     matches = canonicalHost3.equals(canonicalDnsName);
                  } else if (StringReplacer.startsWith(canonicalDnsName, "*.", false) && zv0.Z(canonicalDnsName, '*', 1, 4) == -1 && canonicalHost3.length() >= canonicalDnsName.length() && !"*.".equals(canonicalDnsName)) {
                     String suffix = canonicalDnsName.substring(1);
                     if (canonicalHost3.endsWith(suffix)) {
                        int suffixStartIndex = canonicalHost3.length() - suffix.length();
                        // A wildcard covers a single label, so no dot may come before the suffix.
                        if (suffixStartIndex <= 0 || zv0.e0(canonicalHost3, '.', suffixStartIndex - 1, 4) == -1) {
                           matches = true;
                        }
                     }
                  }
               }
            } while(!matches);

            return true;
         }
      }
   }
}
