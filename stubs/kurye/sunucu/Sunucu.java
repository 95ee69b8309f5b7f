/*
 * Stand-in for the app's backend (the real server can't be had): a small local test server that
 * speaks the protocol of the app's data layer, on the loopback address and a given port, with its
 * data in memory, loaded from a seed JSON file. One port serves HTTP (auth, RPC functions, the
 * tree, storage, the admin write) and the realtime websocket, which Java-WebSocket frames.
 *
 *   kurye.sunucu.Sunucu --port 54321 --seed stubs/seed.json (the README gives the Maven command)
 *
 * Tests start it in-process: Sunucu.start(0, seedJson), baseUrl(), adminWrite(...), stop().
 */
package kurye.sunucu;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.BackendConfig;

public final class Sunucu {

    /** An answer other than 2xx: the status and its JSON body. */
    public static final class Hata extends RuntimeException {
        final int kod;
        final JSONObject govde;

        Hata(int kod, JSONObject govde) {
            super(govde.optString("message"));
            this.kod = kod;
            this.govde = govde;
        }
    }

    /** One HTTP request: method, path, query, headers (lower-case names) and body. */
    public static final class Istek {
        final String yontem;
        final String yol;
        final Map<String, String> sorgu = new HashMap<>();
        final Map<String, String> basliklar;
        final byte[] govde;

