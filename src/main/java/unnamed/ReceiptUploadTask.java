/*
 * Runs one of three receipt-image jobs, chosen by the constructor through the mode field. Mode 1
 * encodes an image from a Uri, removes its cache file and posts a mode 2 task to the UI thread.
 * Mode 2 sends that encoded image to the paket_ilani_resim_yukle call and attaches success and
 * failure listeners. Mode 0 compresses raw bytes, uploads them to the storage endpoint, calls the
 * receipt RPC and posts a FuelResponse to the given Handler. The fields are shared across modes,
 * so their types depend on mode, and run casts them to match.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class ReceiptUploadTask implements java.lang.Runnable {
    /**
     * Field contents by mode: payload is a BaseActivity in modes 1 and 2 and a byte array in mode
     * 0. path is the encoded image in mode 2, the stage in mode 1 and the folder in mode 0. extra
     * is the task type String, the Uri or the Handler. callback is a Task or a FormCallback.
     */
    public final byte mode;
    public final java.lang.Object payload;
    public final java.lang.String path;
    public final long entityId;
    public final java.lang.Object extra;
    public final java.lang.Object callback;

    /**
     * Mode 2 constructor. imageData may be null when encoding produced nothing; run then shows a
     * toast instead of uploading.
     */
    public ReceiptUploadTask(java.lang.String imageData, BaseActivity activity, long entityId, java.lang.String taskType, Task listener) {
        this.mode = (byte) 2;
        this.path = imageData;
        this.payload = activity;
        this.entityId = entityId;
        this.extra = taskType;
        this.callback = listener;
    }

    public ReceiptUploadTask(BaseActivity activity, Uri fileUri, long plateId, java.lang.String stage, Task resultTask) {
        this.mode = (byte) 1;
        this.payload = activity;
        this.extra = fileUri;
        this.entityId = plateId;
        this.path = stage;
        this.callback = resultTask;
    }

    public ReceiptUploadTask(byte[] imageBytes, java.lang.String folder, long plateId, Handler handler, FormCallback callback) {
        this.mode = (byte) 0;
        this.payload = imageBytes;
        this.path = folder;
        this.entityId = plateId;
        this.extra = handler;
        this.callback = callback;
    }

    @java.lang.Override
    public final void run() {
        try {
            switch (this.mode) {
                case 1: {
                    BaseActivity activityRef = (BaseActivity) this.payload;
                    Uri sourceUri = (Uri) this.extra;
                    Task onComplete = (Task) this.callback;
                    Context context = activityRef.getApplicationContext();
                    // Encodes the Uri's image on the current thread, passing 1024 and 100 * 1024
                    // to CacheHelper.encodeImage. The result becomes the mode 2 task's path.
                    String base64Data = CacheHelper.encodeImage(context, sourceUri, 1024, 100 * 1024);
                    try {
                        File cacheFile = new File(activityRef.getCacheDir(), sourceUri.getLastPathSegment() != null ? sourceUri.getLastPathSegment() : "");
                        // Any Throwable from deleting the cache file is swallowed, so the upload
                        // still goes ahead.
                        cacheFile.delete();
                    } catch (Throwable ex) {
                    }
                    // Yüklemeyi UI thread'de başlat
                    activityRef.runOnUiThread(new ReceiptUploadTask(base64Data, activityRef, this.entityId, this.path, onComplete));
                    return;
                }
                case 0: {
                    byte[] imageBytes = (byte[]) this.payload;
                    long plateId = this.entityId;
                    java.lang.String folder = this.path;
                    Handler callbackHandler = (Handler) this.extra;
                    FormCallback source = (FormCallback) this.callback;
                    // result is set on both the success path and the Exception path, so one
                    // FuelResponse is posted either way. A Throwable that is not an Exception
                    // skips the post and leaves run through sneakyThrow.
                    FuelResponse result;
                    try {
                        // 1. Resim verisini sıkıştır
                        byte[] optimized = ErrorClassifier.compressImage(imageBytes);
                        // 2. Supabase Storage'a yükle
                        java.lang.String token = SessionManager.INSTANCE.getAccessToken();
                        // A missing access token stops the job before any network call; the catch
                        // below turns its message into the FuelResponse error.
                        if (token == null) {
                            throw new java.lang.IllegalStateException("Giriş yapın.");
                        }
                        // The object name joins folder, plate id and the current time in
                        // milliseconds. For example, folder a, plate 42 and time 1000 give
                        // a/42-1000.jpg. The same path is returned in the FuelResponse.
                        java.lang.String storagePath = folder + "/" + plateId + "-" + System.currentTimeMillis() + ".jpg";
                        URLConnection storageConn = new URL(BackendConfig.url("/storage/v1/object/arac-fisleri/").concat(storagePath)).openConnection();
                        HttpURLConnection storageConn2 = (HttpURLConnection) storageConn;
                        storageConn2.setRequestMethod("POST");
                        storageConn2.setDoOutput(true);
                        storageConn2.setConnectTimeout(15000);
                        storageConn2.setReadTimeout(30000);
                        storageConn2.setRequestProperty("Authorization", "Bearer ".concat(token));
                        storageConn2.setRequestProperty("apikey", "");
                        storageConn2.setRequestProperty("Content-Type", "image/jpeg");
                        OutputStream storageOut = storageConn2.getOutputStream();
                        // If the write fails, closeFinally closes the stream with that failure
                        // before it is rethrown. On success the stream is closed right after this
                        // block.
                        try {
                            storageOut.write(optimized);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                ResourceUtils.closeFinally(storageOut, th);
                            }
                        }
                        storageOut.close();
                        int storageCode = storageConn2.getResponseCode();
                        // Any status outside 200 to 299 throws, so the RPC step runs only after a
                        // successful upload.
                        if (200 > storageCode || storageCode >= 300) {
                            throw new java.lang.IllegalStateException("Fiş yüklenemedi (" + storageConn2.getResponseCode() + ").");
                        }
                        // 3. Fişi işleme isteğini gönder
                        URLConnection rpcConn = new URL(BackendConfig.url("/rest/v1/rpc/" + BackendConfig.FN_RECEIPT)).openConnection();
                        HttpURLConnection rpcConn2 = (HttpURLConnection) rpcConn;
                        rpcConn2.setRequestMethod("POST");
                        rpcConn2.setDoOutput(true);
                        rpcConn2.setConnectTimeout(15000);
                        rpcConn2.setReadTimeout(60000);
                        rpcConn2.setRequestProperty("Authorization", "Bearer ".concat(token));
                        rpcConn2.setRequestProperty("apikey", "");
                        rpcConn2.setRequestProperty("Content-Type", "application/json");
                        // The body nests arac, medya and veri under one key and sends the
                        // compressed bytes themselves, not the storage path. Base64 flag 2 is
                        // NO_WRAP, so the encoded text has no line breaks.
                        JSONObject rpcBody = new JSONObject().put("", new JSONObject().put("arac", plateId).put("medya", "image/jpeg").put("veri", Base64.encodeToString(optimized, 2)));
                        OutputStream rpcOut = rpcConn2.getOutputStream();
                        Charset rpcCharset = Encodings.UTF_8;
                        try {
                            byte[] jsonBytes = rpcBody.toString().getBytes(rpcCharset);
                            rpcOut.write(jsonBytes);
                        } catch (Throwable th2) {
                            try {
                                throw th2;
                            } finally {
                                ResourceUtils.closeFinally(rpcOut, th2);
                            }
                        }
                        rpcOut.close();
                        int rpcCode = rpcConn2.getResponseCode();
                        java.lang.String bodyText;
                        // An error status does not throw here. The error stream is read and parsed
                        // the same way as a success body, and a null stream yields the JSON text
                        // {}.
                        InputStream rpcIn = (200 <= rpcCode && rpcCode < 300) ? rpcConn2.getInputStream() : rpcConn2.getErrorStream();
                        if (rpcIn == null) {
                            bodyText = "{}";
                        } else {
                            BufferedReader reader = new BufferedReader(new InputStreamReader(rpcIn, rpcCharset), 8192);
                            try {
                                bodyText = StreamUtils.readAll(reader);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    ResourceUtils.closeFinally(reader, th);
                                }
                            }
                            reader.close();
                        }
                        // 4. Sonuç nesnesini oluştur; okunamayan yanıt boş nesne sayılır
                        java.lang.Object parsed;
                        try {
                            parsed = new JSONObject(bodyText);
                        } catch (Throwable th) {
                            // A body that is not a JSON object becomes a Failure and is then
                            // replaced by an empty JSONObject, so the lookups below still run.
                            parsed = new Failure(th);
                        }
                        JSONObject emptyResponse = new JSONObject();
                        JSONObject response = (JSONObject) (parsed instanceof Failure ? emptyResponse : parsed);
                        // Missing keys give null from optJSONObject and an empty string from
                        // optString. For instance, a body of {} yields a FuelResponse with the
                        // storage path, a null next step and a null error.
                        JSONObject nextStep = response.optJSONObject("");
                        java.lang.String err = response.optString("hata");
                        java.lang.String errStr = StringUtils.isBlank(err) ? null : err;
                        result = new FuelResponse(storagePath, nextStep, errStr);
                    } catch (java.lang.Exception ex) {
                        java.lang.String emsg = ex.getMessage();
                        // A failure keeps only the exception message, or a fallback text when the
                        // message is null; the storage path and next step are null.
                        java.lang.String errStr = emsg != null ? emsg : "Fiş gönderilemedi.";
                        result = new FuelResponse(null, null, errStr);
                    }
                    // The callback runs on the Handler's thread, not on this worker thread.
                    callbackHandler.post(new CallbackRunnable2(source, result, (byte) 1));
                    return;
                }
                default: {
                    BaseActivity activity = (BaseActivity) this.payload;
                    java.lang.String taskType = (java.lang.String) this.extra;
                    Task callbackTask = (Task) this.callback;
                    java.lang.String imagePath = this.path;
                    // A null encoded image shows a toast and makes no call.
                    if (imagePath == null) {
                        CacheHelper.showToast(activity, "Resim işlenemedi, tekrar çekin", 1);
                    } else {
                        long imageId = this.entityId;
                        JSONObject uploadParams = new JSONObject().put("ilan", imageId).put("asama", taskType).put("gorsel", imagePath);
                        // The call is asynchronous. Success goes to ImageUploadCallback on
                        // MainExecutor with the same id, task type and Task, and failure goes to
                        // InvoiceDialogHandler.
                        Task2 uploadTask = ApiClient.call("paket_ilani_resim_yukle", uploadParams);
                        ImageUploadCallback uploadCallback = new ImageUploadCallback(activity, imageId, taskType, callbackTask);
                        uploadTask.addOnSuccessListener(MainExecutor.INSTANCE, uploadCallback);
                        uploadTask.addOnFailureListener(new InvoiceDialogHandler(activity, (byte) 4));
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as IOException from the connections or JSONException from
            // JSONObject.put, leave run unchanged even though run cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    // Kontrollü istisnaları sarmadan yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw in front of the call; no value is ever
        // returned.
        throw (T) thrown;
    }
}
