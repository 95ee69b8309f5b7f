/*
 * Stand-in for the app's backend (the real server can't be had): the realtime side of the local
 * test server, a websocket with Phoenix channel frames as the app's RealtimeClient sends and reads
 * them (heartbeat, join with postgres_changes, access_token, phx_leave), framed by Java-WebSocket.
 * A channel's topic is "realtime:veri:<table>|<column>|<value>"; for the tree's channels (table
 * "veri", column "yol") the value is a path, and every write whose path is that path, above it or
 * under it sends a postgres_changes event to it.
 */
package kurye.sunucu;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.enums.HandshakeState;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.exceptions.InvalidHandshakeException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.framing.Framedata;
import org.java_websocket.framing.PingFrame;
import org.java_websocket.framing.PongFrame;
import org.java_websocket.handshake.HandshakeImpl1Client;
import org.java_websocket.handshake.HandshakeImpl1Server;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Canli {

    static final String KONU_ONEKI = "realtime:veri:";

    static final class Kanal {
        final String konu;
        final String tablo;
        final String sutun;
        final String deger;
        final List<String> yol;

        Kanal(String konu, String tablo, String sutun, String deger) {
            this.konu = konu;
            this.tablo = tablo;
            this.sutun = sutun;
            this.deger = deger;
            this.yol = Agac.yol(deger);
        }
    }

    final class Baglanti {
        final Socket soket;
        final OutputStream cikti;
        final Draft_6455 taslak;
        final Map<String, Kanal> kanallar = new ConcurrentHashMap<>();

        Baglanti(Socket soket, OutputStream cikti, Draft_6455 taslak) {
            this.soket = soket;
            this.cikti = cikti;
            this.taslak = taslak;
        }

        void gonder(JSONObject mesaj) {
            synchronized (cikti) {
                for (Framedata cerceve : taslak.createFrames(mesaj.toString(), false)) {
                    gonder(cerceve);
                }
            }
        }

        void gonder(Framedata cerceve) {
            synchronized (cikti) {
                try {
                    ByteBuffer bayt = taslak.createBinaryFrame(cerceve);
                    cikti.write(bayt.array(), bayt.arrayOffset() + bayt.position(), bayt.remaining());
                    cikti.flush();
                } catch (IOException e) {
                    kapat();
                }
            }
        }

        void kapat() {
            baglantilar.remove(this);
            try {
                soket.close();
            } catch (IOException e) {
                // Already closed.
            }
        }

        void mesaj(String metin) throws JSONException {
            JSONObject mesaj = new JSONObject(metin);
            String konu = mesaj.optString("topic");
            String olay = mesaj.optString("event");
            // Every access_token is answered ok here without the token being looked at, whereas
            // Supabase Realtime checks the JWT and rejects one that is invalid or expired.
            if (konu.equals("phoenix") || olay.equals("access_token")) {
                cevap(mesaj, "ok");
            } else if (olay.equals("phx_leave")) {
                kanallar.remove(konu);
                cevap(mesaj, "ok");
            } else if (konu.startsWith("realtime:")) {
                // The join: its event name is hidden in the app, so any other event joins.
                String[] parcalar = konu.startsWith(KONU_ONEKI) ? konu.substring(KONU_ONEKI.length()).split("\\|", 3) : new String[0];
                if (parcalar.length < 3) {
                    cevap(mesaj, "error");
                    return;
                }
                kanallar.put(konu, new Kanal(konu, parcalar[0], parcalar[1], parcalar[2]));
                cevap(mesaj, "ok");
            }
        }

        private void cevap(JSONObject mesaj, String durum) throws JSONException {
            JSONObject cevap = new JSONObject().put("topic", mesaj.optString("topic")).put("event", "phx_reply")
                    .put("payload", new JSONObject().put("status", durum).put("response", new JSONObject()))
                    .put("ref", mesaj.opt("ref"));
            if (mesaj.has("join_ref")) {
                cevap.put("join_ref", mesaj.opt("join_ref"));
            }
            gonder(cevap);
        }
    }

    private final List<Baglanti> baglantilar = new CopyOnWriteArrayList<>();

    /** Takes over a connection whose request asked for a websocket, until it closes. */
    void baglan(Socket soket, InputStream girdi, OutputStream cikti, String hedef, Map<String, String> basliklar) throws IOException {
        Draft_6455 taslak = new Draft_6455();
        HandshakeImpl1Client istek = new HandshakeImpl1Client();
        istek.setResourceDescriptor(hedef);
        basliklar.forEach(istek::put);
        try {
            if (taslak.acceptHandshakeAsServer(istek) != HandshakeState.MATCHED) {
                throw new InvalidHandshakeException("websocket el sıkışması geçersiz");
            }
            for (ByteBuffer bayt : taslak.createHandshake(taslak.postProcessHandshakeResponseAsServer(istek, new HandshakeImpl1Server()))) {
                cikti.write(bayt.array(), bayt.arrayOffset() + bayt.position(), bayt.remaining());
            }
            cikti.flush();
        } catch (InvalidHandshakeException e) {
            cikti.write("HTTP/1.1 400 Error\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            cikti.flush();
            return;
        }
        Baglanti baglanti = new Baglanti(soket, cikti, taslak);
        baglantilar.add(baglanti);
        try {
            byte[] tampon = new byte[16384];
            for (int n = girdi.read(tampon); n != -1; n = girdi.read(tampon)) {
                for (Framedata cerceve : taslak.translateFrame(ByteBuffer.wrap(tampon, 0, n))) {
                    switch (cerceve.getOpcode()) {
                        case TEXT:
                            ByteBuffer yuk = cerceve.getPayloadData();
                            byte[] bayt = new byte[yuk.remaining()];
                            yuk.get(bayt);
                            baglanti.mesaj(new String(bayt, StandardCharsets.UTF_8));
                            break;
                        case PING:
                            baglanti.gonder(new PongFrame((PingFrame) cerceve));
                            break;
                        case CLOSING:
                            baglanti.gonder(new CloseFrame());
                            return;
                        default:
                            break;
                    }
                }
            }
        } catch (InvalidDataException | JSONException e) {
            // A frame or message that can't be read ends the connection.
        } finally {
            baglanti.kapat();
        }
    }

    /** Sends one change event to every tree channel that one of the written paths touches. */
    void yayinla(List<List<String>> yazilanlar) {
        for (Baglanti baglanti : baglantilar) {
            for (Kanal kanal : baglanti.kanallar.values()) {
                if (!kanal.tablo.equals(Islevler.VERI_TABLOSU) || !kanal.sutun.equals("yol")) {
                    continue;
                }
                for (List<String> yol : yazilanlar) {
                    if (Agac.kesisir(kanal.yol, yol)) {
                        baglanti.gonder(olay(kanal, yol));
                        break;
                    }
                }
            }
        }
    }

    private static JSONObject olay(Kanal kanal, List<String> yazilan) {
        try {
            JSONObject veri = new JSONObject().put("schema", "public").put("table", kanal.tablo).put("type", "UPDATE")
                    .put("record", new JSONObject().put("yol", kanal.deger).put("degisen", Agac.metin(yazilan)))
                    .put("old_record", new JSONObject());
            return new JSONObject().put("topic", kanal.konu).put("event", "postgres_changes")
                    .put("payload", new JSONObject().put("data", veri).put("ids", new JSONArray())).put("ref", JSONObject.NULL);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
