package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.PersistableBundle;
import android.os.ResultReceiver;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Trace;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContentInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.chip.Chip;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.ixnolia.kurye.AppDatabase;
import com.ixnolia.kurye.AppDatabase_Impl;
import com.ixnolia.kurye.FirmalarimActivity;
import com.ixnolia.kurye.GecmisActivity;
import com.ixnolia.kurye.GirisActivity;
import com.ixnolia.kurye.IlanlarActivity;
import com.ixnolia.kurye.MainActivity;
import com.ixnolia.kurye.MesaiAlarmActivity;
import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;
import com.ixnolia.kurye.PerformansActivity;
import com.ixnolia.kurye.ProfilActivity;
import com.ixnolia.kurye.R;
import com.ixnolia.kurye.ReklamActivity;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.zip.Adler32;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Library internals that R8 had merged into app classes, moved here verbatim from the files named
 * below (members and switch cases; the method around moved cases is written again here). Nothing
 * in the app calls or builds them: the app jobs run through the other cases of those classes and
 * through the real libraries. They name renamed library classes that are not in this tree, so this
 * file stays out of the build (README), like MergedLibraryParts.java.
 */
final class MergedLibraryParts2 {

    /**
     * Parts of unnamed.AppHelpers (OkHttp status line, CBOR reader, androidx/material colour
     * helpers, Kotlin range check and a Gson/protobuf adapter holder), under its name so that its
     * constructors read as such; its other members and fields are in AppHelpers.java.
     */
    static final class AppHelpers {
       public static final HelperImpl sharedHelper = new HelperImpl();
       public static final ProtoSerializer sharedSerializer = new ProtoSerializer((byte) 2);

       /**
        * Accepts only 0 <= fromIndex <= toIndex <= size. A negative fromIndex or a toIndex past
        * size throws IndexOutOfBoundsException naming all three numbers, and that check runs
        * first. Only when both ends are in range is fromIndex > toIndex tested, and that case goes
        * to DeliveryPackageDialog.throwIllegalArgument instead. Example: (2, 5, 4) gives
        * "fromIndex: 2, toIndex: 5, size: 4", while (3, 1, 4) gives the "fromIndex: 3 > toIndex:
        * 1" message. Equal ends such as (2, 2, 4) pass, and an empty range at the end such as (4,
        * 4, 4) also passes.
        */
       public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
          if (fromIndex >= 0 && toIndex <= size) {
             if (fromIndex > toIndex) {
                DeliveryPackageDialog.throwIllegalArgument(CommonHelper.concatInts(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
             }
          } else {
             // The message is built by hand so that it names the size as well as both indexes.
             StringBuilder message = new StringBuilder();
             message.append("fromIndex: ");
             message.append(fromIndex);
             message.append(", toIndex: ");
             message.append(toIndex);
             message.append(", size: ");
             message.append(size);
             throw new IndexOutOfBoundsException(message.toString());
          }
       }

       /**
        * Resolves a theme attribute against the view's own context. A reference to a colour
        * resource has a nonzero resourceId and is loaded through getColor, which also picks up
        * resource qualifiers. A literal colour in the theme has resourceId 0, and the raw data
        * word is already the ARGB value. The view's canonical class name is passed along to
        * resolveOrThrow with the attribute and context.
        */
       public static int getThemeColor(View view, int attr) {
          Context context = view.getContext();
          TypedValue value = AttrResolver.resolveOrThrow(attr, view.getContext(), view.getClass().getCanonicalName());
          int resourceId = value.resourceId;
          if (resourceId != 0) {
             return context.getColor(resourceId);
          } else {
             return value.data;
          }
       }

       /**
        * Tests whether a colour is light by converting it from sRGB to CIE XYZ and checking
        * whether relative luminance Y is above 0.5 on a 0 to 1 scale. Colour 0 returns false at
        * once without any conversion. Alpha is never read, so a translucent colour is judged by
        * its RGB channels alone. The three-element scratch array comes from the per-thread
        * ColorFactory.xyzBuffer, so calls on different threads never share it, and it is created
        * on the first call on each thread.
        */
       public static boolean isLightColor(int color) {
          if (color != 0) {
             ThreadLocal buffer = ColorFactory.xyzBuffer;
             double[] xyz = (double[]) buffer.get();
             if (xyz == null) {
                xyz = new double[3];
                buffer.set(xyz);
             }

             // Channels are extracted as 0 to 255 integers. The same linearization is then applied
             // to each one in turn.
             int red = Color.red(color);
             int green = Color.green(color);
             int blue = Color.blue(color);
             if (xyz.length != 3) {
                DeliveryPackageDialog.throwIllegalArgument("outXyz must have a length of 3.");
                return false;
             }

             // Each channel is scaled to 0 to 1 and passed through the sRGB transfer curve: values
             // below 0.04045 are divided by 12.92, larger ones become ((c + 0.055) / 1.055) raised
             // to 2.4. Example: 128 gives 0.502, then 0.528, then about 0.216 after the power.
             double redNormalized = red / 255.0;
             double redLinear;
             if (redNormalized < 0.04045) {
                redLinear = redNormalized / 12.92;
             } else {
                redLinear = Math.pow((redNormalized + 0.055) / 1.055, 2.4);
             }

             double greenNormalized = green / 255.0;
             double greenLinear;
             if (greenNormalized < 0.04045) {
                greenLinear = greenNormalized / 12.92;
             } else {
                greenLinear = Math.pow((greenNormalized + 0.055) / 1.055, 2.4);
             }

             double blueNormalized = blue / 255.0;
             double blueLinear;
             if (blueNormalized < 0.04045) {
                blueLinear = blueNormalized / 12.92;
             } else {
                blueLinear = Math.pow((blueNormalized + 0.055) / 1.055, 2.4);
             }

             // These are the rows of the linear-sRGB to XYZ matrix for a D65 white, scaled by 100.
             // The middle row gives Y, and only Y decides the result below.
             xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0;
             double luminance = xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0;
             xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0;
             // Y is divided by 100 again before the comparison. Example: grey 128,128,128 has
             // every channel at 0.216, so Y is 21.6 and 0.216 is not above 0.5, giving false;
             // white has every channel at 1, so Y is 100 and the result is true.
             if (luminance / 100.0 > 0.5) {
                return true;
             }
          }
          return false;
       }

       /**
        * Scales the foreground's own alpha by fraction and rounds it, then draws that translucent
        * foreground over the background. Example: an opaque foreground (alpha 255) with fraction
        * 0.38 gets alpha round(96.9) = 97 before compositing. A fraction of 0 leaves only the
        * background colour after compositing.
        */
       public static int applyAlpha(int background, int foreground, float fraction) {
          int alpha = Color.alpha(foreground);
          int scaledAlpha = Math.round(alpha * fraction);
          int translucent = ColorFactory.withAlpha(foreground, scaledAlpha);
          return ColorFactory.compositeColors(translucent, background);
       }

       /**
        * Parses a status line such as "HTTP/1.1 200 OK" into protocol, three-digit code and
        * message. Every malformed shape ends in the same ProtocolException text that quotes the
        * whole line, so callers cannot tell which check failed.
        */
       public static DatabaseHooks parseStatusLine(String statusLine) throws ProtocolException {
          boolean http1 = StringUtils.startsWith(statusLine, "HTTP/1.", false);
          ApplicationProtocol protocol = ApplicationProtocol.HTTP_1_0;
          int codeStart;
          // For the "HTTP/1." form, index 7 holds the minor version digit and index 8 must be a
          // space, so the code starts at index 9. A line shorter than 9 characters is rejected
          // before charAt can run off the end.
          if (http1) {
             codeStart = 9;
             if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
             }

             // Subtracting 48 turns the ASCII digit into its value, so '0' gives 0 and '1' gives
             // 1. Minor version 0 keeps HTTP_1_0, 1 switches to HTTP_1_1, and any other digit or
             // character is rejected.
             int minorVersion = statusLine.charAt(7) - 48;
             if (minorVersion != 0) {
                if (minorVersion != 1) {
                   throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }

                protocol = ApplicationProtocol.HTTP_1_1;
             }
          } else {
             if (!StringUtils.startsWith(statusLine, "", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
             }
             // Lines without the "HTTP/1." prefix take the status code from index 4 onward.
             codeStart = 4;
          }

          // The status code is always exactly three characters. Example: in "HTTP/1.1 200 OK" the
          // code is read from indexes 9 to 11 and codeEnd is 12.
          int codeEnd = codeStart + 3;
          if (statusLine.length() < codeEnd) {
             throw new ProtocolException("Unexpected status line: ".concat(statusLine));
          }

          int code;
          try {
             // A non-numeric code makes parseInt throw NumberFormatException, which is turned into
             // the same ProtocolException as every other malformed line.
             code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
          } catch (NumberFormatException e) {
             throw new ProtocolException("Unexpected status line: ".concat(statusLine));
          }

          String message;
          // A line that ends right after the code gets an empty message. Anything after the code
          // must start with a space, and the message is everything after that space, at index
          // codeStart + 4, which equals codeEnd + 1. Example: "HTTP/1.1 404 Not Found" gives "Not
          // Found" from index 13.
          if (statusLine.length() > codeEnd) {
             if (statusLine.charAt(codeEnd) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
             }

             message = statusLine.substring(codeStart + 4);
          } else {
             message = "";
          }

          return new DatabaseHooks(protocol, code, message, (byte) 7);
       }

       /**
        * Decodes one value of canonical CBOR from the reader, recursing once per element for
        * arrays and twice per entry for maps, so nesting depth in the input equals recursion depth
        * here. Read failures in the header become CborException, and any IOException or
        * RuntimeException while decoding the body is also wrapped as CborException. An empty
        * stream (null header) is reported as its own error.
        */
       public static final CborValue decodeCbor(CborReader reader) throws CborException {
          CborHeader header;
          try {
             header = reader.readHeader();
          } catch (IOException e) {
             throw new CborException(e);
          }

          if (header == null) {
             throw new CborException("Parser being asked to parse an empty input stream");
          }

          try {
             byte additionalInfo = header.additionalInfo;
             // majorType keeps the CBOR major type in its top three bits as a signed byte: 0x80
             // arrays is -128, 0xA0 maps is -96, 0xC0 tags is -64 and 0xE0 simple values is -32,
             // while 0, 32, 64 and 96 are unsigned integers, negative integers, byte strings and
             // text. additionalInfo holds the low five bits, which say how the length or value was
             // encoded.
             byte majorType = header.majorType;
             int index = 0;
             if (majorType != -128) {
                if (majorType != -96) {
                   if (majorType == -64) {
                      throw new CborException("Tags are currently unsupported");
                   }
                   // Major type 7 is handled only as a boolean here; what readBoolean accepts
                   // decides which simple values get through.
                   if (majorType != -32) {
                      if (majorType != 0 && majorType != 32) {
                         if (majorType != 64) {
                            if (majorType != 96) {
                               throw new CborException("Unidentifiable major type: " + (majorType >> 5 & 7));
                            }
                            reader.expectMajorType((byte) 96);
                            // Text is read as raw bytes and decoded as UTF-8. The minimal-encoding
                            // check then runs against the length of the decoded String.
                            String text = new String(reader.readBytes(), StandardCharsets.UTF_8);
                            checkMinimalEncoding(additionalInfo, text.length());
                            return new CborString(text);
                         }
                         // Byte strings check the encoded length against the number of bytes
                         // actually read, then wrap a copyOf result of that length.
                         reader.expectMajorType((byte) 64);
                         byte[] bytes = reader.readBytes();
                         int length = bytes.length;
                         checkMinimalEncoding(additionalInfo, length);
                         return new CborBytes(ByteArrays.copyOf(length, bytes));
                      }
                      // Unsigned and negative integers share readLong. For a negative number the
                      // minimal check uses ~number, the magnitude actually encoded. Example: -25
                      // travels as argument 24, and ~(-25) = 24 passes a one-byte encoding because
                      // 24 is not below 24.
                      long number = reader.readLong();
                      checkMinimalEncoding(additionalInfo, number > 0L ? number : ~number);
                      return new CborInteger(number);
                   }
                   boolean value = reader.readBoolean();
                   return new CborBoolean(value);
                }

                // Maps and arrays with more than 1000 items are refused before anything is
                // allocated, which bounds both the entries array and the recursion fan-out of a
                // single container.
                long mapLength = reader.readMapLength();
                if (mapLength > 1000L) {
                   throw new CborException("Parser being asked to read a large CBOR map");
                }
                checkMinimalEncoding(additionalInfo, mapLength);
                int entryCount = (int) mapLength;
                CborMapEntry[] entries = new CborMapEntry[entryCount];
                CborValue previousKey = null;
                int entry = 0;
                // The key is decoded before its value, matching the order in the stream. Each key
                // must be strictly greater than the one before it under CborValue.compareTo, so an
                // equal key (a duplicate) or a smaller one is rejected as out of canonical order.
                while (entry < mapLength) {
                   CborValue key = decodeCbor(reader);
                   if (previousKey != null && key.compareTo(previousKey) <= 0) {
                      throw new OutOfSpaceException("Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: "
                            + previousKey.toString() + "\nCurrent key: " + key.toString());
                   }
                   entries[entry] = new CborMapEntry(key, decodeCbor(reader), (byte) 15);
                   entry++;
                   previousKey = key;
                }

                // The TreeMap is built from the already ordered entries and then copied into an
                // immutable map. Its duplicate check repeats the uniqueness rule with the map's
                // own key comparison.
                TreeMap map = new TreeMap<>();
                for (; index < entryCount; index++) {
                   CborMapEntry mapEntry = entries[index];
                   if (map.containsKey((CborValue) mapEntry.first)) {
                      throw new OutOfSpaceException("Attempted to add duplicate key to canonical CBOR Map.");
                   }
                   map.put((CborValue) mapEntry.first, (CborValue) mapEntry.second);
                }
                return new CborMap(ImmutableMapHelper.copyOf(map));
             }

             // Arrays take the length from the header, apply the same 1000-item limit and
             // minimal-length check, then decode items in stream order into a fixed-size array.
             long arrayLength = reader.readArrayLength();
             if (arrayLength > 1000L) {
                throw new CborException("Parser being asked to read a large CBOR array");
             }
             checkMinimalEncoding(additionalInfo, arrayLength);
             CborValue[] items = new CborValue[(int) arrayLength];
             for (; index < arrayLength; index++) {
                items[index] = decodeCbor(reader);
             }
             return new CborArray(ImmutableListHelper.copyOf(items));
          } catch (IOException | RuntimeException e) {
             throw new CborException(e);
          }
       }

       // Rejects values that would have fit into a shorter CBOR length encoding.
       public static final void checkMinimalEncoding(byte additionalInfo, long value) throws OutOfSpaceException {
          // Additional info 24, 25, 26 and 27 mean one, two, four and eight following bytes. Each
          // case rejects a value that would have fit a shorter form. Example: info 25 with value
          // 200 is refused because one byte holds up to 255, while info 25 with 300 passes. Info
          // values below 24, where the value sits in the header itself, and any other info value
          // are not checked.
          switch (additionalInfo) {
             case 24:
                if (value >= 24L) {
                   break;
                }
                ErrorReporter.raise(value, " after add info could have been represented in 0 additional bytes, but used 1");
                return;
             case 25:
                if (value >= 256L) {
                   break;
                }
                ErrorReporter.raise(value, " after add info could have been represented in 0-1 additional bytes, but used 2");
                return;
             case 26:
                if (value >= 65536L) {
                   break;
                }
                ErrorReporter.raise(value, " after add info could have been represented in 0-2 additional bytes, but used 4");
                return;
             case 27:
                if (value >= 4294967296L) {
                   break;
                }
                ErrorReporter.raise(value, " after add info could have been represented in 0-4 additional bytes, but used 8");
                return;
             default:
                break;
          }
       }
    }

    /**
     * Parts of unnamed.AppTaskHelper (material SnackbarManager, Firebase component sorting and the
     * EmojiCompat metadata repository), under its name so that its constructors read as such; its
     * other members and fields are in AppTaskHelper.java.
     */
    static final class AppTaskHelper {
        /**
         * Lazily creates a kind-7 instance, which carries a plain lock object and a main-looper
         * Handler, and caches it in instance so every later call returns the same object.
         */
        public static AppTaskHelper getInstance() {
            AppTaskHelper appTaskHelper = instance;
            if (appTaskHelper == null) {
                appTaskHelper = new AppTaskHelper((byte) 7);
                instance = appTaskHelper;
            }
            return appTaskHelper;
        }

