/*
 * Receiving side of a binder interface that creates text recognizers. asInterface turns a binder
 * into a callable interface, and dispatchTransaction decodes incoming calls, invokes the matching
 * factory method and writes the new recognizer's binder into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class TextRecognizerCreatorStub extends RemoteServiceStub implements ITextRecognizerCreator {
   public TextRecognizerCreatorStub(String descriptor) {
      super(descriptor);
   }

   public static ITextRecognizerCreator asInterface(IBinder binder) {
      // A null binder gives null; a binder whose local interface matches returns that object, and
      // any other is wrapped in a proxy.
      if (binder == null) {
         return null;
      } else {
         IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
         return localInterface instanceof ITextRecognizerCreator ? (ITextRecognizerCreator)localInterface : new RemoteServiceProxy(binder);
      }
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      // Code 1 reads only the context binder; code 2 also reads options preceded by an int
      // presence flag where 0 means null; other codes return false as unhandled.
      if (code != 1) {
         if (code != 2) {
            return false;
         } else {
            y20 wrappedContext = eh0.f(data.readStrongBinder());
            Parcelable.Creator<TextRecognizerOptions2> creator = TextRecognizerOptions2.CREATOR;
            TextRecognizerOptions2 options = (TextRecognizerOptions2)(data.readInt() == 0 ? null : (Parcelable)creator.createFromParcel(data));
            wd1.a(data);
            fk1 recognizer = this.newTextRecognizerWithOptions(wrappedContext, options);
            reply.writeNoException();
            // A null recognizer is sent as a null binder; any other must be a RemoteServiceStub,
            // or the cast below throws.
            if (recognizer == null) {
               reply.writeStrongBinder(null);
               return true;
            }

            reply.writeStrongBinder(((RemoteServiceStub)recognizer).asBinder());
            return true;
         }
      } else {
         y20 wrappedContext = eh0.f(data.readStrongBinder());
         wd1.a(data);
         fk1 recognizer = this.newTextRecognizer(wrappedContext);
         reply.writeNoException();
         if (recognizer == null) {
            reply.writeStrongBinder(null);
            return true;
         }

         reply.writeStrongBinder(((RemoteServiceStub)recognizer).asBinder());
         return true;
      }
   }
}
