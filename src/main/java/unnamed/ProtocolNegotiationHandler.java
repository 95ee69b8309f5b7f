/*
 * Dynamic-proxy handler that answers protocol-negotiation calls by method name, return type and
 * argument count, using a fixed local protocol list. It records the chosen protocol and whether
 * "unsupported" was called. Any call it does not recognise is invoked reflectively on the handler
 * itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProtocolNegotiationHandler implements InvocationHandler {
    public final ArrayList protocols;
    public String selectedProtocol;
    public boolean isUnsupported;

    public ProtocolNegotiationHandler(ArrayList protocols) {
        this.protocols = protocols;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String methodName = method.getName();
        Class<?> returnType = method.getReturnType();
        // Null args become an empty array, so the length checks below never throw.
        if (args == null) {
            args = new Object[0];
        }
        if (Intrinsics.areEqual(methodName, "supports") && Intrinsics.areEqual(Boolean.TYPE, returnType)) {
            return Boolean.TRUE;
        }
        if (Intrinsics.areEqual(methodName, "unsupported") && Intrinsics.areEqual(Void.TYPE, returnType)) {
            this.isUnsupported = true;
            return null;
        }
        // Returns the held list object itself, not a copy.
        if (Intrinsics.areEqual(methodName, "protocols") && args.length == 0) {
            return this.protocols;
        }
        // E.g. the peer offers [h2, http/1.1] and the local list is [http/1.1]: at i=0 h2 is
        // absent, and at i=1 http/1.1 matches and is returned.
        if ((Intrinsics.areEqual(methodName, "selectProtocol") || Intrinsics.areEqual(methodName, "select")) && String.class.equals(returnType) && args.length == 1 && (args[0] instanceof List)) {
            Object obj = args[0];
            List list = (List) obj;
            int size = list.size();
            // Pick the first protocol offered by the peer that is also supported locally
            if (size > 0) {
                int i = 0;
                while (true) {
                    Object obj2 = list.get(i);
                    String str = (String) obj2;
                    if (this.protocols.contains(str)) {
                        this.selectedProtocol = str;
                        return str;
                    }
                    if (i == size - 1) {
                        break;
                    }
                    i++;
                }
            }
            // When nothing offered matches, or the offer is empty, the first local protocol is
            // chosen; an empty local list makes get(0) throw.
            String str2 = (String) this.protocols.get(0);
            this.selectedProtocol = str2;
            return str2;
        }
        if ((Intrinsics.areEqual(methodName, "protocolSelected") || Intrinsics.areEqual(methodName, "selected")) && args.length == 1) {
            Object obj3 = args[0];
            // Records the protocol the peer reports as selected.
            this.selectedProtocol = (String) obj3;
            return null;
        }
        // The fallback call runs on this handler, not on the proxy.
        Object[] objArr = Arrays.copyOf(args, args.length);
        return method.invoke(this, objArr);
    }
}
