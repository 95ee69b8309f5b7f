/*
 * Groups small static helpers with one class whose instances implement several callback interfaces
 * and are told apart by a kind byte. The static helpers turn hex or UTF-8 text into byte Items,
 * check a byte range for well-formed UTF-8, format epoch millis and build padded Android views.
 * The instance methods supply wall-clock time, map a Bundle to a finished task, assemble a
 * PriorityConfig from per-priority PolicyEntry values, and in transform either start a daemon
 * reference cleaner or wrap a container executor. Apart from the immutable kind field and the
 * preset constants, nothing is shared between calls.
 */
package unnamed;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TypeConstants implements Transformer, TaskFactory, EventSink, ThreadFactoryProvider, ValueSupplier {

    /**
     * transform switches on this value: 2 wraps an executor and every other value starts a
     * cleaner; get makes its own instance with kind 12.
     */
    public final byte kind;
    
    public static final TypeConstants KIND_ONE = new TypeConstants((byte) 1);
    public static final TypeConstants KIND_TWO = new TypeConstants((byte) 2);
    
    public static final TypeConstants KIND_FOUR = new TypeConstants((byte) 4);
    public static final TypeConstants KIND_FIVE = new TypeConstants((byte) 5);
    public static final TypeConstants KIND_SIX = new TypeConstants((byte) 6);
    
    public TypeConstants(byte kind) {
        this.kind = kind;
    }

    /**
     * Each pair of characters becomes one byte, high nibble first: if hexValue yields 10 and 1 for
     * a pair, the byte is (10 << 4) + 1 = 161, stored as -95. An odd length goes to reject before
     * any byte is parsed, and null is returned if reject comes back.
     */
    public static Item fromHex(String hex) {
        if (hex.length() % 2 != 0) {
            ArgumentChecks.reject("Unexpected hex string: ".concat(hex));
            return null;
        }
        int len = hex.length() / 2;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[i] = (byte) ((ResourceUtils.hexValue(hex.charAt(i*2)) << 4) +
                    ResourceUtils.hexValue(hex.charAt(i*2 + 1)));
        }
        return new Item(b);
    }

    public static Item fromUtf8(String utf8) {
        // The input string is kept on the Item's text field alongside its encoded bytes.
        Item result = new Item(utf8.getBytes(Encodings.UTF_8));
        result.text = utf8;
        return result;
    }

    public static LinearLayout createLayout(BaseActivity act) {
        LinearLayout layout = new LinearLayout(act);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is given in dp and scaled by screen density with truncation, so at density 2.75,
        // 20 becomes 55 px on the sides and 12 becomes 33 px on top, with no bottom padding.
        float density = act.getResources().getDisplayMetrics().density;
        int hp = (int)(20 * density);
        int vp = (int)(12 * density);
        layout.setPadding(hp, vp, hp, 0);
        return layout;
    }

    public static Item copyOf(byte[] data) {
        Item empty = Item.EMPTY;
        int length = data.length;
        RangeChecks.checkOffsetAndCount(data.length, 0L, length);
        ArrayChecks.checkToIndex(length, data.length);
        // copyOfRange always yields a new array, so later writes to the caller's buffer do not
        // change the Item.
        byte[] copy = Arrays.copyOfRange(data, 0, length);
        return new Item(copy);
    }

    /**
     * Only Number inputs are formatted, by reading longValue as epoch milliseconds; any other
     * input, including null, gives an empty string. Each call builds its own SimpleDateFormat, so
     * no formatter instance is shared between threads.
     */
    public static String formatDate(Object raw) {
        if ((raw instanceof Number)) {
            long millis = ((Number) raw).longValue();
            SimpleDateFormat fmt = new SimpleDateFormat("d MMMM yyyy, EEEE", new Locale(""));
            String formatted = fmt.format(new Date(millis));
            return formatted != null ? formatted : "";
        }
        return "";
    }

    /**
     * setTextSize with a bare float reads the size as scaled pixels, while the 6 px vertical
     * padding is raw pixels and is not scaled by density.
     */
    public static TextView createTextView(BaseActivity act, String text, float sp) {
        TextView t = new TextView(act);
        t.setText(text);
        t.setTextSize(sp);
        t.setPadding(0, 6, 0, 6);
        return t;
    }

    /**
     * Returns true when bytes from index up to limit form complete, well-formed UTF-8. Working on
     * signed bytes, it sends each lead byte into the two-, three- or four-byte branch and checks
     * that every continuation byte is at most -65, which is 0xBF. Any failed check sets state to
     * -1. A clean end leaves state at 0.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        // skip the leading ASCII run
        for (; index < limit && bytes[index] >= 0; index++) {}
        int state;
        scan: {
            if (index < limit) {
                while (index < limit) {
                    int next = index + 1;
                    state = bytes[index];
                    if (state < 0) {
                        // Leads below -32 (0xE0) take the two-byte path; stray continuation bytes
                        // from -128 to -65 and the overlong leads -64 and -63 also land here and
                        // fail the -62 test.
                        if (state < -32) {
                            // two-byte sequence
                            if (next >= limit) {
                                // A lone two-byte lead at the end leaves state holding that
                                // nonzero lead value, so the result is false.
                                break scan;
                            }
                            if (state >= -62) {
                                index += 2;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (state < -16) {
                            // three-byte sequence
                            if (next >= limit - 1) {
                                // A three-byte sequence cut off at the end is judged by
                                // partialSequence, whose return value becomes state.
                                state = CapitalizeModeAdapter.partialSequence(bytes, next, limit);
                                break scan;
                            }
                            int third = index + 2;
                            byte second = bytes[next];
                            // A lead of -32 (0xE0) needs a second byte of at least 0xA0 so that
                            // overlong forms fail, and a lead of -19 (0xED) needs one below 0xA0,
                            // which excludes UTF-16 surrogates.
                            if (second <= -65 && (state != -32 || second >= -96) && (state != -19 || second < -96)) {
                                index += 3;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            // four-byte sequence
                            if (next >= limit - 2) {
                                state = CapitalizeModeAdapter.partialSequence(bytes, next, limit);
                                break scan;
                            }
                            int third = index + 2;
                            int second = bytes[next];
                            if (second <= -65) {
                                second += 112;
                                // Adding 112 and the lead shifted left by 28, then shifting right
                                // by 30, is zero only for valid pairs: F0 90 gives 0 and passes,
                                // F0 8F gives -1 (overlong) and F4 90 gives 1 (above U+10FFFF).
                                if (second + (state << 28) >> 30 == 0) {
                                    int fourth = index + 3;
                                    if (bytes[third] <= -65) {
                                        index += 4;
                                        if (bytes[fourth] <= -65) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // Every failed lead or continuation check falls through to here.
                        state = -1;
                        break scan;
                    }
                    index = next;
                }
            }
            // Reaching this point without breaking out means every sequence in the range was
            // complete and valid.
            state = 0;
        }
        return state == 0;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Task2 then(Object o) {
        Bundle data = (Bundle) o;
        int flags = ResponseCodes.FLAGS;
        if (data != null && data.containsKey("google.messenger")) {
            return ErrorClassifier.forResult(null);
        }
        return ErrorClassifier.forResult(data);
    }

    @Override
    public Object get() {
        TypeConstants clock = new TypeConstants((byte) 12);
        HashMap<Priority, PolicyEntry> policies = new HashMap<>();
        Set<ConstraintFlag> noneFlags = Collections.emptySet();
        PolicyEntry priorityEntry;
        if (noneFlags == null) {
            ArgumentChecks.failNullPointer("Null flags");
            return null;
        }

        priorityEntry = new PolicyEntry(30000L, 86400000L, noneFlags);
        policies.put(Priority.DEFAULT, priorityEntry);

        if (noneFlags == null) {
            ArgumentChecks.failNullPointer("Null flags");
            return null;
        }

        priorityEntry = new PolicyEntry(1000L, 86400000L, noneFlags);
        policies.put(Priority.HIGHEST, priorityEntry);

        if (noneFlags == null) {
            ArgumentChecks.failNullPointer("Null flags");
            return null;
        }

        Set<ConstraintFlag> idleFlags = Collections.unmodifiableSet(
                new HashSet<ConstraintFlag>(
                        Arrays.asList(ConstraintFlag.DEVICE_IDLE)
                )
        );
        if (idleFlags == null) {
            ArgumentChecks.failNullPointer("Null flags");
            return null;
        }

        priorityEntry = new PolicyEntry(86400000L, 86400000L, idleFlags);
        policies.put(Priority.VERY_LOW, priorityEntry);

        // Every Priority constant must have an entry, so adding a constant without a matching put
        // here makes get log and return null.
        if (policies.keySet().size() < Priority.values().length) {
            CameraFactoryProvider.log("Not all priorities have been configured");
            return null;
        }
        new HashMap<>();
        return new PriorityConfig(clock, policies);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onEvent(int sink, Object event) {
    }

    @Override
    public Object transform(ComponentContainer container) {
        switch(kind) {
            default:    
                final ReferenceCleaner cleaner = new ReferenceCleaner();
                cleaner.references.add(new CleanerReference(cleaner, cleaner.queue, cleaner.references));
                ServiceRunnable r = new ServiceRunnable((byte)9, cleaner.queue, cleaner.references, false);
                Thread t = new Thread(r, "");
                // Marking the thread as a daemon keeps it from holding the JVM open once the other
                // threads have ended.
                t.setDaemon(true);
                t.start();
                return cleaner;
            case 2:
                return new CloseableExecutor((Executor) container.get(new ClassKey<>(ExecutorService2.class, Executor.class)));
        }
    }
}
