/*
 * Posts a request as a form-encoded body built with the device info, reads the whole reply as
 * UTF-8 JSON, and splits it into an ApiResponse. The top-level code decides overall success, and
 * each command's entry under data is decoded with its registered type. Any failure along the way,
 * in I/O or in JSON, yields an unsuccessful response with the message "Network error".
 */
package network;

import android.util.SparseArray;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.DeviceInfoProvider;
import json.JsonSerializer;

/**
 * Sends a request and reads the reply, each command's data as the type registered for it (none
 * for a command that only succeeds or fails). Blocking: run it off the main thread.
 */
public final class ApiRequest {

    /**
     * Applies to both connecting and reading, so each step gives up after 10 seconds.
     */
    private static final int TIMEOUT_MS = 10000;

    public BaseRequest request;
    public SparseArray<Type> responseTypes;

    public ApiResponse execute() {
        try {
            String body = request.buildParams(DeviceInfoProvider.collectDeviceInfo());
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            String reply;
            // getInputStream throws for HTTP error statuses, and the catch below turns that into
            // the failed response.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // read returns -1 at the end of the stream; the loop stops at that or at a
                // zero-length read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                reply = bytes.toString("UTF-8");
            } finally {
                // The connection is disconnected even when reading fails.
                connection.disconnect();
            }
            return read(JsonParser.parseString(reply).getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(false, "Network error");
        }
    }

    private ApiResponse read(JsonObject reply) {
        // A missing code field throws here, and the catch in execute turns that into a failed
        // response.
        ApiResponse response = new ApiResponse(reply.get("code").getAsInt() == 0, string(reply.get("msg")));
        // When data is missing or not an object, an empty object stands in, so every command is
        // skipped.
        JsonObject data = reply.has("data") && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        for (int cmd : request.commands.keySet()) {
            JsonElement entry = data.get(String.valueOf(cmd));
            // Command 0 and commands with no object entry get no put, so contains, getResult and
            // getData see nothing for them.
            if (cmd == 0 || entry == null || !entry.isJsonObject()) {
                continue;
            }
            JsonObject result = entry.getAsJsonObject();
            Type type = responseTypes == null ? null : responseTypes.get(cmd);
            JsonElement value = result.get("data");
            // Data is decoded only when a type is registered, the value is present and not JSON
            // null, and the command's own code is 0. For example, a command that answers with code
            // 1 still stores its msg, with null data.
            Object decoded = type == null || value == null || value.isJsonNull() || result.get("code").getAsInt() != 0
                    ? null : JsonSerializer.GSON.fromJson(value, type);
            response.put(cmd, decoded, string(result.get("msg")));
        }
        return response;
    }

    private static String string(JsonElement element) {
        // A missing or null msg becomes an empty string. Other values go through getAsString,
        // which throws for objects and arrays.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
