/*
 * Collects numbered commands through RequestBuilder and flattens them into one signed, URL-encoded
 * form body. The builder writes into the request's shared commands map and creates each command
 * the first time it is named. buildParams then reads that map once, in insertion order. Command
 * 0's params land at the top level and every other command goes into the JSON array under "data",
 * so the order in which commands are first added is the order the server receives them.
 */
package network;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.network.SignUtils;
import json.JsonSerializer;

/**
 * One POST to the server's command API. It carries one or more commands, each a map with its own
 * "cmd" and that command's params; command 0 holds the top-level params.
 */
public class BaseRequest {

    public String url;
    public int method;
    public List items;
    public Object value;
    /**
     * Keyed by command number; the LinkedHashMap keeps first-insertion order, which becomes the
     * order of the "data" array, and command 0 never enters that array.
     */
    public final Map<Integer, Map<String, Object>> commands = new LinkedHashMap<>();

    /**
     * The form body: the given common params, the top-level params, the value, the commands as a
     * JSON array under "data", and the signature of that array under "sign".
     */
    public String buildParams(Map<String, Object> config) {
        // Copies config so the caller's map is left as it was; later puts from command 0, value,
        // data and sign overwrite any config entry with the same key.
        Map<String, Object> params = new LinkedHashMap<>(config);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> command : commands.entrySet()) {
            if (command.getKey() == 0) {
                params.putAll(command.getValue());
            } else {
                data.add(command.getValue());
            }
        }
        if (value != null) {
            params.put("value", value);
        }
        // The signature is computed over this exact JSON string, the same one sent under "data",
        // so the two always match.
        String json = new JsonSerializer().toJson(data);
        params.put("data", json);
        params.put("sign", SignUtils.sign(json));
        Uri.Builder form = new Uri.Builder();
        // String.valueOf turns a null param into the text "null"; Uri.Builder percent-encodes keys
        // and values, and getEncodedQuery yields a body such as a=1&data=...&sign=...
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        return form.build().getEncodedQuery();
    }

    public static class RequestBuilder {

        public final BaseRequest request;

        public RequestBuilder(BaseRequest request) {
            this.request = request;
        }

        /**
         * Adds the command, with no params yet, unless the request has it already.
         */
        public RequestBuilder setCommand(int cmd) {
            // Naming a command again keeps its map and its place, so params added earlier survive.
            if (!request.commands.containsKey(cmd)) {
                Map<String, Object> command = new LinkedHashMap<>();
                if (cmd != 0) {
                    command.put("cmd", cmd);
                }
                request.commands.put(cmd, command);
            }
            return this;
        }

        public RequestBuilder addParam(int cmd, String key, Object value) {
            setCommand(cmd);
            request.commands.get(cmd).put(key, value);
            return this;
        }

        /**
         * Merges the params into the command that their own "cmd" names, else into the last
         * command added.
         */
        public RequestBuilder setParams(Map params) {
            Object cmd = params.get("cmd");
            // For example, after setCommand(10701) and then setCommand(10702), params without a
            // numeric "cmd" go into 10702; a non-numeric "cmd" is not used for routing but is
            // still copied over the target's own "cmd" entry.
            int target = cmd instanceof Number ? ((Number) cmd).intValue() : lastCommand();
            setCommand(target);
            request.commands.get(target).putAll(params);
            return this;
        }

        public RequestBuilder setValue(Object value) {
            request.value = value;
            return this;
        }

        public RequestBuilder setItems(List items) {
            request.items = items;
            return this;
        }

        /**
         * Returns the last key in insertion order, not the largest number, or 0 when no command
         * exists, in which case params go to the top level.
         */
        private int lastCommand() {
            int last = 0;
            for (int cmd : request.commands.keySet()) {
                last = cmd;
            }
            return last;
        }
    }
}
