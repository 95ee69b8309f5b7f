/*
 * Runs one of several deferred actions chosen by the type byte given at construction, applying it
 * to the stored data object and returning the result from a(). The data must be of the class each
 * case casts it to, or a() throws ClassCastException. Any type byte other than 0 to 4 falls to the
 * default database-statement case.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixnolia.kurye.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class DispatchingSupplier extends ResultUtils implements ex {
   public final byte type;

   public final Object data;

   public DispatchingSupplier(Object data, byte type) {
      super(0);
      this.type = type;
      this.data = data;
   }

   @Override
   public final Object a() {
      byte type = this.type;
      int index = 0;
      SavedStateViewModel viewModel = null;
      Object x = this.data;
      switch (type) {
         // Type 0 reports an unsupported-device error to the callback instead of producing a
         // value.
         case 0:
            ((CredentialCallback) x).onError(new CredentialException("Your device doesn't support credential manager"));
            return lt1.f;
         // Type 1 builds an open helper from the spec's context, name and hooks and applies the
         // write-ahead-logging flag to the new helper before returning it.
         case 1: {
            DatabaseSpec creator = (DatabaseSpec)x;
            Context context = creator.context;
            String path = creator.name;
            ir0 callback = new ir0((byte) 9, false);
            callback.d = null;
            DatabaseHooks databaseHooks = creator.hooks;
            SQLiteOpenHelper helper = new AppDatabaseHelper(context, path, callback, databaseHooks);
            helper.setWriteAheadLoggingEnabled(creator.writeAheadLoggingEnabled);
            return helper;
         }
         case 2:
            return (List)x;
         // Type 3 delegates to the wrapped supplier and turns a peer-verification failure into an
         // empty list.
         case 3: {
            List list;
            try {
               // The wrapped call can raise this checked exception without declaring it.
               if (false) {
                  throw (SSLPeerUnverifiedException) null;
               }

               list = (List)((ex)x).a();
            } catch (SSLPeerUnverifiedException e) {
               list = EmptyLists.INSTANCE;
            }

            return list;
         }
         // Type 4 returns the saved-state view model kept in the owner's store under a fixed key,
         // creating and storing one only when that slot holds no instance of the class.
         case 4: {
            CreationOwner stateRegistryOwner = (CreationOwner)x;
            ArrayList initializers = new ArrayList();
            ClassReferences.INSTANCE.getClass();
            Class modelClass = new KClassRef(SavedStateViewModel.class).getJavaClass();
            initializers.add(new ClassRef(Objects.requireNonNull(modelClass)));
            ClassRef[] refs = (ClassRef[])initializers.toArray(new ClassRef[0]);
            ClassRef[] refsCopy = Arrays.copyOf(refs, refs.length);
            CloseableRegistry store = stateRegistryOwner.getStore();
            CreationExtrasMap extras;
            if (stateRegistryOwner instanceof CreationExtrasProvider) {
               extras = ((CreationExtrasProvider)stateRegistryOwner).getCreationExtras();
            } else {
               extras = ZeroModeHolder.DEFAULT;
            }

            store.getClass();
            LinkedHashMap entries = store.entries;
            extras.getClass();
            Class<SavedStateViewModel> clazz = SavedStateViewModel.class;
            ViewModelBase vmObject = (ViewModelBase)entries.get("androidx.lifecycle.internal.SavedStateHandlesVM");
            // An existing instance is reused as is, so repeated calls return the same model.
            if (clazz.isInstance(vmObject)) {
               vmObject.getClass();
            } else {
               Map extrasCopy = new LinkedHashMap();
               extrasCopy.putAll((LinkedHashMap)extras.values);
               extrasCopy.put(TypeConstants.KIND_FOUR, "androidx.lifecycle.internal.SavedStateHandlesVM");

               try {
                  int length = refsCopy.length;
                  vmObject = null;
                  // The initializer list holds a single SavedStateViewModel entry, so this loop
                  // creates one model; with no matching entry it throws IllegalArgumentException.
                  for (; index < length; index++) {
                     if (refsCopy[index].clazz.equals(SavedStateViewModel.class)) {
                        vmObject = new SavedStateViewModel();
                     }
                  }

                  if (vmObject == null) {
                     String message = "No initializer set for given class ".concat(SavedStateViewModel.class.getName());
                     throw new IllegalArgumentException(message);
                  }
               } catch (AbstractMethodError e) {
                  CameraFactoryProvider.unsupported("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
                  return viewModel;
               }

               // Whatever the new model displaced is cleared so it does not outlive its
               // replacement.
               ViewModelBase previous = (ViewModelBase)entries.put("androidx.lifecycle.internal.SavedStateHandlesVM", vmObject);
               if (previous != null) {
                  previous.clear();
               }
            }

            viewModel = (SavedStateViewModel)vmObject;
            return viewModel;
         }
         default: {
            // The default type compiles the request's SQL on the writable database after the
            // database's thread and transaction checks run.
            DatabaseRequest request = (DatabaseRequest)x;
            String sql = request.createQuery();
            AppDatabase database = request.database;
            database.getClass();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
         }
      }
   }
}
