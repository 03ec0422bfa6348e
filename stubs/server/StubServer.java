// Stand-in of the app's server (the POST /index.php command API), for runs and tests.
// Run from /work/main: java -cp <gson.jar> stubs/server/StubServer.java [port] [keystore] [seed]

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String PASS = "changeit";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A failed command: the code and message of its reply entry. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** A seeded task: its fixed fields, its sub-tasks (in step order) and the recommend flag. */
    record Task(int id, JsonObject base, List<JsonObject> subs, boolean recommend) {
    }

    /** One user's progress in one task; the task is finished when step == its sub-task count. */
    static final class TaskState {
        boolean enrolled;
        int step;
    }

    record Withdrawal(int id, String date, int amount, int status) {
    }

    static final class User {
        int id;
        String token, code, parentCode = "", bankAccount = "";
        long coin, earned, signIncome, created = System.currentTimeMillis();
        double drawn;
        int inviteNum, signCount;
        long invited; // when an inviter's code was entered (10705); 0 for one given at registration
        LocalDate lastSign;
        final Set<Integer> claimed = new HashSet<>();
        final Map<Integer, TaskState> tasks = new HashMap<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
    }

    // Seed, read once.
    final JsonObject seed, config, share, action, module, signin, withdraw;
    final String currency, country;
    final long rate;
    final int inviteCountdown;
    final List<JsonObject> announcements, menus, offers, days, amounts;
    final List<Task> tasks = new ArrayList<>();

    // State.
    final Map<String, User> usersByToken = new HashMap<>(), usersByCode = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>(), events = new ArrayList<>();
    final long started = System.currentTimeMillis();
    final SecureRandom random = new SecureRandom();
    User current;
    int nextUserId = 1001;
    String note = "";

    StubServer(String seedText, String base) {
        seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        share = seed.getAsJsonObject("share");
        action = seed.getAsJsonObject("action");
        module = seed.getAsJsonObject("module");
        signin = seed.getAsJsonObject("signin");
        withdraw = seed.getAsJsonObject("withdraw");
        currency = seed.get("currency").getAsString();
        country = seed.get("country").getAsString();
        rate = seed.get("rate").getAsLong();
        inviteCountdown = seed.get("invite_countdown").getAsInt();
        announcements = objects(seed.getAsJsonArray("announcements"));
        menus = objects(seed.getAsJsonArray("menus"));
        offers = objects(seed.getAsJsonArray("offers"));
        offers.sort(Comparator.comparingInt(o -> o.get("task_itemid").getAsInt()));
        days = objects(signin.getAsJsonArray("days"));
        amounts = objects(withdraw.getAsJsonArray("amounts"));
        JsonObject defaults = seed.getAsJsonObject("task_defaults");
        for (JsonObject t : objects(seed.getAsJsonArray("tasks"))) {
            int id = t.get("task_id").getAsInt();
            JsonObject base0 = t.deepCopy();
            base0.remove("recommend");
            base0.remove("subtasks");
            for (String key : defaults.keySet()) {
                if (!base0.has(key)) base0.add(key, defaults.get(key).deepCopy());
            }
            base0.getAsJsonObject("actobj").addProperty("dataid", String.valueOf(id));
            List<JsonObject> subs = new ArrayList<>();
            List<JsonObject> seedSubs = objects(t.getAsJsonArray("subtasks"));
            for (int i = 0; i < seedSubs.size(); i++) {
                JsonObject s = seedSubs.get(i);
                JsonObject sub = new JsonObject();
                sub.addProperty("sub_task_id", id * 10 + i + 1);
                sub.addProperty("title", s.get("title").getAsString());
                sub.addProperty("coin", s.get("coin").getAsLong());
                sub.addProperty("target", s.has("target") ? s.get("target").getAsInt() : 1);
                subs.add(sub);
            }
            tasks.add(new Task(id, base0, subs, t.has("recommend") && t.get("recommend").getAsBoolean()));
        }
        tasks.sort(Comparator.comparingInt(Task::id));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    // ---------------------------------------------------------------- start-up

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path keystore = Path.of(args.length > 1 ? args[1] : "target/stub-server.p12");
        Path seedFile = Path.of(args.length > 2 ? args[2] : "stubs/server/seed.json");
        if (!Files.exists(keystore)) makeKeystore(keystore);

        HttpsServer server = HttpsServer.create(
                new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
        int actual = server.getAddress().getPort();
        StubServer stub = new StubServer(Files.readString(seedFile), "https://127.0.0.1:" + actual);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();

        // Die with whoever started this process: it closes our standard input when it ends.
        Thread stdinWatch = new Thread(() -> {
            try {
                while (System.in.read() != -1) {
                    // discard
                }
            } catch (IOException ignored) {
                // treat as EOF
            }
            System.exit(0);
        }, "stdin-eof");
        stdinWatch.setDaemon(true);
        stdinWatch.start();

        System.out.println("LISTENING " + actual);
        System.out.flush();
    }

    static void makeKeystore(Path keystore) throws IOException, InterruptedException {
        Path parent = keystore.toAbsolutePath().getParent();
        if (parent != null) Files.createDirectories(parent);
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keystore.toString(), "-storepass", PASS, "-keypass", PASS)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        System.err.println("stub: created " + keystore);
    }

    static SSLContext sslContext(Path keystore) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            store.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---------------------------------------------------------------- HTTP

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals("/rules.html")) {
                send(ex, 200, "text/html; charset=utf-8", rulesPage());
            } else if (path.equals("/bank.html")) {
                send(ex, 200, "text/html; charset=utf-8", BANK_PAGE);
            } else if (path.equals("/bank")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
                JsonObject result = new JsonObject();
                synchronized (this) {
                    String account = form.getOrDefault("account", "").trim();
                    boolean ok = current != null && !account.isEmpty();
                    if (ok) current.bankAccount = account;
                    result.addProperty("isSuccess", ok);
                    result.addProperty("msg", ok ? "Bank account saved" : current == null ? "Not logged in" : "Enter the account");
                    result.addProperty("bankInfoJson", ok ? account : "");
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(result));
            } else if (path.equals("/index.php")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), form);
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
                JsonObject reply;
                synchronized (this) {
                    reply = process(form);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", "Server error");
        } finally {
            ex.close();
        }
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    /** Answers one /index.php request: a report, or the commands of its data parameter. */
    JsonObject process(Map<String, String> form) {
        String data = form.get("data");
        if ("common/report".equals(form.get("r"))) {
            JsonObject report = new JsonObject();
            report.addProperty("type", form.getOrDefault("type", ""));
            report.addProperty("params", form.getOrDefault("params", ""));
            report.addProperty("time", LocalDateTime.now().format(DATE));
            reports.add(report);
            System.err.println("stub: report type=" + report.get("type").getAsString() + " (" + reports.size() + " kept)");
            return envelope(0, "", new JsonObject());
        }
        JsonArray commands;
        try {
            commands = JsonParser.parseString(data == null ? "" : data).getAsJsonArray();
        } catch (RuntimeException e) {
            System.err.println("stub: bad data parameter");
            return envelope(400, "Bad data parameter", new JsonObject());
        }
        if (commands.isEmpty()) {
            return envelope(400, "No command", new JsonObject());
        }
        JsonObject entries = new JsonObject();
        int code = 0;
        String msg = null;
        StringBuilder log = new StringBuilder("stub: cmds");
        for (JsonElement element : commands) {
            JsonObject params = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            int cmd;
            try {
                cmd = num(params, "cmd", -1);
            } catch (Fail f) {
                cmd = -1;
            }
            JsonObject entry = new JsonObject();
            note = "";
            try {
                JsonElement reply = run(cmd, params);
                entry.addProperty("code", 0);
                entry.addProperty("msg", note);
                entry.add("data", reply);
            } catch (Fail f) {
                entry.addProperty("code", f.code);
                entry.addProperty("msg", f.getMessage());
            }
            entries.add(String.valueOf(cmd), entry);
            int entryCode = entry.get("code").getAsInt();
            if (msg == null) msg = entry.get("msg").getAsString();
            if (entryCode != 0 && code == 0) {
                code = entryCode;
                msg = entry.get("msg").getAsString();
            }
            log.append(' ').append(cmd).append(entryCode == 0 ? "" : "=" + entryCode);
        }
        System.err.println(log);
        return envelope(code, msg == null ? "" : msg, entries);
    }

    // ---------------------------------------------------------------- commands

    JsonElement run(int cmd, JsonObject p) {
        return switch (cmd) {
            case 10001 -> register(str(p, "invite_code").trim());
            case 10002 -> login(str(p, "token").trim());
            case 10608 -> config.deepCopy();
            case 10003 -> wallet(user());
            case 10101 -> seedPage(user(), announcements, p);
            case 10102 -> seedPage(user(), menus, p);
            case 10103 -> offerPage(user(), p);
            case 10008 -> claimOffer(user(), num(p, "task_id", -1), num(p, "task_itemid", -1));
            case 10104 -> taskPage(user(), p, (u, t) -> enrolled(u, t) && !finished(u, t));
            case 10105 -> modulePage(user(), p);
            case 10106 -> taskPage(user(), p, (u, t) -> !enrolled(u, t));
            case 10107 -> taskJson(user(), task(num(p, "task_id", -1)));
            case 10108 -> enrol(user(), task(num(p, "task_id", -1)));
            case 10601 -> stepDone(user(), task(num(p, "task_id", -1)));
            case 10202 -> checkIn(user());
            case 10203 -> signInInfo(user());
            case 10204 -> withdrawInfo(user());
            case 10007 -> withdraw(user(), num(p, "amount", -1));
            case 10004 -> withdrawalPage(user(), p);
            case 10602 -> event(user(), p);
            case 10609 -> actionResult(user());
            case 10700 -> inviteRecordPage(user(), p);
            case 10701 -> invitePage(user(), p);
            case 10702 -> inviteTop(user());
            case 10703 -> inviteIncome(user(), p);
            case 10704 -> inviteIncomeMoney(user(), p);
            case 10705 -> bindInviter(user(), str(p, "parent_code").trim());
            default -> throw new Fail(404, "Unknown command");
        };
    }

    User user() {
        if (current == null) throw new Fail(401, "Not logged in");
        return current;
    }

    // Parameters may come as JSON numbers, strings or null.
    static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject p, String key, int fallback) {
        String s = str(p, key).trim();
        if (s.isEmpty()) return fallback;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(s);
                if (d == Math.rint(d)) return (int) d;
            } catch (NumberFormatException ignored) {
                // fall through
            }
            throw new Fail(400, "Bad parameter " + key);
        }
    }

    static double dec(JsonObject p, String key, double fallback) {
        String s = str(p, key).trim();
        if (s.isEmpty()) return fallback;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "Bad parameter " + key);
        }
    }

    // ---- users

    JsonElement register(String inviteCode) {
        User u = new User();
        do {
            u.token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        } while (usersByToken.containsKey(u.token));
        User parent = inviteCode.isEmpty() ? null : usersByCode.get(inviteCode.toUpperCase());
        if (parent != null) {
            u.parentCode = parent.code;
            parent.inviteNum++;
        }
        return userJson(current = add(u));
    }

    JsonElement login(String encoded) {
        if (encoded.isEmpty()) throw new Fail(400, "Missing token");
        String token;
        try {
            token = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Bad token");
        }
        if (token.isEmpty()) throw new Fail(400, "Missing token");
        User u = usersByToken.get(token);
        if (u == null) {
            u = new User();
            u.token = token;
            add(u);
        }
        return userJson(current = u);
    }

    User add(User u) {
        u.id = nextUserId++;
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(letters.charAt(random.nextInt(letters.length())));
            u.code = code.toString();
        } while (usersByCode.containsKey(u.code));
        usersByToken.put(u.token, u);
        usersByCode.put(u.code, u);
        return u;
    }

    double money(long coin) {
        return Math.round(coin * 100.0 / rate) / 100.0;
    }

    JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.id);
        o.addProperty("gaid", "");
        o.addProperty("invite_code", u.code);
        o.addProperty("coin", u.coin);
        o.addProperty("local_money", money(u.coin));
        o.addProperty("draw_money", u.drawn);
        o.addProperty("local_currency", currency);
        o.addProperty("invite_num", u.inviteNum);
        o.addProperty("invite_income", money(inviteCoins(u)));
        o.addProperty("parent_code", u.parentCode);
        long elapsed = (System.currentTimeMillis() - u.created) / 1000;
        // The window to enter an inviter's code closes once the user has one.
        o.addProperty("countdown", u.parentCode.isEmpty() ? Math.max(0, inviteCountdown - elapsed) : 0);
        o.addProperty("token", u.token);
        o.addProperty("bank_account", u.bankAccount);
        o.add("share", JsonParser.parseString(GSON.toJson(share).replace("{code}", u.code)));
        o.addProperty("country", country);
        return o;
    }

    JsonObject wallet(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("coin", u.coin);
        o.addProperty("local_money", money(u.coin));
        o.addProperty("draw_money", u.drawn);
        o.addProperty("local_currency", currency);
        o.addProperty("total_local_money", money(u.earned));
        return o;
    }

    static void earn(User u, long coin) {
        u.coin += coin;
        u.earned += coin;
    }

    // ---- paging

    static List<Integer> indexes(List<?> list) {
        return IntStream.rangeClosed(1, list.size()).boxed().collect(Collectors.toList());
    }

    /**
     * One page of items, which are ordered by id (ascending, or descending when desc): the items
     * after lastid, at most pagesize of them.
     */
    static <T> JsonObject page(List<T> items, ToLongFunction<T> id, Function<T, JsonElement> json,
                               boolean desc, JsonObject p) {
        int size = num(p, "pagesize", 20);
        if (size <= 0) size = 20;
        String last = str(p, "lastid").trim();
        List<T> rest = items;
        if (!last.isEmpty() && !last.equals("0")) {
            long after;
            try {
                after = Long.parseLong(last);
            } catch (NumberFormatException e) {
                throw new Fail(400, "Bad parameter lastid");
            }
            rest = items.stream().filter(i -> desc ? id.applyAsLong(i) < after : id.applyAsLong(i) > after)
                    .collect(Collectors.toList());
        }
        List<T> shown = rest.subList(0, Math.min(size, rest.size()));
        JsonArray list = new JsonArray();
        for (T item : shown) list.add(json.apply(item));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("lastid", shown.isEmpty() ? (last.isEmpty() ? "0" : last)
                : String.valueOf(id.applyAsLong(shown.get(shown.size() - 1))));
        o.addProperty("page_status", rest.size() > shown.size() ? 1 : 0);
        o.addProperty("total", items.size());
        return o;
    }

    /** A page of a seed list whose items have no id: an item's id is its 1-based position. */
    static JsonObject seedPage(User session, List<JsonObject> items, JsonObject p) {
        return page(indexes(items), i -> i, i -> items.get(i - 1).deepCopy(), false, p);
    }

    // ---- offers

    JsonObject offerPage(User u, JsonObject p) {
        List<JsonObject> open = offers.stream()
                .filter(o -> !u.claimed.contains(o.get("task_itemid").getAsInt())).collect(Collectors.toList());
        return page(open, o -> o.get("task_itemid").getAsLong(), JsonObject::deepCopy, false, p);
    }

    JsonObject claimOffer(User u, int taskId, int itemId) {
        JsonObject offer = offers.stream()
                .filter(o -> o.get("task_id").getAsInt() == taskId && o.get("task_itemid").getAsInt() == itemId)
                .findFirst().orElseThrow(() -> new Fail(400, "Unknown offer"));
        if (u.claimed.contains(itemId)) throw new Fail(409, "Offer already claimed");
        if (offer.get("ad_finished").getAsInt() == 0) throw new Fail(409, "Task not finished");
        u.claimed.add(itemId);
        earn(u, offer.get("coin").getAsLong());
        return wallet(u);
    }

    // ---- tasks

    interface TaskFilter {
        boolean test(User u, Task t);
    }

    Task task(int id) {
        return tasks.stream().filter(t -> t.id() == id).findFirst()
                .orElseThrow(() -> new Fail(400, "Unknown task"));
    }

    static boolean enrolled(User u, Task t) {
        TaskState s = u.tasks.get(t.id());
        return s != null && s.enrolled;
    }

    static boolean finished(User u, Task t) {
        TaskState s = u.tasks.get(t.id());
        return s != null && s.step >= t.subs().size();
    }

    JsonObject taskJson(User u, Task t) {
        TaskState s = u.tasks.get(t.id());
        int step = s == null ? 0 : s.step;
        JsonObject o = t.base().deepCopy();
        JsonArray subs = new JsonArray();
        long total = 0, got = 0;
        for (int i = 0; i < t.subs().size(); i++) {
            JsonObject sub = t.subs().get(i).deepCopy();
            long coin = sub.get("coin").getAsLong();
            sub.addProperty("is_finished", i < step ? 1 : 0);
            subs.add(sub);
            total += coin;
            if (i < step) got += coin;
        }
        o.addProperty("coin", total);
        o.addProperty("real_coin", total);
        o.addProperty("get_coin", got);
        o.addProperty("can_get_coin", total - got);
        o.addProperty("steps", t.subs().size());
        o.addProperty("finished_step", step);
        o.addProperty("is_enroll", s != null && s.enrolled ? 1 : 0);
        o.add("subtask_list", subs);
        return o;
    }

    JsonObject taskPage(User u, JsonObject p, TaskFilter filter) {
        List<Task> shown = tasks.stream().filter(t -> filter.test(u, t)).collect(Collectors.toList());
        return page(shown, Task::id, t -> taskJson(u, t), false, p);
    }

    JsonObject modulePage(User u, JsonObject p) {
        JsonObject o = taskPage(u, p, (user, t) -> t.recommend() && !enrolled(user, t));
        long period = module.get("period_seconds").getAsLong();
        long elapsed = (System.currentTimeMillis() - started) / 1000;
        o.addProperty("mod_icon", module.get("mod_icon").getAsString());
        o.addProperty("mod_title", module.get("mod_title").getAsString());
        o.addProperty("countdown", period - elapsed % period);
        return o;
    }

    JsonElement enrol(User u, Task t) {
        u.tasks.computeIfAbsent(t.id(), id -> new TaskState()).enrolled = true;
        return null;
    }

    JsonElement stepDone(User u, Task t) {
        if (!enrolled(u, t)) throw new Fail(409, "Task not enrolled");
        if (finished(u, t)) throw new Fail(409, "Task already finished");
        TaskState s = u.tasks.get(t.id());
        earn(u, t.subs().get(s.step).get("coin").getAsLong());
        s.step++;
        return null;
    }

    // ---- check-in

    JsonObject checkIn(User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) throw new Fail(409, "Already checked in today");
        long coin = days.get(u.signCount % days.size()).get("coin").getAsLong();
        u.signCount++;
        u.lastSign = today;
        u.signIncome += coin;
        earn(u, coin);
        return wallet(u);
    }

    JsonObject signInInfo(User u) {
        boolean today = LocalDate.now().equals(u.lastSign);
        int n = days.size();
        // Days done in the current cycle; a cycle completed today stays shown until tomorrow.
        int done = today ? (u.signCount - 1) % n + 1 : u.signCount % n;
        JsonArray list = new JsonArray();
        for (int i = 0; i < n; i++) {
            JsonObject day = days.get(i);
            JsonObject tip = new JsonObject();
            tip.addProperty("tip", day.get("tip").getAsString());
            tip.addProperty("coin", day.get("coin").getAsLong());
            tip.addProperty("title", day.get("title").getAsString());
            tip.addProperty("status", i < done ? 1 : 0);
            tip.addProperty("index", i + 1);
            list.add(tip);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", signin.get("title").getAsString());
        o.addProperty("income", String.valueOf(u.signIncome));
        o.addProperty("todaystate", today ? 1 : 0);
        o.addProperty("signin_tips", signin.get("signin_tips").getAsString());
        o.add("signinlist", list);
        return o;
    }

    // ---- withdrawals

    JsonObject withdrawInfo(User u) {
        JsonArray list = new JsonArray();
        for (JsonObject a : amounts) {
            JsonObject item = new JsonObject();
            int amount = a.get("amount").getAsInt();
            item.addProperty("desc", a.get("desc").getAsString());
            item.addProperty("amount", amount);
            item.addProperty("coin", amount * rate);
            item.addProperty("tips_title", a.get("tips_title").getAsString());
            item.addProperty("tips_content", a.get("tips_content").getAsString());
            item.addProperty("is_select", false);
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("desc", withdraw.get("desc").getAsString());
        o.add("amount_list", list);
        o.addProperty("ifsc_url", withdraw.get("ifsc_url").getAsString());
        o.add("bank_list", withdraw.get("bank_list").deepCopy());
        o.addProperty("withdraw_tips", withdraw.get("withdraw_tips").getAsString());
        return o;
    }

    JsonElement withdraw(User u, int amount) {
        Predicate<JsonObject> same = a -> a.get("amount").getAsInt() == amount;
        if (amounts.stream().noneMatch(same)) throw new Fail(400, "Invalid amount");
        long cost = amount * rate;
        if (u.coin < cost) throw new Fail(409, "Insufficient balance");
        u.coin -= cost;
        u.drawn += amount;
        u.withdrawals.add(0, new Withdrawal(u.withdrawals.size() + 1, LocalDateTime.now().format(DATE), amount, 0));
        note = "Withdrawal submitted";
        return null;
    }

    JsonObject withdrawalPage(User u, JsonObject p) {
        JsonArray statuses = withdraw.getAsJsonArray("status_desc");
        JsonObject o = page(u.withdrawals, Withdrawal::id, w -> {
            JsonObject r = new JsonObject();
            r.addProperty("date", w.date());
            r.addProperty("amount", String.valueOf(w.amount()));
            r.addProperty("status", w.status());
            r.addProperty("status_desc", statuses.get(w.status()).getAsString());
            return r;
        }, true, p);
        o.addProperty("title", withdraw.get("record_title").getAsString());
        return o;
    }

    // ---- invitations

    /** The users who joined with u's invite code, oldest first. */
    List<User> invitees(User u) {
        return usersByToken.values().stream().filter(i -> u.code.equals(i.parentCode))
                .sorted(Comparator.comparingInt(i -> i.id)).collect(Collectors.toList());
    }

    static <T> List<T> newestFirst(List<T> list) {
        Collections.reverse(list);
        return list;
    }

    /** Coins an inviter gets for each friend who joins with the code (the config's invite_income). */
    long inviteReward() {
        return config.get("invite_income").getAsLong();
    }

    long inviteCoins(User u) {
        return invitees(u).size() * inviteReward();
    }

    JsonObject inviteJson(User invitee) {
        JsonObject o = new JsonObject();
        o.addProperty("invite_code", invitee.code);
        o.addProperty("income", currency + String.format(Locale.ROOT, "%.2f", money(inviteReward())));
        o.addProperty("total", inviteReward());
        return o;
    }

    /** A page of u's invite records (who joined, what they brought, when), newest first. */
    JsonObject inviteRecordPage(User u, JsonObject p) {
        return page(newestFirst(invitees(u)), i -> i.id, i -> {
            JsonObject o = new JsonObject();
            o.addProperty("invite_code", i.code);
            o.addProperty("total_income", inviteReward());
            o.addProperty("date", LocalDateTime.ofInstant(Instant.ofEpochMilli(i.invited > 0 ? i.invited : i.created),
                    ZoneId.systemDefault()).format(DATE));
            return o;
        }, true, p);
    }

    /** A page of u's invitees, newest first. */
    JsonObject invitePage(User u, JsonObject p) {
        return page(newestFirst(invitees(u)), i -> i.id, this::inviteJson, true, p);
    }

    /** The three invitees who brought the most, the earliest first among equals. */
    JsonArray inviteTop(User u) {
        JsonArray list = new JsonArray();
        invitees(u).stream().map(this::inviteJson)
                .sorted(Comparator.comparingLong((JsonObject o) -> o.get("total").getAsLong()).reversed())
                .limit(3).forEach(list::add);
        return list;
    }

    /** The invite income in coins, and what came in since last_income. */
    JsonObject inviteIncome(User u, JsonObject p) {
        long cur = inviteCoins(u);
        JsonObject o = new JsonObject();
        o.addProperty("cur_income", cur);
        o.addProperty("add_income", Math.max(0, cur - num(p, "last_income", 0)));
        return o;
    }

    /** The invite income in money, and what came in since last_income_money. */
    JsonObject inviteIncomeMoney(User u, JsonObject p) {
        double cur = money(inviteCoins(u));
        JsonObject o = new JsonObject();
        o.addProperty("cur_income_money", cur);
        o.addProperty("add_income_money", Math.max(0, Math.round((cur - dec(p, "last_income_money", 0)) * 100) / 100.0));
        return o;
    }

    /** Makes the owner of code u's inviter, once, within the time to enter a code. */
    JsonElement bindInviter(User u, String code) {
        if (code.isEmpty()) throw new Fail(400, "Enter an invite code");
        User parent = usersByCode.get(code.toUpperCase());
        if (parent == null) throw new Fail(404, "Unknown invite code");
        if (parent == u) throw new Fail(409, "You cannot use your own invite code");
        if (!u.parentCode.isEmpty()) throw new Fail(409, "An inviter is already bound");
        if (u.code.equals(parent.parentCode)) throw new Fail(409, "You cannot use the code of a friend you invited");
        if ((System.currentTimeMillis() - u.created) / 1000 >= inviteCountdown) {
            throw new Fail(409, "The time to enter an invite code has passed");
        }
        u.parentCode = parent.code;
        u.invited = System.currentTimeMillis();
        parent.inviteNum++;
        note = "Inviter bound";
        return null;
    }

    // ---- events and actions

    JsonElement event(User u, JsonObject p) {
        JsonElement ids = p.get("data_id");
        try {
            if (ids != null && ids.isJsonPrimitive()) {
                String text = ids.getAsString().trim();
                ids = text.isEmpty() ? new JsonArray() : JsonParser.parseString(text);
            }
            if (ids == null || ids.isJsonNull()) ids = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray()) id.getAsInt();
        } catch (RuntimeException e) {
            throw new Fail(400, "Bad parameter data_id");
        }
        JsonObject e = new JsonObject();
        e.addProperty("userid", u.id);
        e.addProperty("type", str(p, "type"));
        e.add("data_id", ids);
        e.addProperty("time", str(p, "time"));
        e.addProperty("remark", str(p, "remark"));
        events.add(e);
        return config.deepCopy();
    }

    JsonObject actionResult(User u) {
        JsonObject o = new JsonObject();
        o.add("actobj", action.deepCopy());
        return o;
    }

    // ---------------------------------------------------------------- pages

    String rulesPage() {
        return """
                <!doctype html><html><head><meta charset="utf-8">
                <meta name="viewport" content="width=device-width"><title>Invite rules</title></head>
                <body><h1>Invite rules</h1><ol>
                <li>Share your invite code with friends.</li>
                <li>A friend enters it within %d hours of joining.</li>
                <li>You earn %d coins for each friend who joins.</li>
                </ol></body></html>
                """.formatted(inviteCountdown / 3600, config.get("invite_income").getAsInt());
    }

    static final String BANK_PAGE = """
            <!doctype html><html><head><meta charset="utf-8">
            <meta name="viewport" content="width=device-width"><title>Bank account</title></head>
            <body><h1>Bank account</h1>
            <form id="f">
            <p><label>Name <input id="name" required></label></p>
            <p><label>Account <input id="account" required></label></p>
            <p><button type="submit">Save</button></p>
            </form><p id="out"></p>
            <script>
            document.getElementById('f').onsubmit = function (e) {
              e.preventDefault();
              var body = new URLSearchParams({account: document.getElementById('account').value});
              fetch('/bank', {method: 'POST', body: body}).then(function (r) { return r.text(); }).then(function (result) {
                if (window.AndroidJS) { AndroidJS.receiveInputResult(result); }
                else { document.getElementById('out').textContent = result; }
              });
            };
            </script></body></html>
            """;
}