        Istek(String yontem, String hedef, Map<String, String> basliklar, byte[] govde) {
            this.yontem = yontem;
            int soru = hedef.indexOf('?');
            this.yol = soru < 0 ? hedef : hedef.substring(0, soru);
            if (soru >= 0) {
                for (String cift : hedef.substring(soru + 1).split("&")) {
                    int esit = cift.indexOf('=');
                    if (esit > 0) {
                        sorgu.put(cift.substring(0, esit), URLDecoder.decode(cift.substring(esit + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            this.basliklar = basliklar;
            this.govde = govde;
        }

        String sorgu(String ad) {
            return sorgu.getOrDefault(ad, "");
        }

        String token() {
            String yetki = basliklar.get("authorization");
            return yetki != null && yetki.regionMatches(true, 0, "Bearer ", 0, 7) ? yetki.substring(7).trim() : null;
        }

        JSONObject json() throws JSONException {
            String metin = new String(govde, StandardCharsets.UTF_8).trim();
            return metin.isEmpty() ? new JSONObject() : new JSONObject(metin);
        }

        Object jsonDeger() throws JSONException {
            String metin = new String(govde, StandardCharsets.UTF_8).trim();
            return metin.isEmpty() ? null : new JSONTokener(metin).nextValue();
        }
    }

    /** An HTTP answer: status, content type, body and, for a stored object, its ETag. */
    static final class Yanit {
        final int kod;
        final String tur;
        final byte[] govde;
        String etiket;

        Yanit(int kod, String tur, byte[] govde) {
            this.kod = kod;
            this.tur = tur;
            this.govde = govde;
        }

        static Yanit json(int kod, Object deger) {
            String metin = deger == null || deger == JSONObject.NULL ? "null"
                    : deger instanceof String ? JSONObject.quote((String) deger) : deger.toString();
            return new Yanit(kod, "application/json", metin.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Buckets whose objects anyone may read under /storage/v1/object/public/. */
    static final Set<String> ACIK_KOVALAR = Set.of("uygulamalar");

    final Object kilit = new Object();
    final Agac agac;
    final Kimlik kimlik;
    final Canli canli = new Canli();
    final Islevler islevler;
    private final Map<String, byte[]> depo = new HashMap<>();
    private final Map<String, String> depoTurleri = new HashMap<>();
    private final Set<Socket> soketler = ConcurrentHashMap.newKeySet();
    private ServerSocket dinleyici;

    private Sunucu(JSONObject tohum) throws JSONException {
        agac = new Agac(tohum.optJSONObject("agac"));
        kimlik = new Kimlik(agac, tohum.optJSONArray("kullanicilar"));
        islevler = new Islevler(this);
        JSONObject nesneler = tohum.optJSONObject("depo");
        if (nesneler != null) {
            Iterator<String> it = nesneler.keys();
            while (it.hasNext()) {
                String ad = it.next();
                depo.put(ad, nesneler.getString(ad).getBytes(StandardCharsets.UTF_8));
                depoTurleri.put(ad, "text/plain; charset=utf-8");
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = -1;
        String tohum = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--seed")) {
                tohum = new String(Files.readAllBytes(Paths.get(args[i + 1])), StandardCharsets.UTF_8);
            }
        }
        if (port < 0) {
            System.err.println("kullanım: Sunucu --port <port> [--seed <tohum.json>]");
            System.exit(2);
        }
        Sunucu sunucu = start(port, tohum);
        System.out.println("Kurye test sunucusu: " + sunucu.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts on the loopback address; port 0 takes a free one. The seed may be null. */
    public static Sunucu start(int port, String tohumJson) throws IOException, JSONException {
        Sunucu sunucu = new Sunucu(tohumJson == null ? new JSONObject() : new JSONObject(tohumJson));
        sunucu.dinleyici = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread kabul = new Thread(sunucu::kabulEt, "kurye-sunucu");
        kabul.setDaemon(true);
        kabul.start();
        return sunucu;
    }

    public String baseUrl() {
        return "http://" + dinleyici.getInetAddress().getHostAddress() + ":" + dinleyici.getLocalPort();
    }

    public void stop() throws IOException {
        dinleyici.close();
        for (Socket soket : soketler) {
            soket.close();
        }
    }

    /** The business side's write: each path gets its value (null deletes), with change events. */
    public void adminWrite(JSONObject yollar) {
        List<List<String>> degisimler = new ArrayList<>();
        synchronized (kilit) {
            agac.guncelle(new ArrayList<>(), yollar, degisimler);
        }
        canli.yayinla(degisimler);
    }

    public void adminWrite(String yol, Object deger) throws JSONException {
        adminWrite(new JSONObject().put(yol, deger == null ? JSONObject.NULL : deger));
    }

    /** The value stored at the path, or null. */
    public Object read(String yol) {
        synchronized (kilit) {
            return Agac.temizle(agac.oku(Agac.yol(yol)));
        }
    }

    private void kabulEt() {
        while (!dinleyici.isClosed()) {
            try {
                Socket soket = dinleyici.accept();
                soketler.add(soket);
                Thread is = new Thread(() -> baglanti(soket), "kurye-sunucu-baglanti");
                is.setDaemon(true);
                is.start();
            } catch (IOException e) {
                // The listener was closed by stop().
            }
        }
    }

    private void baglanti(Socket soket) {
        try (Socket s = soket) {
            InputStream girdi = new BufferedInputStream(s.getInputStream());
            OutputStream cikti = s.getOutputStream();
            while (true) {
                String ilk = satir(girdi);
                if (ilk == null) {
                    return;
                }
                if (ilk.isEmpty()) {
                    continue;
                }
                String[] parcalar = ilk.split(" ");
                Map<String, String> basliklar = new HashMap<>();
                for (String satir = satir(girdi); satir != null && !satir.isEmpty(); satir = satir(girdi)) {
                    int iki = satir.indexOf(':');
                    basliklar.put(satir.substring(0, iki).trim().toLowerCase(Locale.ROOT), satir.substring(iki + 1).trim());
                }
                if ("websocket".equalsIgnoreCase(basliklar.get("upgrade"))) {
                    canli.baglan(s, girdi, cikti, parcalar[1], basliklar);
                    return;
                }
                Istek istek = new Istek(parcalar[0], parcalar[1], basliklar, govde(girdi, basliklar));
                cevapla(cikti, istek);
                if ("close".equalsIgnoreCase(basliklar.get("connection")) || parcalar[2].equals("HTTP/1.0")) {
                    return;
                }
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            soketler.remove(soket);
        }
    }

    private void cevapla(OutputStream cikti, Istek istek) throws IOException {
        Yanit yanit;
        try {
            Object sonuc = yonlendir(istek);
            yanit = sonuc instanceof Yanit ? (Yanit) sonuc : Yanit.json(200, sonuc);
        } catch (Hata h) {
            yanit = Yanit.json(h.kod, h.govde);
        } catch (JSONException | RuntimeException e) {
            int kod = e instanceof JSONException ? 400 : 500;
            yanit = new Yanit(kod, "application/json", ("{\"code\":" + kod + ",\"message\":"
                    + JSONObject.quote(String.valueOf(e.getMessage())) + "}").getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder bas = new StringBuilder("HTTP/1.1 ").append(yanit.kod).append(yanit.kod < 300 ? " OK" : yanit.kod == 304 ? " Not Modified" : " Error").append("\r\n");
        if (yanit.govde.length > 0) {
            bas.append("Content-Type: ").append(yanit.tur).append("\r\n");
        }
        if (yanit.etiket != null) {
            bas.append("ETag: ").append(yanit.etiket).append("\r\n");
        }
        bas.append("Content-Length: ").append(yanit.govde.length).append("\r\n\r\n");
        cikti.write(bas.toString().getBytes(StandardCharsets.ISO_8859_1));
        cikti.write(yanit.govde);
        cikti.flush();
    }

    /**
     * No apikey header is checked on any path here, whereas the Supabase API gateway refuses a
     * request that carries none.
     */
    private Object yonlendir(Istek istek) throws JSONException {
        String yol = istek.yol;
        if (yol.startsWith("/auth/v1/")) {
            synchronized (kilit) {
                return kimlik.isle(istek, yol.substring("/auth/v1/".length()));
            }
        }
        if (yol.startsWith("/rest/v1/rpc/") && istek.yontem.equals("POST")) {
            return islevler.cagir(yol.substring("/rest/v1/rpc/".length()), istek);
        }
        if (yol.equals("/rest/v1/") || yol.equals("/rest/v1")) {
            // The REST root answers with an empty object here; PostgREST answers it with an
            // OpenAPI description of the schema.
            return new JSONObject();
        }
        if (yol.equals("/functions/v1/" + BackendConfig.AUTH_FUNCTION) && istek.yontem.equals("POST")) {
            return islevler.hesapIslemi(istek);
        }
        if (yol.startsWith("/storage/v1/object/public/") && istek.yontem.equals("GET")) {
            return indir(yol.substring("/storage/v1/object/public/".length()), istek);
        }
        if (yol.startsWith("/storage/v1/object/") && (istek.yontem.equals("POST") || istek.yontem.equals("PUT"))) {
            return yukle(yol.substring("/storage/v1/object/".length()), istek);
        }
        if (yol.equals("/admin/yaz") && istek.yontem.equals("POST")) {
            adminWrite(istek.json());
            return new JSONObject();
        }
        if (yol.equals("/admin/oku") && istek.yontem.equals("GET")) {
            return read(istek.sorgu("yol"));
        }
        throw new Hata(404, new JSONObject().put("code", 404).put("message", "Bulunamadı: " + yol));
    }

    private Object yukle(String ad, Istek istek) throws JSONException {
        synchronized (kilit) {
            if (kimlik.kullanici(istek, false) == null) {
                throw new Hata(403, new JSONObject().put("statusCode", "403").put("error", "Unauthorized")
                        .put("message", "Giriş yapın."));
            }
            // An existing object is always overwritten here; Supabase Storage refuses a POST to a
            // name already taken unless the x-upsert header is true.
            depo.put(ad, istek.govde);
            depoTurleri.put(ad, istek.basliklar.getOrDefault("content-type", "application/octet-stream"));
        }
        return new JSONObject().put("Key", ad);
    }

    private Yanit indir(String ad, Istek istek) throws JSONException {
        byte[] icerik;
        String tur;
        synchronized (kilit) {
            icerik = ACIK_KOVALAR.contains(ad.split("/")[0]) ? depo.get(ad) : null;
            tur = depoTurleri.get(ad);
        }
        if (icerik == null) {
            throw new Hata(404, new JSONObject().put("statusCode", "404").put("error", "not_found")
                    .put("message", "Object not found"));
        }
        String etiket = etiket(icerik);
        Yanit yanit = etiket.equals(istek.basliklar.get("if-none-match")) ? new Yanit(304, tur, new byte[0]) : new Yanit(200, tur, icerik);
        yanit.etiket = etiket;
        return yanit;
    }

    private static String etiket(byte[] icerik) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(icerik)) {
                hex.append(String.format("%02x", b));
            }
            return hex.append('"').toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String satir(InputStream girdi) throws IOException {
        ByteArrayOutputStream satir = new ByteArrayOutputStream();
        int b;
        while ((b = girdi.read()) != -1 && b != '\n') {
            if (b != '\r') {
                satir.write(b);
            }
        }
        return b == -1 && satir.size() == 0 ? null : satir.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] govde(InputStream girdi, Map<String, String> basliklar) throws IOException {
        if ("chunked".equalsIgnoreCase(basliklar.get("transfer-encoding"))) {
            ByteArrayOutputStream govde = new ByteArrayOutputStream();
            for (int boy = Integer.parseInt(satir(girdi).split(";")[0].trim(), 16); boy > 0;
                    boy = Integer.parseInt(satir(girdi).split(";")[0].trim(), 16)) {
                govde.write(girdi.readNBytes(boy));
                satir(girdi);
            }
            while (!satir(girdi).isEmpty()) {
                // Trailers are not used.
            }
            return govde.toByteArray();
        }
        return girdi.readNBytes(Integer.parseInt(basliklar.getOrDefault("content-length", "0")));
    }
}