        /**
         * Builds the emoji metadata repository as kind 6: queue keeps the typeface, context the
         * metadata list, pending the root EmojiNode of a lookup tree, and handler a char array
         * with two chars per metadata entry. Each entry's code point and code-point sequence are
         * read straight out of the metadata's ByteBuffer.
         */
        public AppTaskHelper(Typeface typeface, se0 metadataList) {
            this.kind = 6;
            this.queue = typeface;
            this.context = metadataList;
            this.pending = new EmojiNode(1024);
            // length of the metadata vector, read once for the char buffer and once for the loop
            int listOffset = metadataList.a(6);
            int size;
            if (listOffset != 0) {
                // A vector field stores an offset relative to its own position. Adding the two
                // gives the vector start, and the int there is the element count. A field offset
                // of 0 means the field is absent, which is treated as an empty list.
                int position = listOffset + metadataList.c;
                int vectorStart = ((ByteBuffer) metadataList.f).getInt(position) + position;
                size = ((ByteBuffer) metadataList.f).getInt(vectorStart);
            } else {
                size = 0;
            }
            // Two chars per entry are enough for Character.toChars, which writes one char for a
            // BMP code point and a surrogate pair for anything above it. Entry i always writes at
            // index 2 * i, so a BMP entry leaves its second slot untouched.
            this.handler = new char[size * 2];
            int listOffset2 = metadataList.a(6);
            int count;
            if (listOffset2 != 0) {
                int position = listOffset2 + metadataList.c;
                int vectorStart = ((ByteBuffer) metadataList.f).getInt(position) + position;
                count = ((ByteBuffer) metadataList.f).getInt(vectorStart);
            } else {
                count = 0;
            }
            // For every entry, the code point in field 4 is written into the char buffer, and the
            // entry is inserted into the lookup tree keyed by the code-point sequence stored in
            // field 16. A missing field 4 writes code point 0.
            for (int i3 = 0; i3 < count; i3++) {
                CodepointMap codepointMap = new CodepointMap(this, i3);
                MetadataTable idTable = codepointMap.currentTable();
                int idOffset = idTable.fieldOffset(4);
                int codepoint = idOffset != 0 ? ((ByteBuffer) idTable.buffer).getInt(idOffset + idTable.position) : 0;
                int i5 = i3 * 2;
                char[] cArr = (char[]) this.handler;
                Character.toChars(codepoint, cArr, i5);
                MetadataTable lengthTable = codepointMap.currentTable();
                int lengthOffset = lengthTable.fieldOffset(16);
                int length;
                if (lengthOffset != 0) {
                    int position = lengthOffset + lengthTable.position;
                    int vectorStart = ((ByteBuffer) lengthTable.buffer).getInt(position) + position;
                    length = ((ByteBuffer) lengthTable.buffer).getInt(vectorStart);
                } else {
                    length = 0;
                }
                // An entry with an empty code-point sequence fails this state check before it can
                // be inserted into the tree.
                ShiftUtils.checkState("invalid metadata codepoint length", length > 0);
                EmojiNode rootNode = (EmojiNode) this.pending;
                MetadataTable table = codepointMap.currentTable();
                int codepointsOffset = table.fieldOffset(16);
                int codepointsLength;
                if (codepointsOffset != 0) {
                    int position = codepointsOffset + table.position;
                    int vectorStart = ((ByteBuffer) table.buffer).getInt(position) + position;
                    codepointsLength = ((ByteBuffer) table.buffer).getInt(vectorStart);
                } else {
                    codepointsLength = 0;
                }
                // put receives the first and last index of the sequence. Example: an emoji made of
                // three code points is inserted over indexes 0 to 2, ending at node depth 3.
                rootNode.put(codepointMap, 0, codepointsLength - 1);
            }
        }

        /**
         * Kind 2 builds the component-sorting form: an object pool of 10, a CompactMap of
         * dependency edges in handler, an output list in pending and a set in queue. Kind 7 builds
         * the snackbar-manager form with a lock object and a main-looper Handler whose messages go
         * to ManagerCallback. Any other kind returns with only kind set.
         */
        public AppTaskHelper(byte b) {
            this.kind = b;
            if (b != 2) {
                if (b != 7) {
                    return;
                }
                this.context = new Object();
                this.handler = new Handler(Looper.getMainLooper(), new ManagerCallback(this, (byte) 0));
                return;
            }
            this.context = new ObjectPool(10);
            this.handler = new CompactMap(0);
            this.pending = new ArrayList();
            this.queue = new HashSet();
        }

        /**
         * If the record's callback has not been garbage collected, its pending timeout messages
         * are removed and message what=1, with i as arg1 and the callback's owner as obj, is sent
         * to TransientBar's main handler. Returns false when the weak reference has been cleared,
         * and then nothing is sent or removed.
         */
        public boolean postAction(WeakListenerRef weakListenerRef, int i) {
            BarCallback callback = (BarCallback) weakListenerRef.ref.get();
            if (callback != null) {
                ((Handler) this.handler).removeCallbacksAndMessages(weakListenerRef);
                Handler handler = TransientBar.mainHandler;
                TransientBar.mainHandler.sendMessage(handler.obtainMessage(1, i, 0, callback.owner));
                return true;
            }
            return false;
        }

        /**
         * Depth-first post-order sort over the dependency edges stored in handler. An object is
         * appended only after everything in its edge list has been appended, so dependencies
         * always precede dependents. hashSet holds the objects on the current recursion path, and
         * meeting one of them again means a cycle. Example: edges A to B and B to C append C, then
         * B, then A.
         */
        public void topologicalSort(Object obj, ArrayList arrayList, HashSet hashSet) {
            // Objects already in the output are returned at once, so a dependency shared by
            // several objects is placed only once.
            if (arrayList.contains(obj)) {
                return;
            }
            if (hashSet.contains(obj)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            // The object joins the path set before its edges are followed, so a path that leads
            // back to it is seen as a cycle.
            hashSet.add(obj);
            ArrayList arrayList2 = (ArrayList) ((CompactMap) this.handler).get(obj);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    topologicalSort(arrayList2.get(i), arrayList, hashSet);
                }
            }
            // Leaving the path set after the children lets another branch reach the same object
            // later without it being mistaken for a cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
        }

        /**
         * The callback matches only by identity with the referent of the current record. A null
         * callback, no current record, or a cleared weak reference never matches.
         */
        public boolean isCurrent(BarCallback callback) {
            WeakListenerRef weakListenerRef = (WeakListenerRef) this.pending;
            return weakListenerRef != null && callback != null && weakListenerRef.ref.get() == callback;
        }

        /**
         * Under the context lock, marks the current record detached and removes its pending
         * timeout, so the message never fires while paused. A second pause finds detached already
         * set and changes nothing.
         */
        public void pause(BarCallback callback) {
            synchronized (this.context) {
                if (isCurrent(callback)) {
                    WeakListenerRef weakListenerRef = (WeakListenerRef) this.pending;
                    if (!weakListenerRef.detached) {
                        weakListenerRef.detached = true;
                        ((Handler) this.handler).removeCallbacksAndMessages(weakListenerRef);
                    }
                }
            }
        }

        /**
         * Undoes pause under the same lock. The timeout is scheduled again from its full duration
         * through scheduleMessage, not from the time left before the pause.
         */
        public void resume(BarCallback callback) {
            synchronized (this.context) {
                if (isCurrent(callback)) {
                    WeakListenerRef weakListenerRef = (WeakListenerRef) this.pending;
                    if (weakListenerRef.detached) {
                        weakListenerRef.detached = false;
                        scheduleMessage(weakListenerRef);
                    }
                }
            }
        }

        /**
         * Turns the record's count into a delay in milliseconds and posts message 0 carrying the
         * record.
         */
        public void scheduleMessage(WeakListenerRef weakListenerRef) {
            Handler handler = (Handler) this.handler;
            int i = weakListenerRef.count;
            // count -2 means the record never times out, so nothing is posted and any earlier
            // timeout is left as it is.
            if (i == -2) {
                return;
            }
            // -1 maps to 1500 ms and 0 or any other non-positive value to 2750 ms. Positive counts
            // are used as milliseconds directly. Example: count 4000 posts after 4000 ms.
            if (i <= 0) {
                if (i == -1) {
                    i = 1500;
                } else {
                    i = 2750;
                }
            }
            // Earlier messages for the same record are removed first, so at most one timeout is
            // pending per record.
            handler.removeCallbacksAndMessages(weakListenerRef);
            handler.sendMessageDelayed(Message.obtain(handler, 0, weakListenerRef), i);
        }

        /**
         * Promotes the queued record to current and asks TransientBar's main handler to show it
         * with message 0. If the queued callback has already been garbage collected, current is
         * cleared and nothing is shown, and the queue is left empty.
         */
        public void processNext() {
            WeakListenerRef weakListenerRef = (WeakListenerRef) this.queue;
            if (weakListenerRef != null) {
                this.queue = null;
                this.pending = weakListenerRef;
                BarCallback callback = (BarCallback) weakListenerRef.ref.get();
                if (callback != null) {
                    Handler handler = TransientBar.mainHandler;
                    TransientBar.mainHandler.sendMessage(handler.obtainMessage(0, callback.owner));
                    return;
                }
                this.pending = null;
            }
        }
    }

    /**
     * Parts of unnamed.AsyncTaskFactory (datatransport TransportContext builder and
     * JobInfoScheduler, appcompat TintTypedArray), under its name so that its constructors read as
     * such; its other members and fields are in AsyncTaskFactory.java.
     */
    static final class AsyncTaskFactory {
        /**
         * Kind 14 pairs a context with a LocationManager and a fresh LocationTracker held in
         * helper.
         */
        public AsyncTaskFactory(Context plus, LocationManager minus) {
            this.kind = 14;
            this.helper = new LocationTracker();
            this.context = plus;
            this.store = minus;
        }

        /**
         * Collects the names of every missing required property into one string before failing, so
         * a single error lists all of them. context holds the backend name and helper the
         * priority; store holds the extras and may be null. Example: both missing gives "Missing
         * required properties: backendName priority".
         */
        public TransportEvent build() {
            String string = (String) this.context == null ? " backendName" : "";
            if ((UploadPriority) this.helper == null) {
                string = string.concat(" priority");
            }
            if (string.isEmpty()) {
                return new TransportEvent((String) this.context, (byte[]) this.store, (UploadPriority) this.helper);
            }
            // null is returned only if ErrorHelper.fail returns instead of throwing.
            ErrorHelper.fail("Missing required properties:".concat(string));
            return null;
        }

        /**
         * A reference value is resolved through ColorListLoader with the stored context. The plain
         * TypedArray.getColorStateList is the fallback when the attribute is absent, is not a
         * reference, or the loader returns null.
         */
        public ColorStateList getColorStateList(int index) {
            TypedArray context = (TypedArray)this.store;
            if (context.hasValue(index)) {
                int value = context.getResourceId(index, 0);
                if (value != 0) {
                    ColorStateList result = ColorListLoader.getColorStateList((Context)this.context, value);
                    if (result != null) {
                        return result;
                    }
                }
            }

            return context.getColorStateList(index);
        }

        /**
         * Returns null when the attribute is absent or is not a resource reference. A reference is
         * looked up through the shared DrawableManager while holding its lock, and the resource
         * manager's result, which may itself be null, is returned.
         */
        public Drawable getCachedDrawable(int index) {
            TypedArray typedArray = (TypedArray)this.store;
            if (typedArray.hasValue(index)) {
                int resourceId = typedArray.getResourceId(index, 0);
                if (resourceId != 0) {
                    DrawableManager manager = DrawableManager.get();
                    Context context = (Context) this.context;
                    Drawable drawable;
                    synchronized (manager) {
                        drawable = manager.resourceManager.getDrawable(context, resourceId, true);
                    }
                    return drawable;
                }
            }

            return null;
        }

        /**
         * Returns null when the attribute has no font resource id or the stored context is
         * restricted. Otherwise the font is loaded through FontResources.loadFont with the style
         * value i, the callback and the shared TypedValue.
         */
        public Typeface getFont(int value, int i, FontCallback loadDrawable) {
            TypedArray context = (TypedArray)this.store;
            int result = context.getResourceId(value, 0);
            if (result != 0) {
                TypedValue finalDrawable = (TypedValue)this.helper;
                // The TypedValue is created on first use and kept in helper, so later font lookups
                // reuse one scratch object.
                if (finalDrawable == null) {
                    finalDrawable = new TypedValue();
                    this.helper = finalDrawable;
                }

                Context ownerContext = (Context) this.context;
                ThreadLocal cache = FontResources.typedValueCache;
                if (!ownerContext.isRestricted()) {
                    return FontResources.loadFont(ownerContext, result, finalDrawable, i, loadDrawable, true, false);
                }
            }
            return null;
        }

        @Override
        public Object get() {
            // Provider form: each call pulls a fresh context, event store and scheduler settings
            // from their providers and builds a new instance, so nothing is cached between calls.
            Context context = (Context) ((ThreadFactoryProvider) this.context).get();
            EventStore store = (EventStore) ((ThreadFactoryProvider) this.store).get();
            SchedulerSettings helper = (SchedulerSettings) ((TypeConstants) this.helper).get();
            return new AsyncTaskFactory(context, store, helper, (byte) 7);
        }

        /**
         * Schedules a JobScheduler upload for one transport context with autoCancel as the attempt
         * number. The job id is derived only from the context, so scheduling the same context
         * again replaces the earlier job, because JobScheduler keeps one job per id. When t2 is
         * false, an existing job for the context whose attempt number is at least autoCancel is
         * left as it is and nothing new is scheduled.
         */
        public void scheduleJob(TransportEvent backendName, int autoCancel, boolean t2) {
            SchedulerSettings owner = (SchedulerSettings) this.helper;

            // The job runs in JobInfoSchedulerService, which the extras built below must let
            // rebuild the context.
            ComponentName name = new ComponentName((Context) this.context, JobInfoSchedulerService.class);
            JobScheduler jobInfo = (JobScheduler) ((Context) this.context).getSystemService("jobscheduler");

            // the job id is a checksum of package, backend, priority and extras
            Adler32 result = new Adler32();
            Charset charset = Charset.forName("UTF-8");

            // The checksum covers the package name, the backend name, the priority code as four
            // big-endian bytes, and the extras when present, in that order. Changing any input or
            // the order changes every job id, so jobs scheduled earlier would no longer be found.
            result.update(((Context) this.context).getPackageName().getBytes(charset));
            String str = backendName.backend;
            result.update(str.getBytes(charset));
            long value = (long) PriorityCodes.toCode(backendName.priority);
            result.update(ByteBuffer.allocate(4).putInt((int)value).array());
            byte[] bytes = backendName.extras;
            if (bytes != null) {
                result.update(bytes);
            }

            // Adler32 produces a 32-bit value, which is cast to int for the job id.
            int code = (int) result.getValue();
            // Only the first pending job with the same id is examined. A missing attemptNumber
            // extra reads as 0. Example: a pending job at attempt 2 with autoCancel 1 returns
            // early, while one at attempt 1 with autoCancel 2 breaks out and the job is
            // rescheduled.
            if (!t2) {
                Iterator<JobInfo> iterator = jobInfo.getAllPendingJobs().iterator();
                while (iterator.hasNext()) {
                    JobInfo jobInfo1 = iterator.next();
                    PersistableBundle bundle = jobInfo1.getExtras();
                    int foundSum = bundle.getInt("attemptNumber");
                    int action = jobInfo1.getId();

                    if (action == code) {
                        if (foundSum >= autoCancel) {
                            SetUtils.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", backendName);
                            return;
                        }
                        break;
                    }
                }
            }

            EventStore endTime = (EventStore) this.store;
            // The backend's next_request_ms for this backend and priority feeds the delay. With no
            // matching row it is 0, and the cursor is closed even if reading fails.
            Cursor cursor = endTime.getDatabase().rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?", new String[]{str, String.valueOf(PriorityCodes.toCode(backendName.priority))});
            long nextRequestMs;
            try {
                nextRequestMs = cursor.moveToNext() ? cursor.getLong(0) : 0L;
            } finally {
                cursor.close();
            }

            JobInfo.Builder builder = new JobInfo.Builder(code, name);

            // The initial delay comes from the scheduler settings for this priority, the backend's
            // next request time and the attempt number.
            long initialDelay = owner.getScheduleDelay(backendName.priority, nextRequestMs, autoCancel);
            builder.setMinimumLatency(initialDelay);

            // The priority's config decides the device conditions. A priority with no config would
            // make this lookup null and fail on the next line.
            ScheduleConfig jobInfoParams = (ScheduleConfig) owner.configs.get(backendName.priority);
            Set requirements = jobInfoParams.flags;
            // Network type 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY, so every
            // upload needs some network.
            if (requirements.contains(ScheduleFlag.NETWORK_UNMETERED)) {
                builder.setRequiredNetworkType(2);
            } else {
                builder.setRequiredNetworkType(1);
            }

            if (requirements.contains(ScheduleFlag.DEVICE_CHARGING)) {
                builder.setRequiresCharging(true);
            }

            if (requirements.contains(ScheduleFlag.DEVICE_IDLE)) {
                builder.setRequiresDeviceIdle(true);
            }

            // The extras let the job rebuild its context: attempt number, backend name, priority
            // code and the extras as Base64. attemptNumber is also what the duplicate check above
            // reads from pending jobs.
            PersistableBundle bundle = new PersistableBundle();
            bundle.putInt("attemptNumber", autoCancel);
            bundle.putString("backendName", str);
            bundle.putInt("priority", PriorityCodes.toCode(backendName.priority));
            if (bytes != null) {
                bundle.putString("extras", Base64.encodeToString(bytes, 0));
            }

            builder.setExtras(bundle);

            Object[] logArgs = new Object[]{backendName, code, owner.getScheduleDelay(backendName.priority, nextRequestMs, autoCancel), nextRequestMs, autoCancel};
            if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
                String message = String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", logArgs);
                Log.d("TRuntime.JobInfoScheduler", message);
            }

