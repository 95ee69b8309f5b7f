package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Calls a named server function (POST /rest/v1/rpc/<name>, JSON in, JSON out). The call runs on
 * the IO executor through TaskRunner's RPC case; the task completes with the reply converted to
 * Map/List/values, or fails with an ErrorResult. It also holds the app's UTF-8 text-file helpers.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static Task2 call(String function, JSONObject body) {
        TaskSource source = new TaskSource();
        RemoteQueryClient.ioExecutor.execute(new TaskRunner(source, function, body, (byte) 16));
        return source.task;
    }

    public static Task2 call(String function) {
        return call(function, new JSONObject());
    }

    public static String readText(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void writeText(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static List<String> readLines(File file, Charset charset) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charset))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        }
        return lines;
    }

    // Helper of the package screens (R8 put it here).

    /**
     * Tells the courier's firm (kurye.firmaKodu) which packages the courier still carries, under
     * firmalar/<firm>/kuryeler/<phone digits>/aktifPaket: the first one's adisyon and address and
     * the count, or nothing when none is left.
     */
    public static void syncPackages(Context context, List packages) {
        String firmCode = context.getSharedPreferences("kurye", 0).getString("firmaKodu", null);
        String phone = context.getSharedPreferences("hesap_kurye", 0).getString("telefon", "");
        StringBuilder digits = new StringBuilder();
        for (int i = 0; phone != null && i < phone.length(); i++) {
            if (Character.isDigit(phone.charAt(i))) {
                digits.append(phone.charAt(i));
            }
        }
        if (firmCode == null || digits.length() == 0) {
            return;
        }
        DatabaseRef activeRef = CommonHelper.childPath(new DatabaseRef(EmptyLists.EMPTY, null), "firmalar", firmCode, "kuryeler").child(digits.toString()).child("aktifPaket");
        if (packages.isEmpty()) {
            activeRef.setValue(null);
            return;
        }
        com.ixnolia.kurye.Paket first = (com.ixnolia.kurye.Paket) packages.get(0);
        java.util.LinkedHashMap fields = new java.util.LinkedHashMap();
        fields.put("adisyonNo", first.adisyonNo);
        fields.put("adres", first.adres);
        fields.put("toplamPaketSayisi", Integer.valueOf(packages.size()));
        activeRef.updateChildren(fields);
    }

    // Main screen (MainActivity.onCreate): the live listeners that outlive one activity: the
    // pool-courier record of an intermediary firm's courier (its path and listener) and the
    // courier's application record, registered once per process.
    public static String activePoolPath;
    public static SharedPrefsListener poolListener;
    public static ResponseHandler applicationsListener;
}
