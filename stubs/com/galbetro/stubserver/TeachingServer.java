// Stand-in for the teaching server (the cloud-class back end the app talks to): a small HTTP server on 127.0.0.1
// that answers the paths of HttpApi and Constants from state kept in memory. No SMS service exists: each sent
// verification code is printed to stdout. Uploaded files go to a small OSS-style object store on a second port, which the
// OSS SDK is pointed at by the upload check.
package com.galbetro.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TeachingServer {
    /** Key the app passes to AES.decrypt for the upload settings (AliyunUploadClient). */
    static final String OSS_AES_KEY = "YOUR_AES_KEY";
    static final String BUCKET = "oss";
    static final long MAX_SPACE = 10L * 1024 * 1024 * 1024;
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    static final long SCAN_LIFETIME_MS = 2 * 60 * 1000;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final byte[] liveKitSecret = new byte[32];
    private HttpServer server;
    private ServerSocket objectServer;                                 // the object store the OSS SDK uploads to
    private String mqttAddress = "tcp://127.0.0.1:1883";
    private String webSocketAddress = "ws://127.0.0.1:8083/mqtt";

    // state
    private int nextId = 1;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();            // phone -> last sent code
    private final Map<Integer, Node> nodes = new LinkedHashMap<>();     // cloud space: folders and files
    private final Map<Integer, Lesson> lessons = new LinkedHashMap<>(); // courseware catalogue entries
    private final Map<Integer, Item> items = new LinkedHashMap<>();     // the resource platform's courseware by itemId, one under each lesson
    private final Map<String, Scan> scans = new HashMap<>();            // scan-code logins by QR content
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> serverReports = new ArrayList<>();
    private final Map<String, List<JsonObject>> roomRecords = new HashMap<>();
    private final Map<String, byte[]> blobs = new ConcurrentHashMap<>(); // stored file bytes by path
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>(); // multipart uploads in progress by upload id
    private final List<Package> packages = new ArrayList<>();
    private final List<Cat> catalogue = new ArrayList<>();              // phase > subject > edition > volume > unit > lesson
    private final Map<Integer, Cat> catById = new HashMap<>();

    static class Account {
        int userId; String telephone = "", passwordMd5 = "", userName = "", nickName = "", userIconPath = "", openid = "", petName = "";
        List<Integer> dictIds = new ArrayList<>(); String createTime;
    }
    static class Code { String code; long sentAt; }
    static class Node {
        int id, userId, parentId, isFolder, resourceType, fileType, auditStatus = 1;
        String resourceName = "", fileSuffix = "", path = "", coverPath = "", srcId = "", chapterId = "", chapterName = "", parentChapterIds = "";
        String createTime, updateTime, deletedTime; long fileSize, deletedAt; boolean deleted, shared, visible; String shareLink = "";
        int refId;                                                      // a received share: the node it was shared from
    }
    static class Lesson {
        int id, userId, viewCount, downCount; String srcId = "", title = "", chapterId = "", parentChapterIds = "", fileSuffix = "", formatSize = "",
        previewSize = "", intro = "", coverPath = "", createTime; long fileSize;
    }
    static class Item {
        int itemId, size, previewSize; String title, subjectName; long dateline; Cat chapter;
    }
    static class Scan { String content, state, telephone = ""; long createdAt; int userId; }
    static class Package { String osName, softwareTypeName, versionName, filePath; int versionCode; }
    /** An object-store answer; header names stay as written (the OSS SDK looks up "ETag" and "Content-Type" case-sensitively). */
    static class Reply { int status = 200; Map<String, String> headers = new LinkedHashMap<>(); byte[] body = new byte[0]; }
    static class Upload { String key; Map<Integer, byte[]> parts = new ConcurrentSkipListMap<>(); }
    static class Cat {
        int id, parentId, level; String name, ext2; List<Cat> children = new ArrayList<>();
    }

    public TeachingServer() {
        random.nextBytes(liveKitSecret);
        buildCatalogue();
    }

    // ---------------------------------------------------------------- lifecycle

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        objectServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread objects = new Thread(this::acceptObjects, "object-store");
        objects.setDaemon(true);
        objects.start();
        System.out.println("teaching server listening on 127.0.0.1:" + getPort() + ", object store on 127.0.0.1:" + objectServer.getLocalPort());
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        try { if (objectServer != null) objectServer.close(); } catch (IOException ignored) { }
        objectServer = null;
    }

    public int getPort() { return server.getAddress().getPort(); }

    /** Address of the MQTT broker handed out at login (tcp://host:port). */
    public void setMqttAddress(String address) { mqttAddress = address; }

    /** Address handed out as the user's websocket link (the app's MqttService connects to it). */
    public void setWebSocketAddress(String address) { webSocketAddress = address; }

    /** Publishes an installation package; the version check offers it to older app versions. */
    public synchronized void publishPackage(String osName, String softwareTypeName, int versionCode, String versionName, byte[] apk) {
        Package p = new Package();
        p.osName = osName; p.softwareTypeName = softwareTypeName; p.versionCode = versionCode; p.versionName = versionName;
        p.filePath = "/" + BUCKET + "/packages/" + osName + "-" + versionCode + ".apk";
        blobs.put(p.filePath, apk);
        packages.add(p);
    }

    public static void main(String[] args) throws IOException {
        TeachingServer s = new TeachingServer();
        if (args.length > 1) s.setMqttAddress(args[1]);
        if (args.length > 2) s.setWebSocketAddress(args[2]);
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---------------------------------------------------------------- dispatch

    private static class Req {
        String method, path, base, token; Map<String, String> q = new HashMap<>(); byte[] raw; JsonElement body;
        String q(String k) { String v = q.get(k); return v == null ? "" : v; }
        JsonObject obj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        List<Integer> ints(String field) {
            JsonElement e = body;
            if (field != null) e = body != null && body.isJsonObject() ? body.getAsJsonObject().get(field) : null;
            List<Integer> out = new ArrayList<>();
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            System.out.println(r.method + " " + ex.getRequestURI());
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            r.token = ex.getRequestHeaders().getFirst("token");
            query(r, ex.getRequestURI().getRawQuery());
            r.raw = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (r.raw.length > 0 && (ct == null || ct.contains("json"))) {
                try { r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)); } catch (RuntimeException ignored) { }
            }
            if (r.path.startsWith("/" + BUCKET + "/")) {
                Reply a = blob(r);
                a.headers.forEach(ex.getResponseHeaders()::set);
                ex.sendResponseHeaders(a.status, a.body.length == 0 ? -1 : a.body.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(a.body); }
                return;
            }
            Object answer;
            synchronized (this) { answer = route(r); }
            if (answer == null) { send(ex, 404, "application/json", gson.toJson(err("no such path: " + r.path))); return; }
            send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", gson.toJson(err(String.valueOf(e))));
        }
    }

    private static void query(Req r, String query) {
        if (query != null) for (String kv : query.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) r.q.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            else if (!kv.isEmpty()) r.q.put(dec(kv), "");
        }
    }

    private Object route(Req r) {
        String p = r.path;
        String[] anchors = {"/resource/login/", "/scancodes/login/", "/teachingTool/workbench/", "/class/resource/", "/resource/",
                "/common/", "/version/management/", "/base/socket/", "/room/details/", "/campus/", "/share/"};
        for (String a : anchors) {
            int i = p.indexOf(a);
            if (i < 0) continue;
            String op = p.substring(i + a.length());
            switch (a) {
                case "/resource/login/": return account(op, r);
                case "/scancodes/login/": return scan(op, r);
                case "/teachingTool/workbench/": return workbench(op, r);
                case "/class/resource/": return catalogue(op, r);
                case "/resource/": return resources(op, r);
                case "/common/": return common(op, r);
                case "/version/management/": return op.equals("getLastInstallPackage") ? version(r) : null;
                case "/base/socket/": return op.equals("getBatchWebsocketByUserId") ? webSockets(r) : null;
                case "/room/details/": return room(op, r);
                case "/share/": return receiveShare(op, r);
                default: return op.equals("requestToken") ? liveKitToken(r) : null;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- answers

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", 1); m.put("code", "0"); m.put("message", "成功"); m.put("success", true); m.put("data", data);
        return m;
    }

    private static Map<String, Object> err(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", 2); m.put("code", message); m.put("message", message); m.put("success", false); m.put("data", null);
        return m;
    }

    private static Map<String, Object> expired() {
        Map<String, Object> m = err("登录已过期");
        m.put("state", 106);
        return m;
    }

    /** An answer whose outcome is a yes/no (the app reads the wrapper's success flag). */
    private static Map<String, Object> flag(boolean success, String message) {
        Map<String, Object> m = ok(result(success));
        m.put("success", success); m.put("message", message);
        return m;
    }

    private static Map<String, Object> result(boolean success) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success); m.put("isSuccess", success); m.put("state", success ? "1" : "0");
        return m;
    }

    // ---------------------------------------------------------------- accounts

    private Account user(Req r) {
        Integer id = r.token == null ? null : tokens.get(r.token);
        return id == null ? null : accounts.get(id);
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) if (a.telephone.equals(phone) && !phone.isEmpty()) return a;
        return null;
    }

    private String sendCode(String phone) {
        if (!phone.matches("1\\d{10}")) return null;
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.sentAt = System.currentTimeMillis();
        codes.put(phone, c);
        System.out.println("verification code for " + phone + ": " + c.code);
        return c.code;
    }

    /** The code last sent to phone and not yet used (what its SMS says), or null. */
    public synchronized String sentCode(String phone) { Code c = codes.get(phone); return c == null ? null : c.code; }

    /** Whether code is the one last sent to phone and still fresh; a code that is used is spent. */
    private boolean codeMatches(String phone, String code, boolean spend) {
        Code c = codes.get(phone);
        boolean ok = c != null && c.code.equals(code) && System.currentTimeMillis() - c.sentAt < CODE_LIFETIME_MS;
        if (ok && spend) codes.remove(phone);
        return ok;
    }

    private Account register(String phone, String password) {
        Account a = new Account();
        a.userId = nextId++;
        a.telephone = phone;
        a.passwordMd5 = md5(password);
        a.userName = "用户" + phone.substring(phone.length() - 4);
        a.nickName = a.userName;
        a.createTime = now();
        accounts.put(a.userId, a);
        return a;
    }

    private Map<String, Object> login(Account a) {
        String token = hex(bytes(16));
        tokens.put(token, a.userId);
        Map<String, Object> mqtt = new LinkedHashMap<>();
        mqtt.put("clientId", "app-" + a.userId + "-" + token.substring(0, 8));
        mqtt.put("ipAddress", mqttAddress);
        mqtt.put("webIpAddress", webSocketAddress);
        mqtt.put("userName", a.telephone);
        mqtt.put("password", token);
        mqtt.put("topics", "teaching/" + a.userId + "/#");
        mqtt.put("subscribeTopic", "teaching/" + a.userId + "/app");
        mqtt.put("sendTopic", "teaching/" + a.userId + "/board");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("telephone", a.telephone);
        m.put("user", userJson(a));
        m.put("mqtt", mqtt);
        return m;
    }

    private Map<String, Object> userJson(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", a.userId); u.put("userName", a.userName); u.put("nickName", a.nickName); u.put("petName", a.petName);
        u.put("telephone", a.telephone); u.put("userIconPath", a.userIconPath); u.put("openid", a.openid);
        u.put("bindPhone", !a.telephone.isEmpty()); u.put("bindWechat", !a.openid.isEmpty());
        u.put("webSocketLink", webSocketAddress); u.put("createTime", a.createTime);
        return u;
    }

    private Map<String, Object> userDetail(Account a) {
        List<Object> relates = new ArrayList<>();
        for (int id : a.dictIds) {
            Cat c = catById.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id); m.put("userId", a.userId); m.put("createBy", a.userId); m.put("createTime", a.createTime);
            m.put("dictDataConfigId", id); m.put("dictDataConfigName", c == null ? "" : c.name);
            relates.add(m);
        }
        Map<String, Object> d = userJson(a);
        d.put("userRelateList", relates);
        d.put("sessionUser", userJson(a));
        return d;
    }

    private Object account(String op, Req r) {
        String phone = r.q("telephone");
        switch (op) {
            case "sendSms":
                return sendCode(phone) == null ? err("手机号格式不正确") : ok(result(true));
            case "checkCodeValid":
                return codeMatches(phone, r.q("code"), false) ? flag(true, "验证码正确") : err("验证码错误或已过期");
            case "verificationTelephone":
                return byPhone(phone) != null ? flag(true, "手机号已注册") : flag(false, "手机号未注册");
            case "register": {
                JsonObject b = r.obj();
                String tel = str(b, "telephone");
                if (byPhone(tel) != null) return err("该手机号已注册");
                if (!codeMatches(tel, str(b, "code"), true)) return err("验证码错误或已过期");
                return ok(login(register(tel, str(b, "password"))));
            }
            case "authorizedAssistantRegister": {
                JsonObject b = r.obj();
                String tel = str(b, "telephone");
                if (!codeMatches(tel, str(b, "code"), true)) return err("验证码错误或已过期");
                Account a = byPhone(tel);
                if (a == null) a = register(tel, str(b, "password"));
                else if (!str(b, "password").isEmpty()) a.passwordMd5 = md5(str(b, "password"));
                if (!str(b, "openid").isEmpty()) a.openid = str(b, "openid");
                if (!str(b, "userName").isEmpty()) a.petName = str(b, "userName");
                if (!str(b, "userIconPath").isEmpty()) a.userIconPath = str(b, "userIconPath");
                return ok(login(a));
            }
            case "doLogin": {
                Account a = byPhone(phone);
                if (a == null) return err("账号不存在");
                if (!a.passwordMd5.equals(md5(r.q("password")))) return err("密码错误");
                return ok(login(a));
            }
            case "authorizationDoLogin": {
                String openId = r.q("openId");
                for (Account a : accounts.values()) if (!openId.isEmpty() && a.openid.equals(openId)) return ok(login(a));
                Map<String, Object> unbound = new LinkedHashMap<>();
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("openid", ""); u.put("telephone", "");
                unbound.put("user", u);
                return ok(unbound);
            }
            case "gainTelephone":
                return err("一键登录不可用");
            case "changePassword": {
                Account a = byPhone(phone);
                if (a == null) return err("账号不存在");
                if (!codeMatches(phone, r.q("code"), true)) return err("验证码错误或已过期");
                a.passwordMd5 = md5(r.q("password"));
                return ok(result(true));
            }
            case "getUserInfo": {
                Account a = byPhone(phone);
                if (a == null) a = user(r);
                return a == null ? err("账号不存在") : ok(userDetail(a));
            }
            case "loginWayUser": {
                Account a = byPhone(phone);
                if (a == null) return err("账号不存在");
                a.openid = r.q("openId");
                if (!r.q("userName").isEmpty()) a.petName = r.q("userName");
                return flag(true, "绑定成功");
            }
            case "loginWayRelieveUser": {
                Account a = accounts.get(toInt(r.q("userId")));
                if (a == null) return err("账号不存在");
                a.openid = ""; a.petName = "";
                return flag(true, "解绑成功");
            }
            case "exitLogin":
                if (r.token == null || tokens.remove(r.token) == null) return expired();
                return flag(true, "已退出");
            case "addOpinion": {
                JsonObject b = r.obj();
                if (str(b, "opinionContext").trim().isEmpty()) return err("请填写反馈内容");
                b.addProperty("createTime", now());
                feedback.add(b);
                return flag(true, "提交成功");
            }
        }
        Account a = user(r);
        if (a == null) return expired();
        switch (op) {
            case "updateTelephoneByUserId": {
                if (byPhone(phone) != null) return err("该手机号已被绑定");
                if (!codeMatches(phone, r.q("code"), true)) return err("验证码错误或已过期");
                a.telephone = phone;
                return flag(true, "修改成功");
            }
            case "updateUserAndDict": {
                JsonObject b = r.obj();
                if (!str(b, "userName").isEmpty()) { a.userName = str(b, "userName"); a.nickName = a.userName; }
                if (!str(b, "userIconPath").isEmpty()) a.userIconPath = str(b, "userIconPath");
                if (b.has("relateDtoList") && b.get("relateDtoList").isJsonArray()) {
                    a.dictIds.clear();
                    for (JsonElement e : b.getAsJsonArray("relateDtoList"))
                        a.dictIds.add(toInt(str(e.getAsJsonObject(), "dictDataConfigId")));
                }
                return ok(userDetail(a));
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- scan-code login

    private Object scan(String op, Req r) {
        String content = str(r.obj(), "content");
        Scan s = scans.get(content);
        if (content.isEmpty()) return ok(scanJson(null, "NO_QR_CODE"));
        if (s != null && !s.state.equals("SUCCESS") && System.currentTimeMillis() - s.createdAt > SCAN_LIFETIME_MS) s.state = "TIME_OUT";
        switch (op) {
            case "updateWhiteboardScannedCode": {
                Account a = user(r);
                if (a == null) return ok(scanJson(s, "NO_EXIST_USER"));
                if (s == null) {
                    s = new Scan();
                    s.content = content; s.createdAt = System.currentTimeMillis(); s.state = "QR_CODE";
                    scans.put(content, s);
                } else if (s.state.equals("CANCEL")) {
                    s.state = "QR_CODE"; s.createdAt = System.currentTimeMillis();
                }
                s.userId = a.userId;
                return ok(scanJson(s, s.state));
            }
            case "updateWhiteboardCancelCodeScanning":
                if (s == null) return ok(scanJson(null, "NO_QR_CODE"));
                if (s.state.equals("QR_CODE")) s.state = "CANCEL";
                return ok(scanJson(s, s.state));
            case "updateWhiteboardScannedCodeSuccessfully": {
                if (s == null) return ok(scanJson(null, "NO_QR_CODE"));
                if (!s.state.equals("QR_CODE")) return ok(scanJson(s, s.state.equals("TIME_OUT") ? "TIME_OUT" : "FAIL"));
                Account a = byPhone(str(r.obj(), "telephone"));
                if (a == null) return ok(scanJson(s, "NO_EXIST_USER"));
                if (a.userId != s.userId) return ok(scanJson(s, "NO_BIND_USER"));
                s.state = "SUCCESS"; s.telephone = a.telephone;
                return ok(scanJson(s, s.state));
            }
        }
        return null;
    }

    private static Map<String, Object> scanJson(Scan s, String state) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("codeStateEnum", state);
        m.put("content", s == null ? "" : s.content);
        m.put("telephone", s == null ? "" : s.telephone);
        return m;
    }

    /** Whiteboards that a confirmed scan-code login tied to the user. */
    private Object webSockets(Req r) {
        int userId = toInt(r.q("userId"));
        List<Object> list = new ArrayList<>();
        for (Scan s : scans.values()) if (s.userId == userId && s.state.equals("SUCCESS")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bizId", md5(s.content).substring(0, 16));
            m.put("bizName", "授课端");
            m.put("deviceName", "白板" + md5(s.content).substring(0, 4).toUpperCase());
            list.add(m);
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- cloud space

    private Node node(Account a, int id) {
        Node n = nodes.get(id);
        return n != null && n.userId == a.userId ? n : null;
    }

    private Node newNode(Account a, int parentId, String name, boolean folder, int resourceType) {
        Node n = new Node();
        n.id = nextId++; n.userId = a.userId; n.parentId = parentId; n.resourceName = name; n.isFolder = folder ? 1 : 0;
        n.resourceType = resourceType; n.createTime = n.updateTime = now();
        nodes.put(n.id, n);
        return n;
    }

    private List<Node> children(Node parent) {
        List<Node> out = new ArrayList<>();
        for (Node n : nodes.values()) if (n.userId == parent.userId && n.parentId == parent.id) out.add(n);
        return out;
    }

    private void subtree(Node n, List<Node> out) {
        out.add(n);
        for (Node c : children(n)) subtree(c, out);
    }

    private boolean isInside(Node n, int folderId) {
        for (Node p = n; p != null; p = nodes.get(p.parentId)) if (p.id == folderId) return true;
        return false;
    }

    private long usedSpace(Account a) {
        long used = 0;
        for (Node n : nodes.values()) if (n.userId == a.userId && n.isFolder == 0) used += n.fileSize;
        return used;
    }

    private Object move(Account a, List<Integer> ids, int parentId) {
        if (parentId != 0) {
            Node target = node(a, parentId);
            if (target == null || target.isFolder == 0 || target.deleted) return err("目标文件夹不存在");
        }
        for (int id : ids) {
            Node n = node(a, id);
            if (n == null) return err("文件不存在");
            if (parentId != 0 && isInside(nodes.get(parentId), id)) return err("不能移动到自身或其子文件夹");
        }
        for (int id : ids) { Node n = nodes.get(id); n.parentId = parentId; n.updateTime = now(); }
        return flag(true, "移动成功");
    }

    private Object rename(Account a, int id, String name) {
        Node n = node(a, id);
        if (n == null) return err("文件不存在");
        if (name.trim().isEmpty()) return err("名称不能为空");
        n.resourceName = name; n.updateTime = now();
        return flag(true, "重命名成功");
    }

    /** Moves to the recycle bin: the node is marked, and so its contents leave the listings with it. */
    private Object recycle(Account a, List<Integer> ids) {
        for (int id : ids) {
            Node n = node(a, id);
            if (n == null) return err("文件不存在");
            n.deleted = true; n.deletedTime = now(); n.deletedAt = System.currentTimeMillis();
        }
        return flag(true, "已移至回收站");
    }

    private boolean visible(Node n) {
        for (Node p = n; p != null; p = nodes.get(p.parentId)) if (p.deleted) return false;
        return true;
    }

    private Object workbench(String op, Req r) {
        Account a = user(r);
        if (a == null) return expired();
        String[] seg = op.split("/");
        switch (seg[0]) {
            case "newDir": {
                JsonObject b = r.obj();
                int parentId = toInt(str(b, "parentId"));
                if (parentId != 0 && (node(a, parentId) == null || node(a, parentId).isFolder == 0)) return err("上级文件夹不存在");
                String name = str(b, "resourceName");
                if (name.trim().isEmpty()) return err("名称不能为空");
                newNode(a, parentId, name, true, toInt(seg.length > 1 ? seg[1] : "0"));
                return flag(true, "创建成功");
            }
            case "dirList": {
                int type = toInt(seg.length > 1 ? seg[1] : "0"), parentId = toInt(seg.length > 2 ? seg[2] : "0");
                List<Object> list = new ArrayList<>();
                for (Node n : nodes.values())
                    if (n.userId == a.userId && n.isFolder == 1 && n.parentId == parentId && n.resourceType == type && visible(n)) list.add(fileJson(n));
                return ok(list);
            }
            case "moveDir": return move(a, r.ints("ids"), toInt(str(r.obj(), "parentId")));
            case "rename": return rename(a, toInt(str(r.obj(), "id")), str(r.obj(), "newName"));
            case "getFileList": {
                int parentId = toInt(seg.length > 1 ? seg[1] : "0"), type = toInt(seg.length > 2 ? seg[2] : "0");
                List<Object> list = new ArrayList<>();
                for (Node n : nodes.values())
                    if (n.userId == a.userId && n.parentId == parentId && n.resourceType == type && visible(n)) list.add(fileJson(n));
                return ok(page(list, toInt(seg.length > 4 ? seg[4] : "1"), toInt(seg.length > 3 ? seg[3] : "30")));
            }
            case "getFileCount": {
                Node folder = node(a, toInt(seg.length > 1 ? seg[1] : "0"));
                if (folder == null) return err("文件夹不存在");
                int dirs = 0, files = 0;
                for (Node c : children(folder)) if (!c.deleted) { if (c.isFolder == 1) dirs++; else files++; }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dirCount", String.valueOf(dirs)); m.put("coursewareCount", String.valueOf(files));
                return ok(m);
            }
            case "del": {
                String id = r.q("parentId");
                if (id.isEmpty()) id = formField(r, "parentId");
                return recycle(a, List.of(toInt(id)));
            }
            case "batchDel": return recycle(a, r.ints(null));
            case "recycleList": {
                List<Object> list = new ArrayList<>();
                for (Node n : nodes.values()) {
                    Node parent = nodes.get(n.parentId);
                    if (n.userId != a.userId || !n.deleted || (parent != null && !visible(parent))) continue;
                    List<Node> all = new ArrayList<>();
                    subtree(n, all);
                    int dirs = 0, files = 0;
                    for (Node x : all) if (x != n) { if (x.isFolder == 1) dirs++; else files++; }
                    Map<String, Object> m = fileJson(n);
                    m.put("opDataId", n.id); m.put("folderCount", dirs); m.put("filesCount", files);
                    m.put("resourceTypeName", n.isFolder == 1 ? "文件夹" : n.fileSuffix);
                    m.put("remainingDays", Math.max(0, 30 - (int) ((System.currentTimeMillis() - n.deletedAt) / 86400000L)));
                    list.add(m);
                }
                return ok(page(list, toInt(seg.length > 2 ? seg[2] : "1"), toInt(seg.length > 1 ? seg[1] : "30")));
            }
            case "restore": {
                for (int id : r.ints(null)) {
                    Node n = node(a, id);
                    if (n == null || !n.deleted) return err("文件不在回收站中");
                    n.deleted = false; n.deletedTime = null;
                    Node parent = nodes.get(n.parentId);
                    if (n.parentId != 0 && (parent == null || !visible(parent))) n.parentId = 0;
                }
                return flag(true, "恢复成功");
            }
            case "permanentDelFiles": {
                for (int id : r.ints(null)) {
                    Node n = node(a, id);
                    if (n == null) return err("文件不存在");
                    List<Node> all = new ArrayList<>();
                    subtree(n, all);
                    for (Node x : all) { nodes.remove(x.id); if (!x.path.isEmpty()) blobs.remove(blobKey(x.path)); }
                }
                return flag(true, "已彻底删除");
            }
            case "getSpaceSize": {
                long used = usedSpace(a);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userMaxSpaceSize", String.valueOf(MAX_SPACE)); m.put("beUsedSpaceSize", String.valueOf(used));
                m.put("userMaxSpaceSizeDisplay", sizeText(MAX_SPACE)); m.put("beUsedSpaceSizeDisplay", sizeText(used));
                return ok(m);
            }
            case "fileUploadCheck": return uploadCheck(a, r);
            case "saveFile": {
                JsonObject b = r.obj();
                int parentId = toInt(str(b, "directoryId"));
                if (parentId != 0 && (node(a, parentId) == null || node(a, parentId).isFolder == 0)) return err("上级文件夹不存在");
                long size = toLong(str(b, "fileSize"));
                if (usedSpace(a) + size > MAX_SPACE) return err("空间不足");
                Node n = newNode(a, parentId, str(b, "resourceName"), "1".equals(str(b, "isFolder")), toInt(seg.length > 1 ? seg[1] : "0"));
                // kept with its dot, as the lists show name + suffix (the upload sends it without one)
                n.fileSuffix = str(b, "fileSuffix").replaceFirst("^(?=[^.])", "."); n.fileSize = size; n.path = str(b, "path"); n.coverPath = str(b, "coverPath");
                n.fileType = toInt(str(b, "fileType"));
                return ok(page(List.of(fileJson(n)), 1, 1));
            }
        }
        return null;
    }

    /** The OSS settings for an upload, AES-encrypted the way AliyunUploadClient decrypts them. */
    private Object uploadCheck(Account a, Req r) {
        JsonObject b = r.obj();
        if (!b.has("resourceType") || b.get("resourceType").isJsonNull()) return err("资源类型不能为空");
        long total = toLong(str(b, "totalFileSize"));
        if (usedSpace(a) + total > MAX_SPACE) return err("空间不足");
        Map<String, Object> oss = new LinkedHashMap<>();
        oss.put("securityToken", hex(bytes(16)));
        oss.put("accessKeyId", "STS." + hex(bytes(8)));
        oss.put("bucket", BUCKET);
        oss.put("accessKeySecret", hex(bytes(16)));
        oss.put("signature", "");
        String endpoint = r.base.replaceFirst(":\\d+$", "") + ":" + objectServer.getLocalPort();
        oss.put("prefix", endpoint);                      // the OSS endpoint: this server's object store
        oss.put("expire", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600_000)));
        oss.put("host", endpoint + "/" + BUCKET);
        oss.put("dir", "u" + a.userId + "/" + str(b, "resourceType"));
        oss.put("region", "local");
        oss.put("policy", "");
        String iv = hex(bytes(8));                        // 16 characters
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ossOptions", aesEncrypt(gson.toJson(oss), OSS_AES_KEY, iv));
        m.put("secretIv", iv);
        return ok(m);
    }

    /**
     * AES/CBC/PKCS5Padding; the key is the UTF-8 bytes of the given key, zero-padded to 16, 24 or 32 bytes (cut at 32),
     * the IV the UTF-8 bytes of the IV string; the result is Base64.
     */
    static String aesEncrypt(String plain, String key, String iv) {
        try {
            byte[] k = key.getBytes(StandardCharsets.UTF_8);
            byte[] padded = new byte[k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32];
            System.arraycopy(k, 0, padded, 0, Math.min(k.length, padded.length));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(padded, "AES"), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> fileJson(Node n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id); m.put("parentId", n.parentId); m.put("userId", n.userId); m.put("resourceName", n.resourceName);
        m.put("isFolder", n.isFolder); m.put("resourceType", n.resourceType); m.put("fileType", n.fileType);
        m.put("fileSuffix", n.fileSuffix); m.put("fileSize", n.fileSize); m.put("formatSize", sizeText(n.fileSize));
        m.put("fileSizeName", sizeText(n.fileSize)); m.put("fileSizeDisplay", sizeText(n.fileSize));
        m.put("path", n.path); m.put("coverPath", n.coverPath); m.put("iconPath", n.coverPath.isEmpty() ? n.path : n.coverPath);
        m.put("srcId", n.srcId.matches("\\d+") ? Long.valueOf(n.srcId) : null); // numbers, as the app's GetResEntity reads them
        m.put("chapterId", n.chapterId.matches("\\d+") ? Long.valueOf(n.chapterId) : null); m.put("chapterName", n.chapterName); m.put("parentChapterIds", n.parentChapterIds);
        m.put("auditStatus", n.auditStatus); m.put("isShare", n.shared ? 1 : 0); m.put("shareLink", n.shareLink); m.put("refId", n.refId);
        m.put("uploadTime", n.createTime); m.put("createTime", n.createTime); m.put("updateTime", n.updateTime); m.put("times", n.updateTime);
        m.put("createBy", n.userId); m.put("updateBy", n.userId); m.put("isDel", n.deleted ? 1 : 0); m.put("deletedTime", n.deletedTime);
        Account owner = accounts.get(n.userId);
        m.put("userName", owner == null ? "" : owner.userName); m.put("telephone", owner == null ? "" : owner.telephone);
        return m;
    }

    /** A page of a list, in the shape of PageHelper's PageInfo that the app's list beans read. */
    private static Map<String, Object> page(List<Object> all, int pageNum, int pageSize) {
        if (pageSize <= 0) pageSize = 30;
        if (pageNum <= 0) pageNum = 1;
        int total = all.size(), pages = (total + pageSize - 1) / pageSize;
        int from = Math.min(total, (pageNum - 1) * pageSize), to = Math.min(total, from + pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", total); m.put("list", new ArrayList<>(all.subList(from, to)));
        m.put("pageNum", pageNum); m.put("pageSize", pageSize); m.put("size", to - from);
        m.put("startRow", to > from ? from + 1 : 0); m.put("endRow", to); m.put("pages", pages);
        m.put("prePage", pageNum > 1 ? pageNum - 1 : 0); m.put("nextPage", pageNum < pages ? pageNum + 1 : 0);
        m.put("isFirstPage", pageNum == 1); m.put("firstPage", pageNum == 1);
        m.put("isLastPage", pageNum >= pages); m.put("lastPage", pageNum >= pages);
        m.put("hasPreviousPage", pageNum > 1); m.put("hasNextPage", pageNum < pages);
        List<Integer> nums = new ArrayList<>();
        for (int i = 1; i <= pages; i++) nums.add(i);
        m.put("navigatePages", 8); m.put("navigatepageNums", nums);
        m.put("navigateFirstPage", pages > 0 ? 1 : 0); m.put("navigateLastPage", pages);
        return m;
    }

    // ---------------------------------------------------------------- cloud courseware and shares

    private Object resources(String op, Req r) {
        if (op.equals("shareResourceInfo")) return shareInfo(r);
        Account a = user(r);
        if (a == null) return expired();
        JsonObject b = r.obj();
        switch (op) {
            case "page": {
                int parentId = toInt(r.q("parentId"));
                String search = r.q("search").trim(), isFolder = r.q("isFolder"), type = r.q("resourceType"), audit = r.q("auditStatus");
                List<Object> list = new ArrayList<>();
                for (Node n : nodes.values()) {
                    if (n.userId != a.userId || !visible(n)) continue;
                    if (search.isEmpty() ? n.parentId != parentId : !n.resourceName.contains(search)) continue;
                    if (!isFolder.isEmpty() && !isFolder.equals("-1") && n.isFolder != toInt(isFolder) && n.isFolder == 0) continue;
                    if (!type.isEmpty() && n.isFolder == 0 && n.resourceType != toInt(type)) continue;
                    if (!audit.isEmpty() && n.isFolder == 0 && n.auditStatus != toInt(audit)) continue;
                    list.add(fileJson(n));
                }
                return ok(page(list, toInt(r.q("pageIndex")), toInt(r.q("pageSize"))));
            }
            case "addPlatformResources": {
                int parentId = toInt(str(b, "parentId"));
                if (parentId != 0 && (node(a, parentId) == null || node(a, parentId).isFolder == 0)) return err("上级文件夹不存在");
                if (str(b, "resourceName").trim().isEmpty()) return err("名称不能为空");
                Node n = newNode(a, parentId, str(b, "resourceName"), !"0".equals(str(b, "isFolder")), toInt(str(b, "resourceType")));
                n.srcId = str(b, "srcId"); n.chapterId = str(b, "chapterId"); n.chapterName = str(b, "chapterName");
                n.parentChapterIds = str(b, "parentChapterIds");
                Item item = items.get(toInt(n.srcId));
                if (item != null && n.isFolder == 0) {            // a courseware of the platform, kept under its own name
                    n.resourceName = item.title; n.resourceType = 3; n.fileSize = item.size; n.fileSuffix = "pptx";
                }
                return ok(fileJson(n));
            }
            case "delPlatformResources": return recycle(a, r.ints("ids"));
            case "moveResource": return move(a, r.ints("ids"), toInt(str(b, "parentId")));
            case "updateResourceName": return rename(a, toInt(str(b, "id")), str(b, "resourceName"));
            case "shareResource": {
                if (r.q("resType").equals("2")) {                // a courseware of the platform, by its item id
                    Item item = items.get(toInt(r.q("srcId")));
                    if (item == null) return err("资源不存在");
                    Map<String, Object> m = itemJson(item);
                    m.put("resourceName", item.title); m.put("fileSizeName", sizeText(item.size)); m.put("srcId", String.valueOf(item.itemId));
                    m.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(item.dateline * 1000)));
                    m.put("shareLink", r.base + "/share/res/" + item.itemId + "?resType=2");
                    return ok(m);
                }
                Node n = node(a, toInt(r.q("id")));
                if (n == null || !visible(n)) return err("资源不存在");
                n.shared = true; n.visible = true;
                if (!r.q("srcId").isEmpty()) n.srcId = r.q("srcId");
                n.shareLink = r.base + "/share/" + n.id + "?resType=" + r.q("resType");
                return ok(fileJson(n));
            }
            case "updateResourceType":                           // accepts a courseware shared with the user
            case "loseSightOf": {                                 // ignores it
                Node n = node(a, toInt(r.q("id")));
                if (n == null || n.auditStatus != 3) return err("分享不存在");
                if (op.equals("loseSightOf")) nodes.remove(n.id);
                else { n.auditStatus = 1; n.updateTime = now(); }
                return flag(true, op.equals("loseSightOf") ? "已忽略" : "已接收");
            }
            case "getResourceList": {
                List<Object> list = new ArrayList<>();
                for (int id : r.ints(null)) {
                    Node n = nodes.get(id);
                    if (n == null || !n.shared || !n.visible || !visible(n)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(n.id)); m.put("resourceName", n.resourceName); m.put("fileSize", String.valueOf(n.fileSize));
                    m.put("coverPath", n.coverPath);
                    List<Object> pages = pages(n);
                    m.put("previewSize", String.valueOf(pages.size())); m.put("previewList", pages);
                    list.add(m);
                }
                return ok(list);
            }
            case "browseResource": {
                if (toInt(str(b, "srcId")) == 0) return err("资源id不能为空");
                Lesson l = null;
                for (Lesson x : lessons.values()) if (x.srcId.equals(str(b, "srcId"))) l = x;
                if (l == null) {
                    l = new Lesson();
                    l.id = nextId++; l.userId = a.userId; l.srcId = str(b, "srcId"); l.createTime = now();
                    lessons.put(l.id, l);
                }
                l.title = str(b, "resourceName"); l.chapterId = str(b, "chapterId"); l.parentChapterIds = str(b, "parentChapterIds");
                l.fileSize = toLong(str(b, "fileSize")); l.fileSuffix = str(b, "fileSuffix"); l.formatSize = str(b, "formatSize");
                l.previewSize = str(b, "previewSize"); l.intro = str(b, "intro");
                l.viewCount++;
                return ok(lessonJson(l));
            }
        }
        return null;
    }

    /** The pages of a shared courseware: the files of a folder in order, or the file itself. */
    private List<Object> pages(Node n) {
        List<Node> files = new ArrayList<>();
        if (n.isFolder == 1) { for (Node c : children(n)) if (c.isFolder == 0 && !c.deleted) files.add(c); }
        else files.add(n);
        List<Object> out = new ArrayList<>();
        int i = 1;
        for (Node f : files) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", String.valueOf(f.id)); p.put("resourceId", String.valueOf(n.id)); p.put("filePath", f.path);
            p.put("createBy", String.valueOf(f.userId)); p.put("sortNum", String.valueOf(i++)); p.put("srcId", n.srcId);
            p.put("title", f.resourceName);
            out.add(p);
        }
        return out;
    }

    /**
     * A share link opened by a signed-in user (the token of the app's account): a shared courseware of another account lands in
     * the root of the user's cloud space, waiting to be accepted or ignored (auditStatus 3). Opened again, the same one is given.
     */
    private Object receiveShare(String op, Req r) {
        Account a = user(r);
        if (a == null) return expired();
        Node n = nodes.get(toInt(op));
        if (n == null || !n.shared || !n.visible || !visible(n)) return err("分享不存在");
        if (n.userId == a.userId) return err("不能接收自己分享的课件");
        for (Node x : nodes.values()) if (x.userId == a.userId && x.refId == n.id && !x.deleted) return ok(fileJson(x));
        Node copy = newNode(a, 0, n.resourceName, n.isFolder == 1, n.resourceType);
        copy.refId = n.id; copy.auditStatus = 3; copy.fileSuffix = n.fileSuffix; copy.fileSize = n.fileSize; copy.path = n.path;
        copy.coverPath = n.coverPath; copy.srcId = n.srcId; copy.chapterId = n.chapterId; copy.chapterName = n.chapterName;
        copy.parentChapterIds = n.parentChapterIds; copy.fileType = n.fileType;
        return ok(fileJson(copy));
    }

    private Object shareInfo(Req r) {
        Node n = nodes.get(toInt(r.q("id")));
        if (n == null || !visible(n)) return err("资源不存在");
        boolean owner = n.userId == toInt(r.q("userId"));
        if (!owner && !(n.shared && n.visible)) return err("该资源不可见");
        Map<String, Object> m = fileJson(n);
        m.put("dtoList", pages(n));
        return ok(m);
    }

    // ---------------------------------------------------------------- catalogue

    private void buildCatalogue() {
        String[][] phases = {{"小学", "1"}, {"初中", "2"}, {"高中", "3"}};
        String[][] subjects = {{"语文", "数学", "英语"}, {"语文", "数学", "英语", "物理"}, {"语文", "数学", "英语", "物理", "化学"}};
        int id = 100;
        for (int p = 0; p < phases.length; p++) {
            Cat phase = cat(id++, null, phases[p][0], phases[p][1]);
            for (String s : subjects[p]) {
                Cat subject = cat(id, phase, s, String.valueOf(id)); id++;
                Cat edition = cat(id++, subject, "人教版", "");
                for (String v : new String[]{"上册", "下册"}) {
                    Cat volume = cat(id++, edition, v, "");
                    for (int u = 1; u <= 3; u++) {
                        Cat unit = cat(id++, volume, "第" + "一二三".charAt(u - 1) + "单元", "");
                        for (int k = 1; k <= 2; k++) item(cat(id++, unit, "第" + ((u - 1) * 2 + k) + "课", ""), s, v);
                    }
                }
            }
        }
    }

    /** The platform's courseware of a lesson: "语文上册 第1课". */
    private void item(Cat lesson, String subject, String volume) {
        Item item = new Item();
        item.itemId = 10000 + items.size(); item.title = subject + volume + " " + lesson.name; item.subjectName = subject;
        item.chapter = lesson; item.size = 1048576 + 4096 * items.size(); item.previewSize = 8 + items.size() % 5;
        item.dateline = System.currentTimeMillis() / 1000;
        items.put(item.itemId, item);
    }

    /** A platform courseware in the shape of the app's ResEntity.List; its chapter path runs from the volume to the lesson. */
    private Map<String, Object> itemJson(Item item) {
        List<Object> path = new ArrayList<>();
        for (Cat c = item.chapter; c != null && c.level >= 4; c = catById.get(c.parentId)) path.add(0, Map.of("name", c.name));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemId", item.itemId); m.put("title", item.title); m.put("subjectName", item.subjectName); m.put("coverPath", "");
        m.put("size", item.size); m.put("suffix", "pptx"); m.put("formatSize", sizeText(item.size)); m.put("previewSize", String.valueOf(item.previewSize));
        m.put("year", "2024"); m.put("intro", ""); m.put("version", 1); m.put("viewCount", 0); m.put("downCount", 0);
        m.put("updatedAt", item.dateline); m.put("dateline", item.dateline); m.put("chapterPath", path);
        return m;
    }

    private Cat cat(int id, Cat parent, String name, String ext2) {
        Cat c = new Cat();
        c.id = id; c.name = name; c.ext2 = ext2; c.parentId = parent == null ? 0 : parent.id; c.level = parent == null ? 1 : parent.level + 1;
        if (parent == null) catalogue.add(c); else parent.children.add(c);
        catById.put(id, c);
        return c;
    }

    /** A node of the category tree; levels below maxLevel are left out (the tree stops at volumes, chapters have their own call). */
    private Map<String, Object> catJson(Cat c, int maxLevel, boolean chapter) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id); m.put("parentId", c.parentId); m.put("level", c.level);
        m.put(chapter ? "chapterName" : "cnCodeName", c.name);
        if (!chapter) { m.put("ext2", c.ext2); m.put("dictValue", c.ext2); }
        List<Object> kids = new ArrayList<>();
        if (c.level < maxLevel) for (Cat k : c.children) kids.add(catJson(k, maxLevel, chapter));
        m.put("children", kids);
        return m;
    }

    private boolean under(String chapterId, Cat ancestor) {
        for (Cat c = catById.get(toInt(chapterId)); c != null; c = catById.get(c.parentId)) if (c == ancestor) return true;
        return false;
    }

    private Object catalogue(String op, Req r) {
        String[] seg = op.split("/");
        switch (seg[0]) {
            case "getDictDataConfigTree": {
                List<Object> list = new ArrayList<>();
                for (Cat c : catalogue) list.add(catJson(c, 4, false));
                return ok(list);
            }
            case "getDictPhaseList": {
                List<Object> list = new ArrayList<>();
                for (Cat c : catalogue) list.add(catJson(c, 1, false));
                return ok(list);
            }
            case "getSubjects": {
                List<Object> list = new ArrayList<>();
                for (Cat c : catalogue) if (c.ext2.equals(r.q("parentId")) || String.valueOf(c.id).equals(r.q("parentId")))
                    for (Cat s : c.children) list.add(catJson(s, 2, false));
                return ok(list);
            }
            case "getChapters": {
                Cat c = catById.get(toInt(r.q("id")));
                while (c != null && c.level < 4 && !c.children.isEmpty()) c = c.children.get(0);
                if (c == null) return err("教材不存在");
                List<Object> list = new ArrayList<>();
                for (Cat unit : c.children) list.add(catJson(unit, 6, true));
                return ok(list);
            }
            case "page": {
                int pageNo = toInt(seg.length > 1 ? seg[1] : "1"), size = toInt(seg.length > 2 ? seg[2] : "30");
                Cat phase = null, subject = null, chapter = catById.get(toInt(r.q("chapterId")));
                for (Cat c : catalogue) if (c.ext2.equals(r.q("stage"))) phase = c;
                if (phase != null) for (Cat s : phase.children) if (s.ext2.equals(r.q("subjectId"))) subject = s;
                List<Object> list = new ArrayList<>();
                for (Item item : items.values()) {
                    String chapterId = String.valueOf(item.chapter.id);
                    if (!r.q("title").isEmpty() && !item.title.contains(r.q("title"))) continue;
                    if (phase != null && !under(chapterId, phase)) continue;
                    if (subject != null && !under(chapterId, subject)) continue;
                    if (chapter != null && !under(chapterId, chapter)) continue;
                    list.add(itemJson(item));
                }
                return ok(page(list, pageNo, size));
            }
            case "getResourceBySrcId": {
                for (Lesson l : lessons.values()) if (l.srcId.equals(r.q("srcId")) && !l.srcId.isEmpty()) return ok(lessonJson(l));
                return flag(false, "资源不存在");
            }
            case "getPreview": {
                Lesson l = lessons.get(toInt(r.q("itemId")));
                if (l == null) return err("资源不存在");
                return ok(List.of(lessonJson(l)));
            }
        }
        return null;
    }

    private Map<String, Object> lessonJson(Lesson l) {
        Map<String, Object> m = new LinkedHashMap<>();
        Cat ch = catById.get(toInt(l.chapterId));
        m.put("id", l.id); m.put("srcId", l.srcId); m.put("title", l.title); m.put("resourceName", l.title);
        m.put("chapterId", l.chapterId); m.put("chapterName", ch == null ? "" : ch.name); m.put("parentChapterIds", l.parentChapterIds);
        m.put("fileSize", l.fileSize); m.put("fileSuffix", l.fileSuffix); m.put("formatSize", l.formatSize); m.put("previewSize", l.previewSize);
        m.put("coverPath", l.coverPath); m.put("intro", l.intro); m.put("viewCount", l.viewCount); m.put("downCount", l.downCount);
        m.put("userId", l.userId); m.put("createTime", l.createTime);
        return m;
    }

    // ---------------------------------------------------------------- common, version, rooms, LiveKit

    private Object common(String op, Req r) {
        switch (op) {
            case "getCodeGraph": {
                return sendCode(r.q("phone")) == null ? err("手机号格式不正确") : ok(result(true));
            }
            case "saveOrUpdateServer": {
                JsonObject b = r.obj();
                b.addProperty("time", now());
                serverReports.add(b);
                return flag(true, "已记录");
            }
        }
        return null;
    }

    private Object version(Req r) {
        int current = toInt(r.q("versionCode"));
        Package best = null;
        for (Package p : packages)
            if (p.osName.equalsIgnoreCase(r.q("osName")) && p.softwareTypeName.equals(r.q("softwareTypeName")) && p.versionCode > current
                    && (best == null || p.versionCode > best.versionCode)) best = p;
        Map<String, Object> m = new LinkedHashMap<>();
        if (best != null) {
            Map<String, Object> pkg = new LinkedHashMap<>();
            pkg.put("versionCode", best.versionCode); pkg.put("versionName", best.versionName);
            pkg.put("filePath", r.base + best.filePath); pkg.put("osName", best.osName); pkg.put("softwareTypeName", best.softwareTypeName);
            m.put("parentPackage", pkg);
        } else m.put("parentPackage", null);
        return ok(m);
    }

    private Object room(String op, Req r) {
        if (!op.equals("addRoomFile") && !op.equals("addIntrantRoom")) return null;
        if (user(r) == null) return expired();
        List<JsonObject> list = roomRecords.computeIfAbsent(op, k -> new ArrayList<>());
        list.add(r.obj());
        return ok(list.size());
    }

    /** A LiveKit access token (HS256 JWT) for the room and identity asked for. */
    private Object liveKitToken(Req r) {
        JsonObject b = r.obj();
        String room = str(b, "room"), identity = str(b, "identity"), apiKey = str(b, "apiKey");
        if (room.isEmpty() || identity.isEmpty()) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("code", "400"); e.put("data", null); e.put("msg", "room and identity are required");
            return e;
        }
        long nowS = System.currentTimeMillis() / 1000;
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("room", room); video.put("roomJoin", true); video.put("canPublish", true); video.put("canSubscribe", true);
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", apiKey); claims.put("sub", identity); claims.put("name", str(b, "name"));
        claims.put("nbf", nowS); claims.put("exp", nowS + 6 * 3600); claims.put("video", video);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(gson.toJson(claims).getBytes(StandardCharsets.UTF_8));
        String token;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(liveKitSecret, "HmacSHA256"));
            token = unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("apiKey", apiKey); data.put("room", room); data.put("token", token);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0"); m.put("data", data); m.put("msg", "ok");
        return m;
    }

    // ---------------------------------------------------------------- stored files

    private static String blobKey(String pathOrUrl) {
        int i = pathOrUrl.indexOf("/" + BUCKET + "/");
        String p = i < 0 ? pathOrUrl : pathOrUrl.substring(i);
        int q = p.indexOf('?');
        return q < 0 ? p : p.substring(0, q);
    }

    /**
     * The object store of the OSS SDK, on a port of its own: HttpServer would rename the answer's headers ("Etag", "Content-type")
     * and the SDK would not find them. One request per connection, each on its own thread.
     */
    private void acceptObjects() {
        ServerSocket ss = objectServer;
        while (!ss.isClosed()) {
            try {
                Socket s = ss.accept();
                new Thread(() -> serveObject(s), "object-request").start();
            } catch (IOException e) {
                if (!ss.isClosed()) e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("deprecation") // DataInputStream.readLine reads the ASCII request head
    private void serveObject(Socket s) {
        try (s) {
            s.setSoTimeout(30_000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String[] line = in.readLine().split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine())
                headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            Req r = new Req();
            r.method = line[0];
            int q = line[1].indexOf('?');
            r.path = q < 0 ? line[1] : line[1].substring(0, q);
            // an endpoint that is a host name rather than an IP makes the SDK leave the bucket out of the path (CNAME style)
            if (!r.path.startsWith("/" + BUCKET + "/")) r.path = "/" + BUCKET + r.path;
            query(r, q < 0 ? null : line[1].substring(q + 1));
            r.base = "http://" + headers.getOrDefault("host", "127.0.0.1:" + s.getLocalPort());
            r.raw = new byte[toInt(headers.getOrDefault("content-length", "0"))];
            in.readFully(r.raw);
            System.out.println(r.method + " " + line[1]);
            Reply a = blob(r);
            a.headers.putIfAbsent("Content-Length", String.valueOf(a.body.length));
            StringBuilder head = new StringBuilder("HTTP/1.1 " + a.status + " " + (a.status < 400 ? "OK" : "Error") + "\r\nConnection: close\r\n");
            a.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
            OutputStream out = s.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(a.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * A small object store in the manner of OSS (path-style, /bucket/key): PutObject, GetObject, HeadObject and the multipart
     * upload under the SDK's resumable upload (initiate, upload part, list parts, complete, abort). Signatures are not checked;
     * no CRC64 is given (the SDK compares it only when asked to and the server sends one).
     */
    private Reply blob(Req r) throws IOException {
        String key = dec(r.path), head = "<Bucket>" + BUCKET + "</Bucket><Key>" + xmlText(key.substring(BUCKET.length() + 2)) + "</Key>";
        Reply a = new Reply();
        a.headers.put("x-oss-request-id", hex(bytes(12)));
        if (r.method.equals("POST") && r.q.containsKey("uploads")) {
            String id = hex(bytes(16));
            Upload u = new Upload();
            u.key = key;
            uploads.put(id, u);
            return xml(a, r, 200, "<InitiateMultipartUploadResult>" + head + "<UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        }
        if (r.q.containsKey("uploadId")) {
            Upload u = uploads.get(r.q("uploadId"));
            if (u == null || !u.key.equals(key)) return xml(a, r, 404, error("NoSuchUpload", "The specified upload does not exist."));
            switch (r.method) {
                case "PUT":
                    u.parts.put(toInt(r.q("partNumber")), r.raw);
                    a.headers.put("ETag", etag(r.raw));
                    return a;
                case "GET": {
                    StringBuilder sb = new StringBuilder("<ListPartsResult>" + head + "<UploadId>" + r.q("uploadId") + "</UploadId><IsTruncated>false</IsTruncated>");
                    u.parts.forEach((n, b) -> sb.append("<Part><PartNumber>").append(n).append("</PartNumber><ETag>").append(etag(b))
                            .append("</ETag><Size>").append(b.length).append("</Size></Part>"));
                    return xml(a, r, 200, sb.append("</ListPartsResult>").toString());
                }
                case "POST": {
                    ByteArrayOutputStream data = new ByteArrayOutputStream();
                    Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>([^<]*)</ETag>").matcher(new String(r.raw, StandardCharsets.UTF_8));
                    while (m.find()) {
                        byte[] part = u.parts.get(Integer.parseInt(m.group(1)));
                        if (part == null || !md5Hex(part).equalsIgnoreCase(m.group(2).replace("\"", "")))
                            return xml(a, r, 400, error("InvalidPart", "Part " + m.group(1) + " was not uploaded or its ETag does not match."));
                        data.write(part);
                    }
                    uploads.remove(r.q("uploadId"));
                    blobs.put(key, data.toByteArray());
                    return xml(a, r, 200, "<CompleteMultipartUploadResult><Location>" + r.base + r.path + "</Location>" + head + "<ETag>"
                            + etag(data.toByteArray()) + "</ETag></CompleteMultipartUploadResult>");
                }
                case "DELETE":
                    uploads.remove(r.q("uploadId"));
                    a.status = 204;
                    return a;
            }
        }
        switch (r.method) {
            case "PUT":
                blobs.put(key, r.raw);
                a.headers.put("ETag", etag(r.raw));
                return a;
            case "GET":
            case "HEAD": {
                byte[] data = blobs.get(key);
                if (data == null) return xml(a, r, 404, error("NoSuchKey", "The specified key does not exist."));
                a.headers.put("Content-Type", "application/octet-stream");
                a.headers.put("ETag", etag(data));
                if (r.method.equals("HEAD")) a.headers.put("Content-Length", String.valueOf(data.length));
                else a.body = data;
                return a;
            }
            default:
                return xml(a, r, 405, error("MethodNotAllowed", "The specified method is not allowed against this resource."));
        }
    }

    /** An OSS answer in XML, typed exactly application/xml (the SDK tests it with equals); no body to a HEAD. */
    private static Reply xml(Reply a, Req r, int status, String body) {
        a.status = status;
        a.headers.put("Content-Type", "application/xml");
        if (!r.method.equals("HEAD")) a.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
        return a;
    }

    private static String error(String code, String message) { return "<Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>"; }

    private static String etag(byte[] data) { return "\"" + md5Hex(data).toUpperCase() + "\""; }

    private static String xmlText(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---------------------------------------------------------------- helpers

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static String formField(Req r, String name) {
        for (String kv : new String(r.raw, StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && dec(kv.substring(0, i)).trim().equals(name)) return dec(kv.substring(i + 1));
        }
        return "";
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int toInt(String s) { try { return (int) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; } }

    private static long toLong(String s) { try { return (long) Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; } }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    private static String sizeText(long n) {
        if (n < 1024) return n + "B";
        if (n < 1024 * 1024) return String.format("%.1fKB", n / 1024.0);
        if (n < 1024L * 1024 * 1024) return String.format("%.1fMB", n / 1048576.0);
        return String.format("%.1fGB", n / 1073741824.0);
    }

    private byte[] bytes(int n) { byte[] b = new byte[n]; random.nextBytes(b); return b; }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(String s) { return md5Hex(s.getBytes(StandardCharsets.UTF_8)); }

    private static String md5Hex(byte[] data) {
        try { return hex(MessageDigest.getInstance("MD5").digest(data)); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