            // Scheduling with an id that is already present replaces that pending job.
            jobInfo.schedule(builder.build());
        }

        /**
         * A null name is rejected through NullErrorHelper.fail and the stored backend name is left
         * unchanged.
         */
        public void setBackendName(String name) {
            if (name != null) {
                this.context = name;
            } else {
                NullErrorHelper.fail("Null backendName");
            }
        }
    }

    /**
     * Parts of unnamed.CacheHelper (datatransport clock and Firebase component factories), under
     * its name so that its constructors read as such; its other members and fields are in
     * CacheHelper.java.
     */
    static final class CacheHelper {
    /**
     * The kind value selects what transform builds. The three shared instances cover kinds 1, 4 and 5.
     */

        public static final CacheHelper EXECUTOR_FACTORY = new CacheHelper((byte) 1);
        public static final CacheHelper PROXY_HOLDER_FACTORY = new CacheHelper((byte) 4);
        public static final CacheHelper CLOCK_FACTORY = new CacheHelper((byte) 5);

        /**
         * Milliseconds since boot, including time spent in deep sleep, as given by
         * SystemClock.elapsedRealtime.
         */
        @Override
        public final long getElapsedMillis() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public final Object transform(ComponentContainer componentContainer) {
            // Kind 1 wraps the Executor looked up under the EmptyAnnotation qualifier, and kind 4
            // gathers every registered ComponentClass into a ProxyHolder. Kinds 2 and 3 and any
            // kind without its own case, including 5, take the default branch.
            switch (this.kind) {
                case 1:
                    ClassKey backgroundExecutorKey = new ClassKey(EmptyAnnotation.class, Executor.class);
                    Object executor = componentContainer.getQualified(backgroundExecutorKey);
                    return new CloseableExecutor((Executor) executor);
                case 2:
                case 3:
                default:
                    Object byteBackedValueObject = componentContainer.get(ByteBackedValue.class);
                    ByteBackedValue byteBackedValue = (ByteBackedValue) byteBackedValueObject;
                    Object userProvider = componentContainer.get(UserProvider.class);
                    return new CacheHelper((byte) 0);
                case 4:
                    return new ProxyHolder(componentContainer.setOf(ClassKey.of(ComponentClass.class)));
            }
        }
    }

    /**
     * Parts of unnamed.CallbackDispatcher (datatransport SQLiteEventStore and event scheduling,
     * FirebaseMessaging token store), under its name so that its constructors read as such; its
     * other members and fields are in CallbackDispatcher.java.
     */
    static final class CallbackDispatcher {
        @Override
        public Object invoke(Object obj) {
            // The three stored fields mean different things per kind: target is always the
            // EventStore, while payload, extra and obj are cast to what each branch needs.
            byte kind = this.kind;
            DropReason cacheFull = DropReason.CACHE_FULL;
            Object payload = this.payload;
            Object extra = this.extra;
            EventStore eventStore = (EventStore) this.target;
            switch (kind) {
                case 13:
                    {
                        // Kind 13 reads event rows: payload is the transport context shared by
                        // every row, extra the list the events are appended to, and obj the cursor
                        // over the events table.
                        ArrayList events = (ArrayList) extra;
                        TransportEvent transportEvent = (TransportEvent) payload;
                        Cursor cursor = (Cursor) obj;
                        while (cursor.moveToNext()) {
                            long eventId = cursor.getLong(0);
                            // Column layout: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4
                            // encoding, 5 inline payload, 6 code, 7 inline flag.
                            boolean inline = cursor.getInt(7) != 0;
                            // Each row gets a fresh builder with an empty metadata map; metadata
                            // is not read from this cursor.
                            EventBuilder eventBuilder = new EventBuilder((byte) 2);
                            eventBuilder.metadata = new HashMap<>();
                            String transportName = cursor.getString(1);
                            // A row without a transport name ends the whole scan. Rows after it are
                            // not read, and the events already collected are kept.
                            if (transportName == null) {
                                ArgumentChecks.failNullPointer("Null transportName");
                                break;
                            }
                            eventBuilder.transportName = transportName;
                            eventBuilder.eventMillis = cursor.getLong(2);
                            eventBuilder.uptimeMillis = cursor.getLong(3);
                            if (inline) {
                                String encodingName = cursor.getString(4);
                                // A null encoding column maps to EventStore.NO_ENCODING rather than
                                // failing.
                                Encoding encoding = encodingName == null ? EventStore.NO_ENCODING : new Encoding(encodingName);
                                byte[] bytes = cursor.getBlob(5);
                                eventBuilder.payload = new EncodedPayload(encoding, bytes);
                            } else {
                                String encodingName = cursor.getString(4);
                                Encoding encoding = encodingName == null ? EventStore.NO_ENCODING : new Encoding(encodingName);
                                // Chunks are read back in sequence_num order and joined in that order.
                                // This must match the numbering used when the event was stored, or the
                                // payload comes back scrambled.
                                Cursor payloadCursor = eventStore.getDatabase()
                                        .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                        new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                                // The payload is rebuilt in two passes: first every chunk is
                                // collected and the total length summed, then the chunks are
                                // copied into one array of exactly that size. Example: chunks of 3
                                // and 2 bytes land at offsets 0 and 3 of a 5-byte array.
                                byte[] bytes;
                                try {
                                    ArrayList chunks = new ArrayList<>();
                                    int totalLength = 0;
                                    while (payloadCursor.moveToNext()) {
                                        byte[] blob = payloadCursor.getBlob(0);
                                        chunks.add(blob);
                                        totalLength += blob.length;
                                    }
                                    bytes = new byte[totalLength];
                                    int offset = 0;
                                    for (int chunkIndex = 0; chunkIndex < chunks.size(); chunkIndex++) {
                                        byte[] chunk = (byte[]) chunks.get(chunkIndex);
                                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                        offset += chunk.length;
                                    }
                                } finally {
                                    payloadCursor.close();
                                }
                                eventBuilder.payload = new EncodedPayload(encoding, bytes);
                            }
                            // The code is set only when the column is non-null. A SQL NULL leaves the
                            // builder's default instead of reading it as 0.
                            if (!cursor.isNull(6)) {
                                eventBuilder.code = cursor.getInt(6);
                            }
                            // build() validates the builder. The StoredEvent pairs the row id with
                            // its transport context and the rebuilt event.
                            EventInternal event = eventBuilder.build();
                            events.add(new StoredEvent(eventId, transportEvent, event));
                        }
                        return null;
                    }
                case 14:
                    {
                        // Kind 14 stores one event: extra is the event, payload its transport
                        // context and obj the open database used for the inserts, while the size
                        // check uses the store's own handle.
                        EventInternal eventInternal = (EventInternal) extra;
                        EncodedPayload encodedPayload = eventInternal.encodedPayload;
                        String transportName = eventInternal.transportName;
                        TransportEvent transportEvent = (TransportEvent) payload;
                        SQLiteDatabase database = (SQLiteDatabase) obj;
                        Integer zero = 0;
                        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                        // The database size in bytes is page_size times page_count. For example, 4096
                        // * 250 gives 1,024,000.
                        long databaseSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                        EventStoreConfig config = eventStore.config;
                        Long result;
                        // At or above the configured limit, nothing is written. One CACHE_FULL drop is
                        // recorded for this transport name and -1 is returned instead of a row id.
                        if (databaseSize >= config.maxStorageSizeInBytes) {
                            eventStore.recordDrop(1L, cacheFull, transportName);
                            result = -1L;
                        } else {
                            // An existing transport context row is reused. Only an unknown backend and
                            // priority pair gets a new row, with next_request_ms starting at 0.
                            Long existingContextId = EventStore.findContextId(database, transportEvent);
                            long contextId;
                            if (existingContextId != null) {
                                contextId = existingContextId;
                            } else {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("backend_name", transportEvent.name);
                                contentValues.put("priority", Integer.valueOf(Priorities.toValue(transportEvent.priority)));
                                contentValues.put("next_request_ms", zero);
                                byte[] extras = transportEvent.extras;
                                if (extras != null) {
                                    // Flag 0 is Base64.DEFAULT, so the stored text may contain line
                                    // breaks.
                                    contentValues.put("extras", Base64.encodeToString(extras, 0));
                                }
                                contextId = database.insert("transport_contexts", null, contentValues);
                            }
                            int maxBlobSize = config.maxBlobByteSizePerRow;
                            byte[] bytes = encodedPayload.bytes;
                            // A payload exactly as long as the limit still counts as inline.
                            // Non-inline events keep an empty byte array in the events row, and their
                            // bytes live only in event_payloads.
                            boolean inline = bytes.length <= maxBlobSize;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("context_id", Long.valueOf(contextId));
                            contentValues.put("transport_name", transportName);
                            contentValues.put("timestamp_ms", Long.valueOf(eventInternal.eventMillis));
                            contentValues.put("uptime_ms", Long.valueOf(eventInternal.uptimeMillis));
                            contentValues.put("payload_encoding", encodedPayload.encoding.name);
                            contentValues.put("code", eventInternal.code);
                            contentValues.put("num_attempts", zero);
                            contentValues.put("inline", Boolean.valueOf(inline));
                            contentValues.put("payload", inline ? bytes : new byte[0]);
                            // The events row is inserted before its chunks and metadata, because
                            // their rows carry its id.
                            long eventId = database.insert("events", null, contentValues);
                            if (!inline) {
                                // Payloads larger than one row are stored in numbered chunks
                                int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                                // Sequence numbers start at 1. Example: 10,000 bytes with a
                                // 4,000-byte limit gives ceil(2.5) = 3 chunks covering bytes 0 to
                                // 3999, 4000 to 7999 and 8000 to 9999, the last only 2,000 bytes
                                // long.
                                for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                    byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                                    ContentValues chunkValues = new ContentValues();
                                    chunkValues.put("event_id", Long.valueOf(eventId));
                                    chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                    chunkValues.put("bytes", chunk);
                                    database.insert("event_payloads", null, chunkValues);
                                }
                            }
                            // Each automatic metadata pair becomes its own event_metadata row tied
                            // to the new event id. An event without metadata writes no rows here.
                            for (Iterator iterator = Collections.unmodifiableMap(eventInternal.autoMetadata).entrySet().iterator(); iterator.hasNext();) {
                                Map.Entry entry = (Map.Entry) iterator.next();
                                ContentValues metadataValues = new ContentValues();
                                metadataValues.put("event_id", Long.valueOf(eventId));
                                metadataValues.put("name", (String) entry.getKey());
                                metadataValues.put("value", (String) entry.getValue());
                                database.insert("event_metadata", null, metadataValues);
                            }
                            result = eventId;
                        }
                        return result;
                    }
                default:
                    {
                        // The default kind builds the metrics report: extra maps each log source
                        // to its list of drops, payload is the TaskDispatcher collecting the
                        // report's parts, and obj is a cursor whose columns are log source, reason
                        // code and count.
                        HashMap droppedByLogSource = (HashMap) extra;
                        TaskDispatcher taskDispatcher = (TaskDispatcher) payload;
                        ArrayList logSources = (ArrayList) taskDispatcher.context;
                        Cursor cursor = (Cursor) obj;
                        while (cursor.moveToNext()) {
                            String logSource = cursor.getString(0);
                            int reasonCode = cursor.getInt(1);
                            DropReason dropReason = DropReason.REASON_UNKNOWN;
                            // Stored reason codes 1 to 6 map to specific DropReason values. Code 0,
                            // and any code outside 0 to 6, become REASON_UNKNOWN; the out-of-range
                            // ones are also logged.
                            if (reasonCode != 0) {
                                if (reasonCode == 1) {
                                    dropReason = DropReason.MESSAGE_TOO_OLD;
                                } else if (reasonCode == 2) {
                                    dropReason = cacheFull;
                                } else if (reasonCode == 3) {
                                    dropReason = DropReason.PAYLOAD_TOO_BIG;
                                } else if (reasonCode == 4) {
                                    dropReason = DropReason.MAX_RETRIES_REACHED;
                                } else if (reasonCode == 5) {
                                    dropReason = DropReason.INVALID_PAYLOD;
                                } else if (reasonCode == 6) {
                                    dropReason = DropReason.SERVER_ERROR;
                                } else {
                                    Logging.debug("SQLiteEventStore",
                                            "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                            reasonCode);
                                }
                            }
                            long count = cursor.getLong(2);
                            // Drops are grouped by log source. A source that appears in several rows
                            // gets one EventsDropped entry per row, in cursor order.
                            if (!droppedByLogSource.containsKey(logSource)) {
                                droppedByLogSource.put(logSource, new ArrayList<>());
                            }
                            ((List) droppedByLogSource.get(logSource)).add(new EventsDropped(count, dropReason));
                        }
                        // Each log source becomes one StringListHolder wrapping an unmodifiable
                        // view of its drop list. HashMap iteration order decides the order of
                        // sources in the report, so it is not the cursor order.
                        for (Map.Entry entry : (Set<Map.Entry>) droppedByLogSource.entrySet()) {
                            int defaultFlags = StringListHolder.DEFAULT_FLAGS;
                            new ArrayList<>();
                            String key = (String) entry.getKey();
                            List dropped = Collections.unmodifiableList((List) entry.getValue());
                            logSources.add(new StringListHolder(key, dropped));
                        }
                        // The current time is read once before the transaction, and the same value
                        // ends the reported window.
                        long now = eventStore.clock.now();
                        SQLiteDatabase db = eventStore.getDatabase();
                        db.beginTransaction();
                        TimeRange timeRange;
                        try {
                            // Reads the last metrics upload time inside its own transaction. The
                            // reported window runs from that time up to the clock reading taken just
                            // before.
                            Cursor stateCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                    new String[0]);
                            try {
                                stateCursor.moveToNext();
                                long lastUpload = stateCursor.getLong(0);
                                timeRange = new TimeRange(lastUpload, now);
                            } finally {
                                stateCursor.close();
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                        // The window is stored on the dispatcher before the storage metrics, so
                        // every part of the report is filled in before the RequestConfig is built.
                        taskDispatcher.callback = timeRange;
                        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                        long databaseSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                        long maxSize = EventStoreConfig.DEFAULT.maxStorageSizeInBytes;
                        // The storage range pairs the current database size with the maximum from
                        // EventStoreConfig.DEFAULT.
                        LongRange storageRange = new LongRange(databaseSize, maxSize);
                        taskDispatcher.store = new StorageMetrics(storageRange);
                        // The session id is taken from the store's supplier at the moment the
                        // report is built.
                        taskDispatcher.menus = (String) eventStore.sessionIdSupplier.get();
                        // The returned report is made from the same values just stored on
                        // taskDispatcher, with the source list made unmodifiable.
                        return new RequestConfig((TimeRange) taskDispatcher.callback, Collections.unmodifiableList(logSources), (StorageMetrics) taskDispatcher.store, (String) taskDispatcher.menus);
                    }
            }
        }

        @Override
        public Task2 then(Object obj) {
            // Runs after a token fetch: target is the FirebaseMessaging instance, extra the scope
            // string, payload the previously saved token record (null when there was none), and
            // obj the new token.
            FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
            String scope = (String) this.extra;
            TokenRecord tokenRecord = (TokenRecord) this.payload;
            String token = (String) obj;
            CallbackWrapper store = FirebaseMessaging.c(firebaseMessaging.b);
            FirebaseAppInfo firebaseAppInfo = firebaseMessaging.a;
            firebaseAppInfo.ensureInitialized();
            // The default app uses an empty subtype and every other app uses its persistence key. For
            // scope S on the default app, the preference key is "|T|S|*".
            String subtype = "[DEFAULT]".equals(firebaseAppInfo.name) ? "" : firebaseAppInfo.persistenceKey();
            // The app version and current time are saved with the token, so a later read can
            // compare the stored record with the running app.
            String appVersion = firebaseMessaging.h.getAppVersion();
            // Writes to the token store are serialized on the store object. commit writes
            // synchronously before the lock is released.
            synchronized (store) {
                String record = TokenRecord.buildRecord(token, appVersion, System.currentTimeMillis());
                // When buildRecord returns null, nothing is saved, but the new-token check below still
                // runs.
                if (record != null) {
                    SharedPreferences.Editor edit = ((SharedPreferences) store.prefs).edit();
                    edit.putString(new StringBuilder(subtype).append("|T|").append(scope).append("|*").toString(), record);
                    edit.commit();
                }
            }
            // The NEW_TOKEN intent is sent only when there was no previous record or the token
            // changed, and only for the default app.
            if (tokenRecord == null || !token.equals((String) tokenRecord.token)) {
                FirebaseAppInfo appInfo = firebaseMessaging.a;
                appInfo.ensureInitialized();
                if ("[DEFAULT]".equals(appInfo.name)) {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        appInfo.ensureInitialized();
                        Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + appInfo.name);
                    }
                    Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                    intent.putExtra("token", token);
                    new Api(firebaseMessaging.b, (byte) 1).dispatchIntent(intent);
                }
            }
            // Returns an already completed result carrying the token.
            return ErrorClassifier.ofResult(token);
        }

        @Override
        public Object invoke() {
            // The scheduler, the transport context and the event come from target, extra and
            // payload.
            EventScheduler eventScheduler = (EventScheduler) this.target;
            TransportEvent transportEvent = (TransportEvent) this.extra;
            EventInternal eventInternal = (EventInternal) this.payload;
            EventStore eventStore = eventScheduler.store;
            Priority priority = transportEvent.priority;
            String transportName = eventInternal.transportName;
            String destination = transportEvent.name;
            if (Log.isLoggable("TRuntime.SQLiteEventStore", 3)) {
                Log.d("TRuntime.SQLiteEventStore",
                        "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + destination);
            }
            // The event is written in one transaction through the kind-14 branch of apply. The upload
            // is scheduled only after runInTransaction returns.
            eventStore.runInTransaction(new CallbackDispatcher(eventStore, eventInternal, transportEvent, (byte) 14));
            eventScheduler.uploader.schedule(transportEvent, 1, false);
            return null;
        }
    }

    /**
     * Parts of unnamed.DeliveryPackageDialog (Firebase component factories and user-agent
     * extractor), under its name so that its constructors read as such; its other members and
     * fields are in DeliveryPackageDialog.java.
     */
    static final class DeliveryPackageDialog {
        /**
         * This constructor fixes kind at 8, so create takes its default branch and then unwraps the
         * task.
         */
        public DeliveryPackageDialog(InitMarker marker) {
            kind = 8;
        }

        @Override
        public Object create(ComponentLookup container) {
            // Kind 3 builds a UserAgentProvider from all VersionEntry components and the shared
            // registry. Every kind other than 3 and 4, including 8, falls to the default.
            switch (kind) {
                case 3:
                    {
                        // Every VersionEntry registered as a component is collected into one set
                        // for the provider.
                        Set set = container.setOf(ComponentKey.of(VersionEntry.class));
                        // Lazily creates the shared registry with double-checked locking.
                        VersionRegistry registry = VersionRegistry.instance;
                        if (registry == null) {
                            synchronized (VersionRegistry.class) {
                                registry = VersionRegistry.instance;
                                if (registry == null) {
                                    registry = new VersionRegistry((byte) 0);
                                    VersionRegistry.instance = registry;
                                }
                            }
                        }
                        return new UserAgentProvider(set, registry);
                    }
                // Kind 4 returns the shared scheduled executor held by ExecutorsRegistrar rather
                // than creating one.
                case 4:
                    return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
                default:
                    return FirebaseMessagingRegistrar.a(container);
            }
        }

        @Override
        public String extract(Context context) {
            // Features are checked in this order and the first match wins. Handsets and other devices
            // return an empty string.
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                return "tv";
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                return "watch";
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                return "auto";
            }
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                return "embedded";
            }
            return "";
        }
    }

    /**
     * Parts of unnamed.DispatchRunnable (Firebase component providers, LiveData-style holders,
     * thread policy, futures, FirebaseMessaging token), under its name so that its constructors
     * read as such; its other members and fields are in DispatchRunnable.java.
     */
    static final class DispatchRunnable {
        /**
         * Each kind pairs the two stored arguments with one action, casting first and second to
         * what that kind needs. A kind with no case here does nothing.
         */
        public final void run() {
            Object secondArg = this.second;
            Object firstArg = this.first;
            ProviderHandler handler;
            switch (this.kind) {
                // The lock is released in finally, so it is freed even when the runnable throws.
                case 0:
                    Lock lock = (Lock) firstArg;
                    Runnable runnable = (Runnable) secondArg;
                    try {
                        runnable.run();
                        return;
                    } finally {
                        lock.release();
                    }
                case 1:
                    ((ItemProcessor) firstArg).process((ProcessorItem) secondArg);
                    return;
                case 5:
                    DeferredProvider deferredProvider = (DeferredProvider) firstArg;
                    ValueProvider valueProvider = (ValueProvider) secondArg;
                    // delegate stays EMPTY until the first provide, so a second call fails here before
                    // any state changes.
                    if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                        Errors.fail("provide() can be called only once.");
                        return;
                    }
                    // Taking the old handler, clearing it and installing the new delegate happen
                    // together under the provider's lock, so no other synchronized access sees one
                    // change without the other.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = valueProvider;
                    }
                    // getClass() on the taken handler fails with NullPointerException when no
                    // handler had been set.
                    handler.getClass();
                    return;
                case 6:
                    LazySetProvider lazySetProvider = (LazySetProvider) firstArg;
                    ValueProvider valueProvider2 = (ValueProvider) secondArg;
                    // While values is still null the set is unresolved, so the provider is queued in
                    // pending. Once resolved, the provider's value is added at once. The lock keeps
                    // these two paths from interleaving.
                    synchronized (lazySetProvider) {
                        Set set = lazySetProvider.values;
                        if (set == null) {
                            lazySetProvider.pending.add(valueProvider2);
                        } else {
                            set.add(valueProvider2.get());
                        }
                    }
                    return;
                // Kinds 7 to 15 forward a listener or a value to the ActivityRef behind a holder's
                // get(); kinds 10 and 15 treat the first argument itself as the ActivityRef. Kinds
                // 8 and 12 unwrap the DialogHolder and pass only its value.
                case 7:
                    Holder holder = (Holder) firstArg;
                    Listener listener = (Listener) secondArg;
                    ((ActivityRef) holder.get()).addListener(listener);
                    return;
                case 8:
                    Holder holder2 = (Holder) firstArg;
                    DialogHolder dialogHolder = (DialogHolder) secondArg;
                    ((ActivityRef) holder2.get()).setValue(dialogHolder.value);
                    return;
                case 9:
                    Holder holder3 = (Holder) firstArg;
                    InterruptedState interruptedState = (InterruptedState) secondArg;
                    ((ActivityRef) holder3.get()).setValue(interruptedState);
                    return;
                case 10:
                    MutableBackendExample mutableBackendExample = (MutableBackendExample) firstArg;
                    ((ActivityRef) mutableBackendExample).setValue(secondArg);
                    return;
                case 11:
                    OtherHolder otherHolder = (OtherHolder) firstArg;
                    Listener listener2 = (Listener) secondArg;
                    ((ActivityRef) otherHolder.get()).addListener(listener2);
                    return;
                case 12:
                    OtherHolder otherHolder2 = (OtherHolder) firstArg;
                    DialogHolder dialogHolder2 = (DialogHolder) secondArg;
                    ((ActivityRef) otherHolder2.get()).setValue(dialogHolder2.value);
                    return;
                case 13:
                    OtherHolder otherHolder3 = (OtherHolder) firstArg;
                    InterruptedState interruptedState2 = (InterruptedState) secondArg;
                    ((ActivityRef) otherHolder3.get()).setValue(interruptedState2);
                    return;
                case 14:
                    OtherHolder otherHolder4 = (OtherHolder) firstArg;
                    CredentialState credentialState = (CredentialState) secondArg;
                    ((ActivityRef) otherHolder4.get()).setValue(credentialState);
                    return;
                case 15:
                    MutableBackendExample mutableBackendExample2 = (MutableBackendExample) firstArg;
                    Object data = ((DialogHolder) secondArg).value;
                    ((ActivityRef) mutableBackendExample2).setValue(data);
                    return;
                case 16:
                    MutableBackendExample mutableBackendExample3 = (MutableBackendExample) firstArg;
                    // Only the message is passed on. A null message gives an ErrorResult holding null.
                    Throwable failure = (Exception) secondArg;
                    ErrorResult errorResult = new ErrorResult(failure.getMessage());
                    ((ActivityRef) mutableBackendExample3).setValue(errorResult);
                    return;
                case 17:
                    PriorityPolicy priorityPolicy = (PriorityPolicy) firstArg;
                    Runnable runnable2 = (Runnable) secondArg;
                    // Priority and StrictMode policy are set on the running thread before the work
                    // starts, so they apply to the whole runnable.
                    android.os.Process.setThreadPriority(priorityPolicy.priority);
                    StrictMode.ThreadPolicy threadPolicy = priorityPolicy.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    runnable2.run();
                    return;
                case 18:
                    // Kind 18 completes a future from a Callable. An exception thrown by call()
                    // goes to setException instead of escaping the runnable, so the executor
                    // thread is not ended by it.
                    Callable callable = (Callable) firstArg;
                    FutureCompleter completer = (FutureCompleter) secondArg;
                    try {
                        Object result = callable.call();
                        ResultHolder resultHolder = (ResultHolder) completer.future;
                        // A null result is stored as NULL_VALUE, because null in the holder means "not
                        // completed". compareAndSet from null makes the first completion win. A later
                        // result is dropped and wakes no waiters.
                        if (result == null) {
                            result = FutureHelper.NULL_VALUE;
                        }
                        if (FutureHelper.UPDATER.compareAndSet(resultHolder, null, result)) {
                            FutureHelper.releaseWaiters(resultHolder);
                            return;
                        }
                        return;
                    } catch (Exception callError) {
                        completer.setException(callError);
                        return;
                    }
                // Kinds 20 and 24 run a blocking fetch and complete the TaskSource with either its
                // value or the exception it threw, so nothing propagates out of run.
                case 20:
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) firstArg;
                    TaskSource callback2 = (TaskSource) secondArg;
                    try {
                        callback2.setResult(firebaseMessaging.a());
                        return;
                    } catch (Exception tokenError) {
                        callback2.setException(tokenError);
                        return;
                    }
                case 24:
                    Fetcher fetcher = (Fetcher) firstArg;
                    TaskSource callback3 = (TaskSource) secondArg;
                    try {
                        callback3.setResult(fetcher.fetch());
                        return;
                    } catch (Exception fetchError) {
                        callback3.setException(fetchError);
                        return;
                    }
            }
        }
    }

    /**
     * Parts of unnamed.ProxyHolder (CameraX options, protobuf schema factory probe,
     * SwipeDismissBehavior, Play services binder call, fragment results, ContentInfoCompat,
     * RecyclerView callbacks), under its name so that its constructors read as such; its other
     * members and fields are in ProxyHolder.java.
     */
    static final class ProxyHolder {
       /**
        * Used when the DescriptorMessageInfoFactory class or its getInstance method cannot be
        * reached by reflection.
        */
       public static final en1 fallback = new en1((byte) 1);

       /**
        * Type 3 builds a camera option map with its target class and a unique target name, type 7
        * an empty list with room for 20 entries, and every other type a chain of message-info
        * factories.
        */
       public ProxyHolder(byte type) {
          this.type = type;
          switch (type) {
             case 3:
                ConfigOption nameOption = ConfigProvider.TARGET_NAME;
                KeyComparator keyComparator = OptionMap.KEY_COMPARATOR;
                TreeMap treeMap = new TreeMap(keyComparator);
                OptionMap options = new OptionMapImpl(treeMap);
                this.target = options;
                // An existing target class must be AppHelpers itself; any other class is rejected
                // with a message naming this holder and the class.
                ConfigOption classOption = ConfigProvider.TARGET_CLASS;

                Class targetClass;
                try {
                   // An IllegalArgumentException from the lookup is treated as an absent option.
                   targetClass = (Class) options.getOptionValue(classOption);
                } catch (IllegalArgumentException e) {
                   targetClass = null;
                }

                if (targetClass != null && !targetClass.equals(AppHelpers.class)) {
                   ArgumentChecks.fail("Invalid target class configuration for ", this, ": ", targetClass);
                   throw null;
                }

                OptionMapImpl optionMap = (OptionMapImpl) this.target;
                // The target class is written before the name check, so the map always ends with
                // AppHelpers as its class.
                optionMap.insertOption(classOption, AppHelpers.class);

                Object existingName;
                try {
                   existingName = optionMap.getOptionValue(nameOption);
                } catch (IllegalArgumentException e) {
                   existingName = null;
                }

                // A name is added only when none exists. It is the canonical class name, a dash
                // and a random UUID, so two holders never share a default name.
                if (existingName == null) {
                   optionMap.insertOption(nameOption, AppHelpers.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
             case 7:
                this.target = new ArrayList(20);
                break;
             default:
                io1 factory;
                try {
                   // Reflection looks up the full-descriptor factory by class name. Any failure,
                   // whether the class is absent, the method is missing or the call throws, falls
                   // back to the fallback instance.
                   factory = (io1) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke((Object) null, new Object[0]);
                } catch (Exception e) {
                   factory = fallback;
                }

                // The chain holds en1.b first and then the looked-up or fallback factory, in that
                // order.
                io1[] factories = new io1[]{en1.b, factory};

                MessageInfoChain messageInfoChain = new MessageInfoChain(factories);
                Charset charset = Encodings.UTF_8;
                this.target = messageInfoChain;
          }

       }

       /**
        * When the behaviour accepts the view, slides it a full width sideways, makes it fully
        * transparent and then notifies the callback if one is set. Returns false, leaving the view
        * untouched, when the behaviour refuses it.
        */
       @Override
       public final boolean dismissView(View view) {
          SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
          if (!behavior.r(view)) {
             return false;
          } else {
             WeakHashMap animatorMap = x21.a;
             boolean rtl;
             // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
             if (view.getLayoutDirection() == 1) {
                rtl = true;
             } else {
                rtl = false;
             }

             byte direction = behavior.e;
             // Direction 0 moves toward the end side (right in left-to-right layouts, left in
             // right-to-left ones), direction 1 toward the start side, and any other direction
             // always to the right. Example: direction 0 in an RTL layout 300 px wide offsets the
             // view by -300.
             if ((direction != 0 || !rtl) && (direction != 1 || rtl)) {
                view.offsetLeftAndRight(view.getWidth());
             } else {
                view.offsetLeftAndRight(-view.getWidth());
             }

             view.setAlpha(0.0F);
             CallbackWrapper callback = behavior.b;
             if (callback != null) {
                callback.onDismiss(view);
             }
             return true;
          }
       }

       @Override
       public final void accept(Object client, Object completion) {
          // Sends a one-way Binder call and completes the task with null as soon as the call is
          // sent, not when the service has acted on it. Any throwable, checked ones included, is
          // rethrown unchanged through sneakyThrow.
          try {
             com.google.android.gms.common.internal.a gmsClient = (GmsServiceClient) client;
             TaskSource callback = (TaskSource) completion;
             RemoteBinderProxy proxy = (GmsServiceProxy) gmsClient.q();
             ParcelPayload payload = (ParcelPayload) this.target;
             Parcel data = Parcel.obtain();
             // The parcel layout is the interface token, then 0 for no payload or 1 followed by
             // the payload's own fields.
             data.writeInterfaceToken(proxy.descriptor);
             int flag = ParcelUtils.FLAG;
             if (payload == null) {
                data.writeInt(0);
             } else {
                data.writeInt(1);
                payload.writeToParcel(data, 0);
             }

             try {
                // Transaction code 1 with flag 1 (IBinder.FLAG_ONEWAY) and no reply parcel, so the
                // caller does not wait for the remote side.
                proxy.binder.transact(1, data, (Parcel) null, 1);
             } finally {
                // The parcel is recycled even when transact throws.
                data.recycle();
             }

             callback.setResult((Object) null);
          } catch (Throwable thrown) {
             throw sneakyThrow(thrown);
          }
       }

       @Override
       public final void onActivityResult(Object result) {
          // Results are matched to launches in first-in, first-out order: the oldest launched
          // entry is removed and its who string identifies the fragment that receives the request
          // code.
          ResultData resultData = (ResultData) result;
          FragmentRegistry registry = (FragmentRegistry) this.target;
          LaunchedFragment launched = (LaunchedFragment) registry.launchedFragments.pollFirst();
          if (launched == null) {
             Log.w("FragmentManager", "No Activities were started for result for " + this);
             return;
          }
          String who = launched.who;
          int requestCode = launched.requestCode;
          // A fragment that can no longer be found only gets a warning, and its launch entry has
          // already been consumed.
          FragmentNode fragment = registry.fragmentStore.findByWho(who);
          if (fragment == null) {
             Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
             return;
          }
          fragment.onActivityResult(requestCode, resultData.resultCode, resultData.data);
       }

       @Override
       public final ContentHolder build() {
          return new ContentHolder(new sj1(((ContentInfo.Builder) this.target).build()));
       }

       /**
        * Returns the layout's height minus its bottom padding, the end coordinate of the padded
        * area.
        */
       @Override
       public final int getAvailableCount() {
          Logger2 layout = (Logger2) this.target;
          return layout.height - layout.getPaddingBottom();
       }

       /**
        * Returns the top padding, the start coordinate of the padded area.
        */
       @Override
       public final int getChildCount() {
          return ((Logger2) this.target).getPaddingTop();
       }

       /**
        * Bottom edge extended by the item decoration's bottom inset and the bottom margin.
        * Example: bottom 200, inset 4 and margin 8 give 212.
        */
       @Override
       public final int getDecoratedBottom(View view) {
          ViewGroup.MarginLayoutParams layoutParams = (DecoratedLayoutParams) view.getLayoutParams();
          return view.getBottom() + ((DecoratedLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParams.bottomMargin;
       }

       /**
        * Top edge moved up by the decoration's top inset and the top margin. Example: top 100,
        * inset 4 and margin 8 give 88.
        */
       @Override
       public final int getDecoratedTop(View view) {
          ViewGroup.MarginLayoutParams layoutParams = (DecoratedLayoutParams) view.getLayoutParams();
          return view.getTop() - ((DecoratedLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParams.topMargin;
       }

       @Override
       public final View getChildAt(int index) {
          return ((Logger2) this.target).getChildAt(index);
       }

       @Override
       public final void setFlags(int flags) {
          ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, flags);
       }

       @Override
       public final void setUri(Uri uri) {
          ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
       }

       /**
        * Copies the collected strings into a new String array wrapped in StringArray.
        */
       public final StringArray toArray2() {
          return new StringArray((String[]) ((ArrayList) this.target).toArray(new String[0]));
       }

       @Override
       public final void setExtras(Bundle extras) {
          ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, extras);
       }

       /**
        * The holder is marked non-recyclable first, so it is not reused while an animation may
        * still hold it.
        */
       public final void animatePersistence(ItemHolder holder, ViewBoundsSnapshot preInfo, ViewBoundsSnapshot postInfo) {
          RecyclerView recyclerView = (RecyclerView) this.target;
          holder.setRecyclable(false);
          ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.J;
          boolean scheduled;
          check: {
             if (preInfo != null) {
                int oldLeft = preInfo.left;
                int newLeft = postInfo.left;
                // A position change in either x or y animates a move from the old corner to the
                // new one, and animateMove's result decides whether a run is requested.
                if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                   scheduled = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
                   break check;
                }
             }

             // With no earlier bounds or an unchanged position, the item starts at alpha 0 and is
             // queued as a pending addition, which always counts as scheduled.
             animator.resetAnimation(holder);
             holder.itemView.setAlpha(0.0F);
             animator.pendingAdditions.add(holder);
             scheduled = true;
          }
          // R() on the RecyclerView runs only when some animation was queued.
          if (scheduled) {
             recyclerView.R();
          }

       }

       /**
        * Handles a holder whose item is leaving: d.j and f run on it first, then it is marked
        * non-recyclable. If it is not removed and its position changed it animates to the new
        * position, otherwise it is queued as a pending removal.
        */
       public final void animateMove(ItemHolder holder, ViewBoundsSnapshot preInfo, ViewBoundsSnapshot postInfo) {
          RecyclerView recyclerView = (RecyclerView) this.target;
          recyclerView.d.j(holder);
          recyclerView.f(holder);
          holder.setRecyclable(false);
          ItemAnimatorImpl animator = (ItemAnimatorImpl) recyclerView.J;
          int oldLeft = preInfo.left;
          int oldTop = preInfo.top;
          View itemView = holder.itemView;
          int newLeft;
          // A null postInfo means the view's current left and top are used as the target position.
          if (postInfo == null) {
             newLeft = itemView.getLeft();
          } else {
             newLeft = postInfo.left;
          }

          int newTop;
          if (postInfo == null) {
             newTop = itemView.getTop();
          } else {
             newTop = postInfo.top;
          }

          boolean scheduled;
          // The view is laid out at the new position with its width and height kept before the
          // move animation runs from the old position to the new one.
          if (!holder.isRemoved() && (oldLeft != newLeft || oldTop != newTop)) {
             itemView.layout(newLeft, newTop, itemView.getWidth() + newLeft, itemView.getHeight() + newTop);
             scheduled = animator.animateMove(holder, oldLeft, oldTop, newLeft, newTop);
          } else {
             animator.resetAnimation(holder);
             animator.pendingRemovals.add(holder);
             scheduled = true;
          }

          if (scheduled) {
             recyclerView.R();
          }

       }

       public ProxyHolder(Set tags) {
          this.type = 0;
          this.target = new HashMap();
          for (Tag tag : (Set<Tag>) tags) {
             HashMap map = (HashMap) this.target;
             map.put(Utils.class, tag.value);
          }

       }

       public ProxyHolder(TextView view) {
          this.type = 5;
          this.target = new TextState(view);
       }

       /**
        * Type 4 wraps a platform ContentInfo builder for the clip and its source; the setters
        * below write through to it.
        */
       public ProxyHolder(ClipData clip, int source) {
          this.type = 4;
          this.target = ContentInfoHelper.createBuilder(clip, source);
       }

       // Rethrows any throwable without declaring checked exceptions.
       private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
       }
    }

    /**
     * Parts of unnamed.RgbEffects (ML Kit native pipeline stand-in, Firebase component factories,
     * datatransport executor provider), under its name so that its constructors read as such; its
     * other members and fields are in RgbEffects.java.
     */
    static final class RgbEffects {
        @Override
        public final void reset() {
        }

        @Override
        public final String onValueComputed(Object obj) {
            // Maps a ParcelableRegion to its name.
            return ((ParcelableRegion) obj).name;
        }

        @Override
        public final Object transform(ComponentContainer componentContainer) {
            // Kind 2 supplies the executor registered under ExecutorMarker; every other kind takes
            // the default branch.
            switch (this.kind) {
                case 2:
                    Object obj = componentContainer.get(new ClassKey(ExecutorMarker.class, Executor.class));
                    // A missing executor fails here with NullPointerException.
                    obj.getClass();
                    return new ExecutorHolder((Executor) obj);
                default:
                    // The looked-up component is discarded.
                    componentContainer.getComponent(ReferenceCleaner.class);
                    return new TypeConstants((byte) 0);
            }
        }

        @Override
        public final void close(long j, long j2, long j3, long j4) {
        }

        @Override
        public final Object get() {
            // Each call creates a new single-thread executor.
            return new CloseableExecutor(Executors.newSingleThreadExecutor());
        }

        /**
         * The initialize methods do no work and always report 1, whatever their arguments.
         */
        @Override
        public final long initialize(byte[] bArr, long j, long j2, long j3, long j4) {
            return 1L;
        }

        @Override
        public final long initializeFrameBufferReleaseCallback(long j) {
            return 1L;
        }

        @Override
        public final long initializeFrameManager() {
            return 1L;
        }

        @Override
        public final long initializeResultsCallback() {
            return 1L;
        }

        @Override
        public final byte[] process(long j, long j2, long j3, byte[] bArr, int i, int i2, int i3, int i4) {
            // The input is ignored and the result is always an empty one.
            return ResultFactory.empty().toBytes();
        }

        @Override
        public final byte[] processBitmap(long j, long j2, Bitmap bitmap, int i, int i2, int i3, int i4) {
            return ResultFactory.empty().toBytes();
        }

        @Override
        public final byte[] processYuvFrame(long j, long j2, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i, int i2, int i3, int i4, int i5, int i6) {
            return ResultFactory.empty().toBytes();
        }

        @Override
        public final void start(long j) {
        }

        @Override
        public final boolean stop(long j) {
            return true;
        }

        @Override
        public final void waitUntilIdle(long j) {
        }
    }

    /**
     * Parts of unnamed.SortComparator (View elevation order and RecyclerView prefetch order), under
     * its name so that its constructors read as such; its other members and fields are in
     * SortComparator.java.
     */
    static final class SortComparator {
        /**
         * kind picks the ordering: 3 compares views by q21.g, 4 compares ay items, and 10 compares
         * zu0 items by their b field.
         */
        public final int compare(Object obj, Object obj2) {
            switch( kind ) {
             case 3:
                View view = (View) obj;
                View view2 = (View) obj2;
                WeakHashMap weakHashMap = x21.a;
                // Larger q21.g values sort first.
                float g = q21.g( view );
                float g2 = q21.g( view2 );
                if( g > g2 ) {
                   return -1;
                }
                return g < g2 ? 1 : 0;
             case 4:
                ay item = (ay) obj;
                ay item2 = (ay) obj2;
                RecyclerView recyclerView = item.d;
                // Items with a null d sort last. Among the rest, a true a comes first, then larger b,
                // then smaller c.
                if( ( recyclerView == null ) != ( item2.d == null ) ) {
                   return recyclerView == null ? 1 : -1;
                }
                boolean z2 = item.a;
                if( z2 != item2.a ) {
                   return z2 ? -1 : 1;
                }
                // Subtracting in reverse puts larger b first. Example: b 10 against 4 gives 4 - 10
                // = -6, so the item with 10 sorts earlier.
                int i3 = item2.b - item.b;
                if( i3 != 0 ) {
                   return i3;
                }
                // c is compared the other way round, so smaller c sorts first: 3 against 7 gives
                // -4.
                int i4 = item.c - item2.c;
                if( i4 != 0 ) {
                   return i4;
                }
                return 0;
             case 10:
                // Kind 10 orders by b, smallest first.
                return ( (zu0) obj ).b - ( (zu0) obj2 ).b;
            }
        }
    }

    /**
     * Parts of unnamed.StartupTask (appcompat per-app locale sync), under its name so that its
     * constructors read as such; its other members and fields are in StartupTask.java.
     */
    static final class StartupTask {
        /**
         * Kind 0 copies the app's stored locale tags into the platform locale service, then marks
         * the holder component enabled so the copy is not repeated. Every other task id does
         * nothing.
         */
        public final void run() {
            byte taskId = this.taskId;
            Context context = this.context;
            switch (taskId) {
                case 0:
                    // The platform locale service exists only from API 33. The enabled state of the
                    // holder component marks that the sync has already run, so later runs skip this
                    // block.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                        if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                            LocaleListCompat locales;
                            if (BuildChecks.isAtLeastT()) {
                                // Locale manager of the first live delegate that still has a context
                                Object localeManager = null;
                                DelegateSetIterator iterator = new DelegateSetIterator(AppLocaleManager.activeDelegates);
                                while (iterator.hasNext()) {
                                    AppLocaleManager delegate = (AppLocaleManager) ((WeakReference) iterator.next()).get();
                                    if (delegate == null) {
                                        continue;
                                    }
                                    Context delegateContext = ((AppLocaleManagerImpl) delegate).context;
                                    if (delegateContext == null) {
                                        continue;
                                    }
                                    localeManager = delegateContext.getSystemService("locale");
                                    break;
                                }
                                if (localeManager != null) {
                                    LocaleList localeList = LocaleHelper.getApplicationLocales(localeManager);
                                    locales = new LocaleListCompat(new PlatformLocaleList(localeList));
                                } else {
                                    locales = LocaleListCompat.EMPTY;
                                }
                            } else {
                                // When isAtLeastT is false, the locales recorded in
                                // AppLocaleManager are used, with EMPTY when none were recorded.
                                locales = AppLocaleManager.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleListCompat.EMPTY;
                                }
                            }
                            // Stored tags are copied into the platform only when the app has no
                            // locales there, so an existing platform choice is never overwritten.
                            if (locales.wrapper.localeList.isEmpty()) {
                                // The stored tags are read as one string and turned into a
                                // LocaleList by forLanguageTags before being written to the
                                // platform service. A missing locale service skips the write, but
                                // the component is still enabled below.
                                String localeTags = AbstractHashFunction.readLocaleTags(context);
                                Object systemService = context.getSystemService("locale");
                                if (systemService != null) {
                                    LocaleHelper.setApplicationLocales(systemService, LocaleListConverter.forLanguageTags(localeTags));
                                }
                            }
                            // State 1 is COMPONENT_ENABLED_STATE_ENABLED. Flag 1 is DONT_KILL_APP,
                            // which keeps the process alive while the marker is set.
                            context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                        }
                    }
                    // This is set on every run, including below API 33 and when the sync was skipped.
                    AppLocaleManager.frameworkSyncChecked = true;
                    break;
            }
        }
    }

    /**
     * Parts of unnamed.TaskDispatchRunnable (SwipeRefresh, menu, dialog, credentials, DrawerLayout,
     * EmojiCompat, lifecycle, SideSheet and FirebaseMessaging runnables), under its name so that
     * its constructors read as such; its other members and fields are in TaskDispatchRunnable.java.
     */
    static final class TaskDispatchRunnable {
        // Stores the pending topic operations as a comma-separated list.
        private final void persistTopicQueue() {
            ActivityRef activityRef = (ActivityRef) this.target;
            synchronized ((ArrayDeque) activityRef.queue) {
                SharedPreferences.Editor editor = ((SharedPreferences) activityRef.prefs).edit();
                StringBuilder sb = new StringBuilder();
                // Every operation is followed by a comma, so operations "a" and "b" are stored as
                // "a,b,". commit writes synchronously while the queue lock is still held, so the
                // saved string matches the queue at that moment.
                Iterator it = ((ArrayDeque) activityRef.queue).iterator();
                while (it.hasNext()) {
                    sb.append((String) it.next());
                    sb.append(",");
                }
                editor.putString("topic_operation_queue", sb.toString()).commit();
            }
        }

        /**
         * kind selects one action and target is cast to whatever that action needs.
         */
        public final void run() {
            switch (this.kind) {
                case 4:
                    ((RefreshHost) this.target).setRefreshing(true);
                    return;
                case 5:
                    ((MenuHost) this.target).invalidateOptionsMenu();
                    return;
                case 6:
                    LifecycleDialog.invokeSuperOnBackPressed((LifecycleDialog) this.target);
                    return;
                // Kinds 7 and 8 fail the picker's launcher with an InterruptedException2 carrying
                // the same launch hint.
                case 7:
                    Launcher launcher = ((ImagePickerHost) this.target).getLauncher();
                    InterruptedException2 interruptedException2 = new InterruptedException2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 2);
                    ActivityRef activityRef = (ActivityRef) launcher;
                    activityRef.fail(interruptedException2);
                    return;
                case 8:
                    Launcher launcher2 = ((DocumentPickerHost) this.target).getLauncher();
                    InterruptedException2 interruptedException22 = new InterruptedException2("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", (byte) 2);
                    ActivityRef activityRef2 = (ActivityRef) launcher2;
                    activityRef2.fail(interruptedException22);
                    return;
                case 10:
                    // Kind 10 peeks a drawer: gravity 3 (Gravity.LEFT) picks the left drawer and
                    // anything else the drawer for 5 (Gravity.RIGHT).
                    DrawerCloseTask drawerCloseTask = (DrawerCloseTask) this.target;
                    DrawerLayout drawerLayout = drawerCloseTask.drawer;
                    int i2 = drawerCloseTask.dragHelper.edgeSize;
                    byte b = drawerCloseTask.gravity;
                    boolean z = b == 3;
                    View findDrawer = drawerLayout.d(z ? 3 : 5);
                    // The target is the position that leaves edgeSize pixels showing. Example: a
                    // left drawer 300 px wide with edgeSize 20 stops at x = -280; a right drawer
                    // stops at x = layout width - 20.
                    int i3 = z ? i2 + (findDrawer != null ? -findDrawer.getWidth() : 0) : (drawerLayout.getWidth() - i2) - 0;
                    // Nothing happens unless the drawer exists, is less visible than the target
                    // position, and is unlocked (lock mode 0).
                    if (findDrawer == null || !(((z && findDrawer.getLeft() < i3) || (!z && findDrawer.getLeft() > i3)) && drawerLayout.getDrawerLockMode(findDrawer) == 0)) {
                        return;
                    }
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) findDrawer.getLayoutParams();
                    drawerCloseTask.dragHelper.smoothSlideTo(findDrawer, i3, findDrawer.getTop());
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    // The drawer on the opposite side is closed so that only one drawer peeks.
                    View findDrawer2 = drawerLayout.d(b != 3 ? 3 : 5);
                    if (findDrawer2 != null) {
                        drawerLayout.closeDrawer(findDrawer2);
                    }
                    if (drawerLayout.u) {
                        return;
                    }
                    // A single ACTION_CANCEL event (action 3) at the current time is sent to every
                    // child so their touches stop, and u records that this was done so later runs
                    // skip it while u stays true.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    int childCount = drawerLayout.getChildCount();
                    for (int i5 = 0; i5 < childCount; i5++) {
                        drawerLayout.getChildAt(i5).dispatchTouchEvent(obtain);
                    }
                    obtain.recycle();
                    drawerLayout.u = true;
                    return;
                // Kind 11 copies whether the popup is currently showing into the view state and
                // keeps it in lastShowing.
                case 11:
                    ViewState viewState = (ViewState) this.target;
                    boolean isPopupShowing = viewState.popup.isPopupShowing();
                    viewState.setShowing(isPopupShowing);
                    viewState.lastShowing = isPopupShowing;
                    return;
                // Kind 12 loads the emoji font. It returns early if the callback has already been
                // cleared, fetches the font, builds a Typeface and maps the font file into memory,
                // then builds the metadata repository and reports it. Any throwable on the way is
                // reported to the callback as a failure instead.
                case 12:
                    EmojiCompatState emojiCompatState = (EmojiCompatState) this.target;
                    synchronized (emojiCompatState.lock) {
                        if (emojiCompatState.callback == null) {
                            return;
                        }
                    }
                    try {
                        // fetchFonts runs without the lock held, so the callback can be cleared
                        // while the fetch is in progress.
                        FontInfo fetchFonts = emojiCompatState.fetchFonts();
                        int i6 = fetchFonts.resultCode;
                        if (i6 == 2) {
                            synchronized (emojiCompatState.lock) {
                            }
                        }
                        // Any nonzero result code ends the load with a RuntimeException naming
                        // that code.
                        if (i6 != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + i6 + ")");
                        }
                        AppTaskHelper nativeLoader;
                        try {
                            // The trace sections nest: the inner finally ends the MetadataRepo
                            // section and the outer one ends the buildTypeface section, both even
                            // when an exception is thrown.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Typeface buildTypeface = TypefaceBuilder.buildTypeface(emojiCompatState.context, new FontInfo[]{fetchFonts}, 0);
                            MappedByteBuffer openFile = ApiClient.openFile(emojiCompatState.context, fetchFonts.uri);
                            if (openFile == null || buildTypeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                nativeLoader = new AppTaskHelper(buildTypeface, s51.p(openFile));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The callback is read again under the lock, so one cleared during the
                        // load is not called.
                        synchronized (emojiCompatState.lock) {
                            AppHelpers appHelpers = emojiCompatState.callback;
                            if (appHelpers != null) {
                                appHelpers.onResult(nativeLoader);
                            }
                        }
                        // persistState runs after both success and failure.
                        emojiCompatState.persistState();
                    } catch (Throwable th) {
                        synchronized (emojiCompatState.lock) {
                            AppHelpers appHelpers = emojiCompatState.callback;
                            if (appHelpers != null) {
                                appHelpers.onFailure(th);
                            }
                        }
                        emojiCompatState.persistState();
                    }
                    return;
                case 17:
                    ((androidx.activity.b) this.target).b();
                    return;
                case 20:
                    // Kind 20 runs the pause and stop checks together. When startCount is 0,
                    // ON_PAUSE is dispatched and paused set.
                    LifecycleTask lifecycleTask = (LifecycleTask) this.target;
                    androidx.lifecycle.a registry = lifecycleTask.registry;
                    LifecycleEvent lifecycleEvent = LifecycleEvent.ON_PAUSE;
                    if (lifecycleTask.startCount == 0) {
                        lifecycleTask.paused = true;
                        registry.d(lifecycleEvent);
                    }
                    // ON_STOP follows only when resumeCount is 0 and paused is already set,
                    // whether by this run or an earlier one, so a stop never comes without a pause
                    // first.
                    if (lifecycleTask.resumeCount == 0 && lifecycleTask.paused) {
                        registry.d(LifecycleEvent.ON_STOP);
                        lifecycleTask.stopped = true;
                        return;
                    }
                    return;
                case 21:
                    ((ListenerHost) this.target).flush();
                    return;
                case 23:
                    persistTopicQueue();
                    return;
                case 24:
                    // Kind 24 clears the pending flag first, so a new settle request can be posted
                    // while this one runs.
                    SideSheetTask sideSheetTask = (SideSheetTask) this.target;
                    sideSheetTask.pending = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetTask.behavior;
                    SheetDragHelper sheetDragHelper = sideSheetBehavior.i;
                    // While the drag helper is still active, settling continues toward the
                    // requested state. Otherwise, and only when the sheet is in state 2, the
                    // requested state is committed. Any other state leaves the sheet alone.
                    if (sheetDragHelper != null && sheetDragHelper.isActive()) {
                        sideSheetTask.settle(sideSheetTask.state);
                        return;
                    } else if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(sideSheetTask.state);
                        return;
                    } else {
                        return;
                    }
                case 26:
                    // Kind 26 runs when the service took too long: it logs the intent's action and
                    // completes the task with null, so whatever waits on it continues.
                    ServiceTask serviceTask = (ServiceTask) this.target;
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceTask.intent.getAction() + " finishing.");
                    serviceTask.taskSource.trySetResult(null);
                    return;
                default:
                    // Any other kind queues a CallbackDispatcher2 of kind 28 on the executor held
                    // in the helper's queue field.
                    AppTaskHelper appTaskHelper = (AppTaskHelper) this.target;
                    ((TaskExecutor) appTaskHelper.queue).execute(new CallbackDispatcher2(appTaskHelper, (byte) 28));
                    return;
            }
        }
    }

    /**
     * Parts of unnamed.TaskDispatcher (OkHttp Dispatcher, appcompat action-mode wrapper,
     * datatransport provider), under its name so that its constructors read as such; its other
     * members and fields are in TaskDispatcher.java.
     */
    static final class TaskDispatcher {
        /**
         * Removal and the in-flight check happen under this object's lock. Promotion runs
         * afterwards, outside that lock, so the freed slot can be given to a waiting call. A call
         * that is not in the deque raises an AssertionError.
         */
        public void removeInFlight(ArrayDeque arrayDeque, Object obj) {
            synchronized (this) {
                if (!arrayDeque.remove(obj)) {
                    throw new AssertionError("Call wasn't in-flight!");
                }
            }
            promoteAndExecute();
        }

        /**
         * The per-host counter is decremented before the call leaves the running deque, so the
         * promotion pass that follows already sees the freed host slot.
         */
        public void finished(AsyncCall asyncCall) {
            asyncCall.callsPerHost.decrementAndGet();
            removeInFlight((ArrayDeque) this.store, asyncCall);
        }

        /**
         * Looks up the wrapper for an action mode by identity. An unseen ActionModeRef gets a new
         * wrapper that is appended to the list and returned on later calls, so each action mode
         * keeps one wrapper.
         */
        public ActionModeWrapper getOrCreateWrapper(ActionModeRef actionModeRef) {
            ArrayList arrayList = (ArrayList) this.store;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ActionModeWrapper actionModeWrapper = (ActionModeWrapper) arrayList.get(i);
                if (actionModeWrapper != null && actionModeWrapper.ref == actionModeRef) {
                    return actionModeWrapper;
                }
            }
            ActionModeWrapper actionModeWrapper2 = new ActionModeWrapper((Context) this.context, actionModeRef);
            arrayList.add(actionModeWrapper2);
            return actionModeWrapper2;
        }

        public boolean handleActionItem(ActionModeRef actionModeRef, MenuItem menuItem) {
            return ((ActionMode.Callback) this.callback).onActionItemClicked(getOrCreateWrapper(actionModeRef), new MenuItemConverter((Context) this.context, (MenuItemWrapper) menuItem));
        }

        /**
         * Menus are wrapped once per MenuBuilder and cached in menuMap, so repeated callbacks see
         * the same Menu object.
         */
        public boolean handleCreateActionMode(ActionModeRef actionModeRef, MenuBuilder menuBuilder) {
            ActionMode.Callback callback = (ActionMode.Callback) this.callback;
            ActionModeWrapper orCreateWrapper = getOrCreateWrapper(actionModeRef);
            MenuMap menuMap = (MenuMap) this.menus;
            Menu menu = (Menu) menuMap.get(menuBuilder);
            if (menu == null) {
                menu = new MenuWrapper((Context) this.context, menuBuilder);
                menuMap.put(menuBuilder, menu);
            }
            return callback.onCreateActionMode(orCreateWrapper, menu);
        }

        /**
         * Provider form: each call builds a new kind-8 AppTaskHelper from values freshly pulled
         * from four providers.
         */
        @Override // unnamed.ThreadFactoryProvider
        public Object get() {
            Executor executor = (Executor) ((ThreadFactoryProvider) this.callback).get();
            SchedulerProvider schedulerProvider = (SchedulerProvider) ((ThreadFactoryProvider) this.context).get();
            AsyncTaskFactory asyncTaskFactory = (AsyncTaskFactory) ((AsyncTaskFactory) this.store).get();
            return new AppTaskHelper(executor, schedulerProvider, asyncTaskFactory, (SchedulerProvider) ((ThreadFactoryProvider) this.menus).get(), (byte) 8);
        }

        /**
         * Two phases: under the lock, waiting calls move to the running deque and into a local
         * list; after the lock is released, each one is handed to the executor. execute and the
         * failure handling therefore never run while the dispatcher lock is held.
         */
        public void promoteAndExecute() {
            ThreadPoolExecutor threadPoolExecutor;
            byte[] bArr = IpAddressChecker.EMPTY_BYTES;
            ArrayList arrayList = new ArrayList();
            synchronized (this) {
                // Promote waiting calls while under the total (64) and per-host (5) limits
                Iterator iterator = ((ArrayDeque) this.context).iterator();
                while (iterator.hasNext()) {
                    AsyncCall asyncCall = (AsyncCall) iterator.next();
                    // Reaching the total limit ends the scan, while a host at its limit only skips
                    // that one call, which stays queued in order. Example: with 64 calls running
                    // nothing moves; with 10 running, a call whose host already has 5 waits while
                    // later calls for other hosts start.
                    if (((ArrayDeque) this.store).size() >= 64) {
                        break;
                    } else if (asyncCall.callsPerHost.get() < 5) {
                        iterator.remove();
                        asyncCall.callsPerHost.incrementAndGet();
                        arrayList.add(asyncCall);
                        ((ArrayDeque) this.store).add(asyncCall);
                    }
                }
                synchronized (this) {
                    ((ArrayDeque) this.store).size();
                    ((ArrayDeque) this.menus).size();
                }
            }
            // Promoted calls are submitted in the order they were promoted.
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                AsyncCall asyncCall2 = (AsyncCall) arrayList.get(i);
                // The executor is created lazily on first use under the lock: no core threads, no
                // upper bound, 60-second idle timeout and a SynchronousQueue, so every submission
                // is handed straight to an idle or new thread instead of waiting in a queue.
                synchronized (this) {
                    threadPoolExecutor = (ThreadPoolExecutor) this.callback;
                    if (threadPoolExecutor == null) {
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        SynchronousQueue synchronousQueue = new SynchronousQueue();
                        String str = IpAddressChecker.NAME + " Dispatcher";
                        NamedThreadFactory threadFactory = new NamedThreadFactory(str, false);
                        threadPoolExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, threadFactory);
                        this.callback = threadPoolExecutor;
                    }
                }
                // The call is read before submission so the failure path below can reach it.
                Call call = asyncCall2.call;
                byte[] bArr2 = IpAddressChecker.EMPTY_BYTES;
                try {
                    try {
                        threadPoolExecutor.execute(asyncCall2);
                        continue;
                    } catch (RejectedExecutionException e) {
                        // A rejected submission fails the call with an InterruptedIOException
                        // whose cause is the rejection, and also fails the client's socket with
                        // the same exception.
                        InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                        interruptedIOException.initCause(e);
                        call.fail(interruptedIOException);
                        ((RealWebSocket) asyncCall2.client.socket).failWebSocket(interruptedIOException);
                    }
                } catch (Throwable th) {
                    // Even if the failure handling throws, the call is marked finished before the
                    // throwable propagates, so its slots are released.
                    call.client.dispatcher.finished(asyncCall2);
                    throw th;
                }
                // Reached only on the rejection path, because a successful submission continues
                // the loop. finished releases the slots and runs another promotion pass.
                call.client.dispatcher.finished(asyncCall2);
            }
        }
    }

    /**
     * Parts of unnamed.TintedViewHelper (appcompat background-tint helper and OkHttp route-selector
     * state), under its name so that its constructors read as such; its other members and fields
     * are in TintedViewHelper.java.
     */
    static final class TintedViewHelper {
        /**
         * Proxy-list constructor: internalTint receives the proxy List for the target URI and
         * pending an empty ArrayList, and resId is reset to 0.
         */
        public TintedViewHelper(b2 view, qz tintManager, qn0 textLoader) {
            this.view = view;
            this.tintManager = tintManager;
            // Both tint fields start as EmptyLists.c. internalTint is replaced by the proxy list
            // below.
            backgroundTint = internalTint = EmptyLists.EMPTY;
            pending = new ArrayList();

            URI targetUri = view.h.g();
            String host = targetUri.getHost();

            // Hedef için vekil sunucu yoksa doğrudan bağlantı kullanılır
            List proxiesList;
            // A target URI without a host gets a single NO_PROXY entry, and the selector is never
            // asked.
            if (host == null) {
                proxiesList = ListFactory.listOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                List<Proxy> selected = view.g.select(targetUri);
                // A null or empty selector result also falls back to NO_PROXY, so the list never ends
                // up empty.
                proxiesList = selected != null && !selected.isEmpty()
                        ? CollectionUtils.toList(selected)
                        : ListFactory.listOf(new Proxy[]{Proxy.NO_PROXY});
            }

            this.internalTint = proxiesList;

            // resId is compared with the proxy list size in d(), which stays true while resId is below
            // the size or pending is non-empty.
            this.resId = 0;
        }

        public TintedViewHelper(View view) {
            // -1 means no tint resource id is set. f() restores this state.
            this.resId = -1;
            this.view = view;
            this.tintManager = q4.a();
        }

        /**
         * Tints the background only when there is one. If internalTint is set, a tint read from the
         * view through q21 takes priority. Otherwise backgroundTint wins over internalTint. The lb
         * scratch object in pending is reused across calls.
         */
        public void a() {
            View view = (View) this.view;
            Drawable background = view.getBackground();
            if (background != null) {
                if ((lb) this.internalTint != null) {
                    lb cached = (lb) this.pending;
                    lb info = cached;
                    if (cached == null) {
                        info = new lb(0);
                        this.pending = info;
                    }
                    // The scratch object is reset on every call so values from an earlier call never
                    // carry over.
                    info.c = null; // colorStateList
                    info.b = false;
                    info.d = null; //  tintMode
                    info.a = false;
                    WeakHashMap weakHashMap = x21.a;
                    ColorStateList b = q21.c(view);
                    if (b != null) {
                        info.b = true; // has Tint
                        info.c = b;
                    }
                    PorterDuff.Mode d = q21.d(view);
                    if (d != null) {
                        info.a = true;   // has tintMode
                        info.d = d;
                    }
                    // A tint list or a tint mode read from the view is enough. Either one is
                    // applied with the drawable state through pq0.h, and the stored tints are then
                    // skipped.
                    if (info.b || info.a) {
                        int[] stateSet = view.getDrawableState();
                        PorterDuff.Mode mode = q4.b;
                        pq0.h(background, info, stateSet);
                        return;
                    }
                }

                // Without a view-level tint, the background tint wins over the internal tint. With
                // neither, the background stays untinted.
                lb backgroundInfo = (lb) this.backgroundTint;
                if (backgroundInfo != null) {
                    int[] stateSet = view.getDrawableState();
                    PorterDuff.Mode mode = q4.b;
                    pq0.h(background, backgroundInfo, stateSet);
                    return;
                }

                lb internalInfo = (lb) this.internalTint;
                if (internalInfo != null) {
                    int[] stateSet = view.getDrawableState();
                    PorterDuff.Mode mode = q4.b;
                    pq0.h(background, internalInfo, stateSet);
                }
            }

        }

        /**
         * Returns the background tint list, or null when none was ever set.
         */
        public ColorStateList b() {
            ColorStateList colorStateList;
            lb info = (lb) this.backgroundTint;
            if (info != null) {
                colorStateList = (ColorStateList) info.c;
            } else {
                colorStateList = null;
            }
            return colorStateList;
        }

        /**
         * Returns the background tint mode, or null when none was ever set.
         */
        public PorterDuff.Mode c() {
            PorterDuff.Mode mode = null;
            lb info = (lb) this.backgroundTint;
            if (info != null) {
                mode = (PorterDuff.Mode) info.d;
            }
            return mode;
        }

        /**
         * Only valid after the proxy-list constructor. It needs internalTint to be a List and pending
         * an ArrayList.
         */
        public boolean d() {
            return this.resId < ((List)
                    this.internalTint)
                    .size() || (!((ArrayList) this.pending).isEmpty());
        }

        /**
         * Reads attribute 0 as a tint resource id and resolves it, then passes attributes 1 and 2 to
         * q21. mj.n() sits in finally so it runs even when a lookup throws.
         */
        public void e(AttributeSet set, int i) {
            View view = (View) this.view;

            int[] style = fn0.z;
            Context context = view.getContext();
            AsyncTaskFactory mj = AsyncTaskFactory.g(context, set, style, i);

            TypedArray array = (TypedArray) mj.e;
            WeakHashMap weakHashMap = x21.a;
            u21.b((View) this.view, ((View) this.view).getContext(), fn0.z, set, ((TypedArray) mj.e), i, 0);
            try {
                if (array.hasValue(0)) {
                    // A value that is not a resource reference yields the default -1, the same
                    // state as having no tint resource.
                    this.resId = array.getResourceId(0, -1);
                    q4 value = (q4) this.tintManager;
                    Context context2 = view.getContext();
                    int i2 = this.resId;
                    ColorStateList colorStateList;
                    // Lookups are synchronized on the manager itself, the same as in g().
                    synchronized (value) {
                        colorStateList = value.a.f(context2, i2);
                    }
                    if (colorStateList != null) {
                        h(colorStateList);
                    }
                }
                // Attribute 1 is read as a colour state list and attribute 2 as an int, with -1
                // when missing, and both are handed to q21 for the view.
                if (array.hasValue(1)) {
                    q21.i(view, mj.c(1));
                }
                if (array.hasValue(2)) {
                    q21.j(view, fp.b(array.getInt(2, -1), null));
                }
            } finally {
                mj.n();
            }
        }

        /**
         * Clears the tint resource id and the internal tint, so only a background tint can still
         * apply.
         */
        public void f() {
            this.resId = -1;
            h((ColorStateList) null);
            a();
        }

        public void g(int resId) {
            this.resId = resId;
            q4 manager = (q4) this.tintManager;
            Context context = null;
            ColorStateList colorStateList = null;
            // With no manager the list stays null, so h() clears the internal tint.
            if (manager != null) {
                context = ((View) this.view).getContext();
                synchronized (manager) {
                    colorStateList = manager.a.f(context, resId);
                }
            }
            h(colorStateList);
            a();
        }

        /**
         * A null list drops internalTint entirely, and a() then only uses backgroundTint. When called
         * from f() or g(), a() runs twice.
         */
        public void h(ColorStateList colorStateList) {
            if (colorStateList != null) {
                lb info = (lb) this.internalTint;
                if (info == null) {
                    info = new lb(0);
                    this.internalTint = info;
                }
                info.c = colorStateList;
                info.b = true;
            } else {
                this.internalTint = null;
            }
            a();
        }

        /**
         * The list and the mode setters share one lazily created background lb.
         */
        public void i(ColorStateList colorStateList) {
            lb info = (lb) this.backgroundTint;
            if (info == null) {
                info = new lb(0);
                this.backgroundTint = info;
            }
            info.c = colorStateList;
            info.b = true;
            a();
        }

        /**
         * Only the mode changes. A tint list set earlier through i() stays in place.
         */
        public void j(PorterDuff.Mode mode) {
            lb info = (lb) this.backgroundTint;
            if (info == null) {
                info = new lb(0);
                this.backgroundTint = info;
            }
            info.d = mode;
            info.a = true;
            a();
        }
    }

    /**
     * Parts of unnamed.Utils (ML Kit geometry, protobuf text printer, SparseArray, material
     * shape/colour, OkHttp cookie dates, profileinstaller I/O), under its name so that its
     * constructors read as such; its other members and fields are in Utils.java.
     */
    static final class Utils {
        /**
         * Prefers the primary box, then the secondary box, and falls back to the message's own
         * rotated rectangle when neither is present.
         */
        public static Header resolveRotated(RouteStatusMessage routeStatusMessage) {
            return routeStatusMessage.hasPrimaryBox() ? routeStatusMessage.getPrimaryBox().getRotatedRect() : routeStatusMessage.hasSecondaryBox() ? routeStatusMessage.getSecondaryBox().getRotatedRect() : routeStatusMessage.getRotatedRect();
        }

        /**
         * Builds the four corners of a rotated rectangle, in order, starting from its top-left.
         */
        public static List<Point> toCornerPoints(Header header) {
            Point[] points = new Point[4];
            double sin = Math.sin(Math.toRadians(header.getAngle()));
            double cos = Math.cos(Math.toRadians(header.getAngle()));
            // p1 is the top-left moved by the width along the angle, p2 is p1 moved by the height
            // at a right angle to it, and p3 closes the parallelogram as p0 + p2 - p1. Example:
            // left 0, top 0, width 10, height 5 and angle 0 give (0,0), (10,0), (10,5) and (0,5).
            points[0] = new Point(header.getLeft(), header.getTop());
            points[1] = new Point((int) (header.getLeft() + (header.getWidth() * cos)), (int) (header.getTop() + (header.getWidth() * sin)));
            points[2] = new Point((int) (points[1].x - (header.getHeight() * sin)), (int) (points[1].y + (header.getHeight() * cos)));
            // The int casts truncate toward zero, so corners of a rotated box can be a pixel off
            // their exact positions.
            points[3] = new Point((points[0].x + points[2].x) - points[1].x, (points[0].y + points[2].y) - points[1].y);
            return Arrays.asList(points);
        }

        /**
         * Writes map entries as "key : value" pairs joined by a comma, a newline and two spaces,
         * with each key and value passed through ValueFormatter.format. An empty iterator writes
         * nothing, and no separator follows the last entry.
         */
        public static final void appendMapEntries(StringBuilder buffer, Iterator iterator, ValueFormatter formatOptions) throws IOException {
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                buffer.append(ValueFormatter.format(entry.getKey()));
                buffer.append(" : ");
                buffer.append(ValueFormatter.format(entry.getValue()));
                while (iterator.hasNext()) {
                    buffer.append(",\n  ");
                    Map.Entry entry2 = (Map.Entry) iterator.next();
                    buffer.append(ValueFormatter.format(entry2.getKey()));
                    buffer.append(" : ");
                    buffer.append(ValueFormatter.format(entry2.getValue()));
                }
            }
        }

        /**
         * Binary search over the first size keys. A missing key, or a slot holding
         * SparseArrayKtLOCK, returns null.
         */
        public static final Object sparseGet(IntSparseMap sparseMap, int key) {
            int index;
            index = ArrayHelpers.binarySearch(sparseMap.size, key, sparseMap.keys);
            if (index >= 0) {
                Object obj = sparseMap.values[index];
                if (obj != SparseArrayKtLOCK) {
                    return obj;
                }
            }
            return null;
        }

        /**
         * Mode 1 picks AlternateStrategy; 0 and every other value pick DefaultStrategy.
         */
        public static Strategy createStrategy(int paddingMode) {
            if (paddingMode != 0) {
                return paddingMode != 1 ? new DefaultStrategy() : new AlternateStrategy();
            }
            return new DefaultStrategy();
        }

        /**
         * Converts a Lab lightness L, with a and b taken as 0, to a grey ARGB colour. L below 1
         * returns opaque black (-16777216, which is 0xFF000000) and L above 99 returns opaque
         * white (-1).
         */
        public static int labToColor(float L) {
            if (L < 1.0f) {
                return -16777216;
            }
            if (L > 99.0f) {
                return -1;
            }
            // fy is the Lab function of Y. Above L 8, Y is fy cubed; at or below it, Y is L
            // divided by 903.2963. Example: L 50 gives fy 0.569 and Y about 0.184.
            float fy = (L + 16.0f) / 116.0f;
            float y = L > 8.0f ? fy * fy * fy : L / 903.2963f;
            // With a and b at 0, X and Z share the same function value as Y but decide their
            // branch by comparing fy cubed with 0.008856452, so all three come out equal for most
            // L.
            float fyCubed = fy * fy * fy;
            boolean aboveEpsilon = fyCubed > 0.008856452f;
            float x = aboveEpsilon ? fyCubed : ((fy * 116.0f) - 16.0f) / 903.2963f;
            float z = aboveEpsilon ? fyCubed : ((fy * 116.0f) - 16.0f) / 903.2963f;
            // Each component is scaled by the reference white before ColorFactory.fromXyz builds
            // the colour.
            return ColorFactory.fromXyz(x * WHITE_POINT[0], y * WHITE_POINT[1], z * WHITE_POINT[2]);
        }

        /**
         * Parses a date from the first length characters of rawFormat. Tokens are found by
         * indexOfToken, and each token fills the first still-empty field among time, day of month,
         * month and year, tested in that order. In this method hour, day and second receive the
         * time's hour, minutes and seconds, ampm the day of month, hourOfDay the month and minute
         * the year.
         */
        public static long parseDateTime(int length, String rawFormat) {
            int hour = -1;
            int pos = indexOfToken(rawFormat, 0, length, false);
            Matcher matcher = DatePatterns.TIME_PATTERN.matcher(rawFormat);
            int day = -1;
            int ampm = -1;
            int hourOfDay = -1;
            int minute = -1;
            int second = -1;
            // Each pass limits the matcher to one token and skips to the start of the next, so a
            // field already filled ignores later tokens of the same shape.
            while (pos < length) {
                int tokenEnd = indexOfToken(rawFormat, pos + 1, length, true);
                matcher.region(pos, tokenEnd);
                // The time pattern's three groups become hour, minutes and seconds.
                if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                    String group1 = matcher.group(1);
                    int i = Integer.parseInt(group1);
                    String group2 = matcher.group(2);
                    day = Integer.parseInt(group2);
                    String group3 = matcher.group(3);
                    second = Integer.parseInt(group3);
                    hour = i;
                } else if (ampm == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                    String dayText = matcher.group(1);
                    ampm = Integer.parseInt(dayText);
                } else if (hourOfDay == -1 && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                    String monthText = matcher.group(1);
                    Locale locale = Locale.US;
                    String lowerName = monthText.toLowerCase(locale);
                    String patternText = DatePatterns.MONTH_PATTERN.toString();
                    // The month number is the position of the lowercase name inside the month
                    // pattern's own text, divided by 4.
                    hourOfDay = StringUtils.indexOf(patternText, lowerName, 0, false, 6) / 4;
                } else if (minute == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                    String yearText = matcher.group(1);
                    minute = Integer.parseInt(yearText);
                }
                pos = indexOfToken(rawFormat, tokenEnd + 1, length, false);
            }
            // Two-digit years are widened: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to
            // 2069. Example: "94" becomes 1994 and "05" becomes 2005. Years with more digits pass
            // unchanged.
            if (70 <= minute && minute < 100) {
                minute += 1900;
            }
            if (minute >= 0 && minute < 70) {
                minute += 2000;
            }
            // Each range check reports "Failed requirement." through Requirements.fail, and 0 is
            // returned only if that call returns. The year must be at least 1601, a month must
            // have been found, the day must be 1 to 31, the hour 0 to 23, and the minutes and
            // seconds 0 to 59.
            if (!(minute >= 1601)) {
                Requirements.fail("Failed requirement.");
                return 0L;
            }
            if (!(hourOfDay != -1)) {
                Requirements.fail("Failed requirement.");
                return 0L;
            }
            if (!(1 <= ampm && ampm < 32)) {
                Requirements.fail("Failed requirement.");
                return 0L;
            }
            if (!(hour >= 0 && hour < 24)) {
                Requirements.fail("Failed requirement.");
                return 0L;
            }
            if (!(day >= 0 && day < 60)) {
                Requirements.fail("Failed requirement.");
                return 0L;
            }
            if (!(second >= 0 && second < 60)) {
                Requirements.fail("Failed requirement.");
                return 0L;
            }
            // The fields are set in UTC on a non-lenient calendar, so an impossible date such as
            // day 31 in a 30-day month makes getTimeInMillis throw instead of rolling into the
            // next month.
            Calendar calendar = new GregorianCalendar(IpAddressChecker.UTC);
            calendar.setLenient(false);
            calendar.set(1, minute);
            // Calendar field numbers 1, 2, 5, 11, 12, 13 and 14 are YEAR, MONTH, DAY_OF_MONTH,
            // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. MONTH counts from 0, hence the minus 1.
            calendar.set(2, hourOfDay - 1);
            calendar.set(5, ampm);
            calendar.set(11, hour);
            calendar.set(12, day);
            calendar.set(13, second);
            calendar.set(14, 0);
            return calendar.getTimeInMillis();
        }

        /**
         * Reads exactly length bytes, looping because read may return fewer bytes than asked for.
         * A length of 0 returns an empty array at once.
         */
        public static byte[] readExactly(InputStream inputStream, int length) throws IOException {
            int read;
            byte[] bytes = new byte[length];
            int offset = 0;
            // The loop also stops when read returns -1 at end of stream.
            while (offset < length && (read = inputStream.read(bytes, offset, length - offset)) >= 0) {
                offset += read;
            }
            // A short stream reports the wanted length through CameraFactoryProvider.reportError
            // and gives null if that call returns.
            if (offset >= length) {
                return bytes;
            }
            CameraFactoryProvider.reportError(ConcatHelper.prefixInt(length, "Not enough bytes to read: "));
            return null;
        }

        /**
         * Reads byteCount bytes as a little-endian unsigned number.
         */
        public static long readLongLe(InputStream inputStream, int byteCount) throws IOException {
            byte[] bytes = readExactly(inputStream, byteCount);
            long value = 0;
            for (int index = 0; index < byteCount; index++) {
                // Byte i is shifted left by 8 * i, and masking with 255 keeps a byte such as 0xFF
                // from sign-extending. Example: bytes 0x01 0x02 give 0x0201 = 513.
                value += ((long) (bytes[index] & 255)) << (index * 8);
            }
            return value;
        }

        /**
         * Sums the elevation of every ancestor View and stores the total in translateX. Nothing
         * happens when the shape has no info or its info is disabled.
         */
        public static void applyParentOffset(View view, ShapeOwner shapeOwner) {
            InfoHolder infoHolder = shapeOwner.state.info;
            if (infoHolder == null || !infoHolder.enabled) {
                return;
            }
            ViewParent parent = view.getParent();
            float parentElevation = 0.0f;
            // The walk stops at the first parent that is not a View, which is the top of the view
            // tree.
            while (parent instanceof View) {
                View view2 = (View) parent;
                WeakHashMap weakHashMap = ViewCompat.viewMap;
                parentElevation += ElevationCompat.getElevation(view2);
                parent = parent.getParent();
            }
            ShapeConstantState shapeConstantState = shapeOwner.state;
            // invalidateElevation runs only when the total changed, so an unchanged hierarchy
            // causes no redraw.
            if (shapeConstantState.translateX != parentElevation) {
                shapeConstantState.translateX = parentElevation;
                shapeOwner.invalidateElevation();
            }
        }
    /** postUpdate: appcompat's font-request callback posting (with DeferredAction). */
    public void postUpdate(int i) {
        // Posts a DeferredAction carrying i to the main thread rather than running it on the
        // caller's thread.
        new Handler(Looper.getMainLooper()).post(new DeferredAction(this, i, (byte) 0));
    }
    }

    /** Moved out of TaskRunner.java. */
    static final class TaskRunner {
    /**
     * Always builds task 0. cameraFactoryProvider is not stored.
     */
    public TaskRunner(EventScheduler scheduler, TransportEvent event,
                        CameraFactoryProvider cameraFactoryProvider, EventInternal eventInternal) {
        this.taskType = 0;
        this.target = scheduler;
        this.payload = event;
        this.context = eventInternal;
    }

    /** Cases 0 (datatransport scheduling), 1 (EmojiCompat font loading) and 2 (FirebaseMessagingService intent) of run(). */
    void run() {
        switch (this.taskType) {
                // The backend is looked up by the event's backendName. If no backend is
                // registered, a warning is logged and the event is dropped. Otherwise the created
                // event is handed to the scheduler's executor. Exceptions are logged and not
                // propagated.
                case 0:
                    // target is the scheduler, payload the transport context and context the event
                    // to send.
                    EventScheduler eventScheduler = (EventScheduler) this.target;
                    TransportEvent item = (TransportEvent) this.payload;
                    String backendName = item.backendName;
                    EventInternal eventInternal = (EventInternal) this.context;
                    eventScheduler.getClass();
                    Logger logger = EventScheduler.logger;
                    try {
                        TransportBackend transportBackend = eventScheduler.backends.find(backendName);
                        if (transportBackend == null) {
                            String strConcat = "Transport backend '" + backendName + "' is not registered";
                            logger.warning(strConcat);
                            new IllegalArgumentException(strConcat);
                            return;
                        } else {
                            // The backend's create result, not the event passed in, is queued as a
                            // kind-1 CallbackDispatcher on the scheduler's executor.
                            EventInternal eventInternalCreate = ((BackendFactory) transportBackend).create(eventInternal);
                            eventScheduler.executor.execute(new CallbackDispatcher(eventScheduler, item, eventInternalCreate, (byte) 1));
                            return;
                        }
                    } catch (Exception scheduleError) {
                        logger.warning("Error scheduling event " + scheduleError.getMessage());
                        return;
                    }
                // On any failure the callback is notified and the executor is shut down, so this
                // load owns the executor.
                case 1:
                    CallbackWrapper callbackWrapper = (CallbackWrapper) this.target;
                    AppHelpers loadCallback = (AppHelpers) this.payload;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) this.context;
                    try {
                        // createDefaultEmojiConfig returns null when no system font provider is
                        // found, and that ends here as a failure.
                        FontProvider fontProvider = QueueHelpers.createDefaultEmojiConfig((Context) callbackWrapper.view);
                        if (fontProvider == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        EmojiCompatState emojiCompatState = (EmojiCompatState) fontProvider.state;
                        // The executor is set on the shared state under its lock before load
                        // starts.
                        synchronized (emojiCompatState.lock) {
                            emojiCompatState.executor = executor;
                        }
                        // The listener gets both the callback and the executor.
                        fontProvider.state.load(new EmojiLoadListener(loadCallback, executor));
                    } catch (Throwable failure) {
                        loadCallback.onFailure(failure);
                        executor.shutdown();
                    }
                    return;
                // completion is always completed with null, even when b(intent) throws.
                case 2:
                    FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.target;
                    Intent intent = (Intent) this.payload;
                    TaskSource completion = (TaskSource) this.context;
                    try {
                        firebaseMessagingService.b(intent);
                    } finally {
                        completion.setResult(null);
                    }
                    return;
        }
    }
    }

    /** Moved out of PeriodicTask.java. */
    static final class PeriodicTask {
    /**
     * The argument is ignored and kind is always 6, which runs the tile cache trim in the default
     * branch.
     */
    public PeriodicTask(HiddenViewBucket paramDatabaseManager) {
        this.kind = (byte) 6;
    }
    /** Case 3 of run(): EmojiCompat initialization. */
    void run() {
        // Only case 3 does anything in this method; other kinds leave run without effect.
        switch (kind) {
            case 3:
                // The break inside try still runs finally, so every beginSection is matched by
                // endSection.
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load runs only when an EmojiCompat instance already exists. With none, only
                    // the trace section is opened and closed.
                    if (EmojiCompat.sInstance != null)
                        EmojiCompat.get().load();
                    break;
                } finally {
                    Trace.endSection();
                }
        }
    }
    /** The default case of run(): osmdroid's tile-cache trim. */
    void trimTileCache() {
        // When the tile file is larger than cacheMaxBytes, deletes tiles in batches of up to 20,
        // earliest expiry first, until the bytes covered reach file size minus cacheTrimBytes. A
        // database that is null or closed only logs in debug mode.
        switch (kind) {
            default:
                SQLiteDatabase db = null;
                if ((db = HiddenViewBucket.openDatabase()) != null && db.isOpen()) {
                    // The index lets the ORDER BY expires query below avoid a full table scan.
                    db.execSQL("CREATE INDEX IF NOT EXISTS expires_index ON tiles (expires);");

                    long length = HiddenViewBucket.tileFile.length();
                    // The on-disk file length is compared with the limit, not the sum of tile
                    // sizes.
                    if (length > MapConfig.get().cacheMaxBytes) {
                        // Deletes enough bytes to get from the file size down to cacheTrimBytes,
                        // e.g. a 120 MB file with a 100 MB trim target frees about 20 MB.
                        long prune = length - MapConfig.get().cacheTrimBytes;
                        MapConfig.get();
                        MapConfig.get();
                        // The flag lets the first batch run without the pause the later batches
                        // take.
                        boolean firstIteration = true;
                        db = HiddenViewBucket.openDatabase();

                        StringBuilder where = new StringBuilder();
                        while (prune > 0) {
                            if (firstIteration) {
                                firstIteration = false;
                            } else {
                                try {
                                    // Waits between batches but not before the first.
                                    Thread.sleep(500L);
                                } catch (InterruptedException ignored) {
                                }
                            }

                            System.currentTimeMillis();

                            Cursor cursor;
                            try {
                                // Takes the 20 tiles that expire first. LENGTH(HEX(tile))/2 is the
                                // blob size in bytes. Rows with a null expires are never picked.
                                cursor = db.rawQuery("SELECT key,LENGTH(HEX(tile))/2 FROM tiles WHERE expires IS NOT NULL "
                                                + ""
                                                + "ORDER BY "
                                                + "expires" + " ASC LIMIT " + 20,
                                        null);
                            } catch (Exception e) {
                                HiddenViewBucket.recordError(e);
                                return;
                            }
                            // On an empty result the cursor is already past the last row, so the
                            // inner loop does not run and the separator stays empty.
                            cursor.moveToFirst();

                            where.setLength(0);
                            where.append("key in (");
                            String separator = "";

                            while (!cursor.isAfterLast()) {
                                Long key = cursor.getLong(0);
                                long size = cursor.getLong(1);

                                // The cursor advances before the stop check, so a batch can end at
                                // the row that covered the remaining bytes.
                                cursor.moveToNext();

                                where.append(separator);
                                where.append(key);

                                separator = ",";

                                // prune drops even if the delete later fails, so repeated failures
                                // on the same rows still end the loop.
                                prune -= size;

                                // Stop adding keys once enough bytes are covered, so a batch can
                                // hold fewer than 20.
                                if (prune <= 0) {
                                    break;
                                }
                            }
                            cursor.close();

                            // No key was added, so the query found no rows.
                            if ("".equals(separator)) {
                                // nothing left to delete
                                break;
                            }

                            where.append(')');
                            try {
                                // Example: with 50,000 bytes still to free and tiles of 30,000 and
                                // 25,000 bytes, the clause is "key in (k1,k2)" and prune ends at
                                // -5,000, which ends the outer loop after this delete.
                                db.delete("tiles", where.toString(), null);
                            } catch (SQLiteFullException ex) {
                                Log.e("OsmDroid", "SQLiteFullException while cleanup.",
                                        ex);
                                // A full database is only recorded and the loop goes on; any other
                                // delete error ends the trim.
                                HiddenViewBucket.recordError(ex);
                            } catch (Exception e) {
                                HiddenViewBucket.recordError(e);
                                break;
                            }
                        }
                    }
                } else {
                    // A null or closed database ends the trim and logs only when debugMode is on.
                    if (MapConfig.get().debugMode) {
                        Log.d("OsmDroid", "Finished init thread, aborted due to null database reference");
                    }
                    break;
                }
        }
    }
    }

    /** Moved out of QueueHelpers.java. */
    static final class QueueHelpers {
    /**
     * Finds a content provider that answers the LOAD_EMOJI_FONT intent, keeps the first one
     * belonging to a system app, and builds a font query tied to that package's signing
     * certificates. Returns null when there is no such provider or its package cannot be found.
     */
    public static FontEmojiConfig createDefaultEmojiConfig(final Context context) {
        PackageManager packageManager = context.getPackageManager();
        ShiftUtils.checkNotNullMessage(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        ProviderInfo providerInfo = null;
        // Flag 0 asks for the default query results, with no extra filtering.
        Iterator<ResolveInfo> resolveInfoIterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        // Only a provider that belongs to a system app is accepted
        while (resolveInfoIterator.hasNext()) {
            ProviderInfo candidate = resolveInfoIterator.next().providerInfo;
            if (candidate == null) {
                continue;
            }
            ApplicationInfo applicationInfo = candidate.applicationInfo;
            // Flag 1 is ApplicationInfo.FLAG_SYSTEM, so providers from ordinary installed apps are
            // skipped.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                providerInfo = candidate;
                break;
            }
        }
        FontQuery fontQuery;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Flag 64 is PackageManager.GET_SIGNATURES. Every signature goes into one list,
                // and that list becomes the query's single certificate set.
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                List<byte[]> signatureBytes = new ArrayList<>();
                for (Signature signature : signatures) {
                    signatureBytes.add(signature.toByteArray());
                }
                // The query asks the provider for the font named "emojicompat-emoji-font".
                fontQuery = new FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(signatureBytes));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontQuery = null;
            }
        } else {
            fontQuery = null;
        }
        // A null query, whether from no provider or a missing package, yields null, which
        // TaskRunner turns into a load failure.
        if (fontQuery != null) {
            return new FontEmojiConfig(new EmojiCompatState(context, fontQuery));
        }
        return null;
    }
    }

    /** Moved out of CallbackDispatcher2.java. */
    static final class CallbackDispatcher2 {
    /** invoke(): datatransport's metrics reset (24) and pending-event rescheduling (default). */
    @Override
    public final Object invoke() {
        byte type = this.type;
        Object payload = this.payload;

        switch (type) {
            case 24:
                // Type 24 resets the metrics state: payload's event store supplies both the
                // database handle and the clock.
                EventStore localStore = ((UploadCoordinator) payload).eventStore;
                SQLiteDatabase dbHandle = localStore.getDatabase();
                // Both statements share one transaction. If either throws,
                // setTransactionSuccessful is never reached, and endTransaction rolls both back.
                dbHandle.beginTransaction();
                try {
                    dbHandle.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The upload time comes from the store's clock and is concatenated directly
                    // into the SQL.
                    dbHandle.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + localStore.clock.getTime())
                            .execute();
                    dbHandle.setTransactionSuccessful();
                    return null;
                } finally {
                    dbHandle.endTransaction();
                }
            default:
                AppTaskHelper executor = (AppTaskHelper) payload;
                // The batch is read inside a store transaction, and each event is then scheduled
                // one at a time.
                Iterable<TransportEvent> batch = (Iterable<TransportEvent>) ((EventStore) executor.handler).runInTransaction(new FunctionDispatcher((byte) 14));
                // Each event is scheduled with attempt 1 and without forcing, so a job already
                // pending for the same context at attempt 1 or later stays as it is.
                for (TransportEvent item : batch) {
                    ((AsyncTaskFactory) executor.pending).scheduleJob(item, 1, false);
                }
                return null;
        }
    }
    /** onComplete cases 25 and 26: Firebase Messaging's intent and pending-task completion. */
    void onComplete() {
        switch (kind) {
            case 25:
                Intent intent = (Intent) payload;
                // Code 25 completes the intent that was stored as the payload.
                ApiClient.completeIntent(intent);
                return;
            case 26:
                PendingTaskHolder helper = (PendingTaskHolder) payload;
                // Completes the pending source with a null result, so anything waiting on it
                // continues.
                helper.completionSource.setResult(null);
                return;
        }
    }
    }

    /** Moved out of ServiceTask.java. */
    static final class ServiceTask {
    /** case 0: datatransport's class-init marker read. */
    void run() {
        switch (kind) {
            default:
                    int i = AlarmManagerSchedulerBroadcastReceiver.a;
        }
    }
    }

    /** Moved out of UsageResultHandler.java. */
    static final class UsageResultHandler {
    /** parseResponse: Firebase Messaging's service-intent retry through its Api proxy. */
    @Override
    public final Object parseResponse(Task2 task) {
        // Only status 402 leads to a retry; any other code returns the original task unchanged.
        Intent extra = (Intent) intent;
        int statusCode = ((Integer) task.getResult()).intValue();
        if (statusCode != 402) {
            return task;
        }

        // The retry sends the intent again through Api.create and maps its result with a kind-5
        // DeliveryPackageDialog on a direct executor.
        return Api.create(context, extra, flag)
            .continueWith(new DirectExecutor((byte) 1), new DeliveryPackageDialog((byte) 5));
    }
    }

    /** Moved out of ActionClickListener.java. */
    static final class ActionClickListener {
    /** The default case: material Snackbar's action click (no app code builds a Snackbar). */
    void onClick() {
        switch (kind) {
            // Every type outside 0 to 14 lands here. The handler runs first and the snackbar is
            // dismissed afterwards, with code 1.
            default:
                SnackbarRecord snackbar = (SnackbarLayoutHelper) target;
                ((ClickHandler) argument).onClick(view);
                snackbar.dismiss(1);
                return;
        }
    }
    }

    /** Moved out of MultiClickListener2.java. */
    static final class MultiClickListener2 {
    /** Cases 2 and 7: material TextInputLayout's clear-text and password-toggle end icons (the app's text fields don't use them). */
    void onClick() {
        switch (kind) {
      case 2: {
         // Type 2 empties the field's Editable in place. onCleared runs whenever there is an
         // input, even if its text was null.
         ClearTextHelper helper = (ClearTextHelper)this.target;
         EditText input = helper.input;
         if(input != null) {
            Editable text = input.getText();
            if(text != null) {
               text.clear();
            }

            helper.onCleared();
         }
         break;
      }
      case 7: {
         PasswordVisibilityToggle toggle = (PasswordVisibilityToggle)this.target;
         TextView input = toggle.input;
         if(input != null) {
            // The selection end is saved before the transformation changes; -1 means there is no
            // selection, and then it is not restored.
            int selectionEnd = input.getSelectionEnd();
            boolean hidden;
            // The field counts as hidden only while its transformation is a
            // PasswordTransformationMethod, and each click flips that state.
            if(toggle.input != null && toggle.input.getTransformationMethod() instanceof PasswordTransformationMethod) {
               hidden = true;
            } else {
               hidden = false;
            }

            if(hidden) {
               toggle.input.setTransformationMethod(null);
            } else {
               toggle.input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            if(selectionEnd >= 0) {
               toggle.input.setSelection(selectionEnd);
            }

            // refresh runs after every toggle, but only when there is an input.
            toggle.refresh();
         }
         break;
      }
        }
    }
    }

    /** Moved out of BackgroundTask2.java. */
    static final class BackgroundTask2 {
    /** Case 8: appcompat's font-callback typeface apply (Utils' text-helper role is out). */
    void run() {
        switch (kind) {
                case 8:
                    ((Utils) this.target).applyTypeface((Typeface) this.extra);
                    return;
        }
    }
    }

    /** Moved out of BackgroundTask.java. */
    static final class BackgroundTask {
    /** Firebase Messaging's proxy-notification delegate setup (its constructor and the default case of run()). */
    public BackgroundTask(Context context, boolean z, CompletionSource completionSource) {
        // Mode 4 stores the context, the enable flag and the completion source that run()
        // completes in every case.
        this.mode = (byte) 4;
        this.context = context;
        this.flag = z;
        this.payload = completionSource;
    }
    void run() {
        switch (mode) {
            default:
                CompletionSource completionSource = (CompletionSource) obj;
                try {
                    // The delegate is configured only when the caller's uid is the app's own uid;
                    // otherwise an error is logged. finally completes the source in every case,
                    // including exceptions.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        // The application context is preferred, and the given context is used when
                        // there is none.
                        Context applicationContext6 = context.getApplicationContext();
                        Context context2 = applicationContext6 == null ? context : applicationContext6;
                        String str2 = "com.google.firebase.messaging";
                        // The initialized flag is written with apply() before the delegate
                        // changes, whichever way the flag points.
                        SharedPreferences.Editor edit = context2.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        // Enabling sets the delegate unconditionally; disabling clears it only
                        // under the condition below.
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (z) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else {
                            // When disabling, the delegate is cleared only if it currently points
                            // to that package. Any other delegate is left as is.
                            if (!"com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                                str2 = null;
                            }
                            if (str2 != null) {
                                notificationManager.setNotificationDelegate(null);
                            }
                        }
                        return;
                    }
                    Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    return;
                } finally {
                    completionSource.complete(null);
                }
        }
    }
    }

    /** Moved out of CheckedChangeHandler.java. */
    static final class CheckedChangeHandler {
        Object target;

    /** Case 0: material Chip's checked-change forwarding. */
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (0) {
            case 0:
                Chip chip = (Chip) this.target;
                Rect rect = Chip.y;
                // Forwards the change to the listener stored on the chip when one is set;
                // otherwise the event is dropped.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
    }

    /** Moved out of LineBuffer.java. */
    static final class LineBuffer {
    /** reset, addPoint, flush, end: osmdroid's line-segment batching for map drawing (the listings map uses osmdroid's own Polyline). */
    @Override
    public void reset() {
        // Discards the buffered points without drawing them.
        this.index = 0;
    }

    /**
     * Stores x then y, and flushes as soon as the buffer is exactly full. With 256 floats this
     * happens every 128 points, which is 64 segments. The buffer length must be even, or the y
     * write runs past the end.
     */
    @Override
    public void addPoint(long x, long y) {
        float[] fArr = (float[]) this.source;
        int i = this.index;
        this.index = i + 1;
        // The long coordinates are narrowed to float when stored.
        fArr[i] = x;
        this.index = i + 2;
        fArr[i + 1] = y;
        // The check uses the index after both writes, so a buffer of 256 flushes after its 128th
        // point.
        if (i + 2 >= fArr.length) {
            flush();
        }
    }

    /**
     * Four floats make one segment. A trailing point without a partner (index not a multiple of 4)
     * is dropped, and index always returns to 0.
     */
    public void flush() {
        int i = this.index;
        if (i > 0) {
            float[] fArr = (float[]) this.source;
            // i / 4 counts whole segments. Example: 10 buffered floats make 2 segments, and the
            // last 2 floats are dropped.
            int i2 = i / 4;
            // Fewer than four floats means there is no full segment, so only the scratch count is
            // cleared.
            if (i2 == 0) {
                SegmentScratch segmentScratch = (SegmentScratch) this.extra;
                if (segmentScratch != null) {
                    segmentScratch.count = 0;
                }
            } else {
                PaintHolder paintHolder = (PaintHolder) this.settings;
                Paint pen = paintHolder.pen;
                if (pen != null) {
                    // Drawn segments are moved to the front of the same array, so no second buffer
                    // is needed.
                    int i3 = i2 * 4;
                    int i4 = 0;
                    // Compact the buffer, skipping zero-length segments
                    for (int i5 = 0; i5 < i3; i5 += 4) {
                        float f = fArr[i5];
                        float f2 = fArr[i5 + 1];
                        float f3 = fArr[i5 + 2];
                        float f4 = fArr[i5 + 3];
                        if (f != f3 || f2 != f4) {
                            if (i5 != i4) {
                                System.arraycopy(fArr, i5, fArr, i4, 4);
                            }
                            i4 += 4;
                        }
                    }
                    // Only the compacted prefix of i4 floats is drawn. For example,
                    // (0,0,5,5),(3,3,3,3),(1,2,3,4) keeps 8 floats. If every segment has zero
                    // length, nothing is drawn.
                    if (i4 > 0) {
                        ((Canvas) this.target).drawLines(fArr, 0, i4, pen);
                    }
                    SegmentScratch segmentScratch2 = (SegmentScratch) this.extra;
                    if (segmentScratch2 != null) {
                        segmentScratch2.count = 0;
                    }
                } else {
                    // Without a pen, each segment of nonzero length is drawn on its own with a
                    // null paint.
                    for (int i6 = 0; i6 < i2 * 4; i6 += 4) {
                        float f5 = fArr[i6];
                        float f6 = fArr[i6 + 1];
                        float f7 = fArr[i6 + 2];
                        float f8 = fArr[i6 + 3];
                        if (f5 != f7 || f6 != f8) {
                            int i7 = ((int[]) ((SegmentScratch) this.extra).pointValues)[i6 / 2];
                            ((Canvas) this.target).drawLine(f5, f6, f7, f8, null);
                        }
                    }
                    SegmentScratch segmentScratch3 = (SegmentScratch) this.extra;
                    if (segmentScratch3 != null) {
                        segmentScratch3.count = 0;
                    }
                }
            }
        }
        // The index returns to 0 on every path, including when nothing was buffered.
        this.index = 0;
    }

    @Override
    public void end() {
        // Draws whatever complete segments are still buffered; a leftover lone point is dropped.
        flush();
    }
    }
}
