package unnamed;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * Used either as a batching buffer for line segments drawn on a canvas, or as a
 * listener that removes a courier's application entries once its snapshot arrives.
 */
public final class LineBuffer implements PointSink, EventListener2 {
    public final Object source;
    public int index;
    public Object extra;
    public Object target;
    public Object settings;

    /**
     * Listener mode: index is the application slot, extra the id used in the firm or agency paths,
     * target the database reference, and settings the preferences passed on after removal.
     */
    public LineBuffer(FirmalarimActivity activity, int i, String str, DatabaseRef databaseRef, SharedPreferences sharedPreferences) {
        this.source = activity;
        this.index = i;
        this.extra = str;
        this.target = databaseRef;
        this.settings = sharedPreferences;
    }

    @Override
    public void reset() {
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
        fArr[i] = x;
        this.index = i + 2;
        fArr[i + 1] = y;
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
        this.index = 0;
    }

    @Override
    public void end() {
        flush();
    }

    @Override
    public void onEvent(Event event) {
        CacheHelper.showToast((FirmalarimActivity) this.source, "Kay\u0131t okunamad\u0131: ".concat(event.message), 1);
    }

    /**
     * Builds one map whose null values remove the courier's application fields and every reverse
     * link. The application type is read from the snapshot and decides which tree holds the
     * courier.
     */
    @Override
    public void onDataChange(JsonNode snapshot) {
        FirmalarimActivity firmalarimActivity = (FirmalarimActivity) this.source;
        int i = this.index;
        String str = (String) snapshot.child(FirmalarimActivity.typeKey(i)).getValue(String.class);
        Map updates = ListUtils2.mapOf(new Pair2[] {
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.codeKey(i), null),
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.firmaNameKey(i), null),
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.typeKey(i), null),
                new Pair2("basvurular/" + firmalarimActivity.phoneDigits + '/' + FirmalarimActivity.sideFirmsKey(i), null)});
        // A missing type falls to the firm branch, which also clears the courier's entry under
        // sira.
        if (Intrinsics.areEqual(str, "araciKurum")) {
            updates.put("araciKurumlar/" + ((String) this.extra) + "/kuryeler/" + firmalarimActivity.phoneDigits, null);
        } else {
            updates.put("firmalar/" + ((String) this.extra) + "/kuryeler/" + firmalarimActivity.phoneDigits, null);
            updates.put("firmalar/" + ((String) this.extra) + "/sira/" + firmalarimActivity.phoneDigits, null);
        }
        // Each linked firm keeps a yanKuryeler entry for this courier. Children with a null key
        // are skipped.
        ArrayList children = snapshot.child(FirmalarimActivity.sideFirmsKey(i)).getChildren();
        int size = children.size();
        for (int k = 0; k < size; k++) {
            String str2 = ((JsonNode) children.get(k)).getKey();
            if (str2 != null) {
                updates.put("firmalar/" + str2 + "/yanKuryeler/" + firmalarimActivity.phoneDigits, null);
            }
        }
        // All removals go out in one updateChildren call. On success, the slot and preferences are
        // handed on to ApplicationRemovedHandler.
        Task2 task = ((DatabaseRef) this.target).updateChildren(updates);
        task.addOnSuccessListener(MainExecutor.INSTANCE, new ViewHolderRef(new ApplicationRemovedHandler(i, firmalarimActivity, (SharedPreferences) this.settings), (byte) 15));
        task.addOnFailureListener(new FirmalarimCallback(firmalarimActivity, (byte) 24));
    }

    public LineBuffer() {
        this.source = new float[256];
    }
}
