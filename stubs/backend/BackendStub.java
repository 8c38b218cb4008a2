/*
 * Stand-in for the Maji backend server, which can't be had here. A small HTTP server (the JDK's
 * com.sun.net.httpserver) that answers only the calls the app makes, in the forms ApiConfig sends,
 * and computes every answer from one JSON data file (users, tutors, readings, reports). Files
 * named in the data as "files/..." are served from the folder beside that data file.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendStub \
 *            -Dexec.args="8080 stubs/data.json"
 */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {

    static class User {
        String id, name, password;
    }

    static class Tutor {
        String id, name;
    }

    static class Reading {
        String id_user, id_tutor, halaman, surat, ayat, created_at, image, sound;
    }

    static class Report {
        String id_user, id_tutor, nilai, created_at;
    }

    static class Store {
        List<User> users = new ArrayList<>();
        List<Tutor> tutors = new ArrayList<>();
        List<Reading> readings = new ArrayList<>();
        List<Report> reports = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final Store store;
    private final File folder;
    /** Issued access tokens and the id of the user each one belongs to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private HttpServer server;
    private int port;

    /** Port 0 takes a free port at the first start; a restart keeps it and the issued tokens. */
    public BackendStub(int port, File dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            store = gson.fromJson(in, Store.class);
        }
        folder = dataFile.getAbsoluteFile().getParentFile();
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(Integer.parseInt(args[0]), new File(args[1]));
        stub.start();
        System.out.println("Backend stand-in on http://localhost:" + stub.port() + "/");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return port;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        Map<String, String> form = form(exchange.getRequestBody());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        if (path[0].equals("files") && path.length == 2) {
            File file = new File(new File(folder, "files"), path[1]);
            if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
            return;
        }
        Object answer;
        if (path[0].equals("AuthLogin")) {
            answer = login(form.get("name"), form.get("password"));
        } else if (path.length >= 3 && path[1].equals("access_token")) {
            String owner = tokens.get(path[2]);
            if (owner == null) {
                answer = refusal("Token tidak valid");
            } else if (path[0].equals("List_RaportUserByPeserta")) {
                answer = reports(form.get("id_user"));
            } else if (path[0].equals("List_MengajiUserByPeserta")) {
                answer = readings(form.get("id_user"), base);
            } else if (path[0].equals("ListTopUpload_Mengaji") && path.length == 5) {
                answer = topUploads(Integer.parseInt(path[4]));
            } else {
                answer = null;
            }
        } else {
            answer = null;
        }
        if (answer == null) {
            send(exchange, 404, new byte[0]);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> login(String name, String password) {
        for (User user : store.users) {
            if (user.name.equals(name) && user.password.equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, user.id);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", user.id);
                data.put("name", user.name);
                Map<String, Object> answer = success(data);
                answer.put("token", token);
                return answer;
            }
        }
        return refusal("Nama atau kata sandi salah");
    }

    private Map<String, Object> reports(String idUser) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Report report : store.reports) {
            if (report.id_user.equals(idUser)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", tutorName(report.id_tutor));
                row.put("nilai", report.nilai);
                row.put("created_at", report.created_at);
                list.add(row);
            }
        }
        return success(list);
    }

    private Map<String, Object> readings(String idUser, String base) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Reading reading : store.readings) {
            if (reading.id_user.equals(idUser)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", tutorName(reading.id_tutor));
                row.put("halaman", reading.halaman);
                row.put("surat", reading.surat);
                row.put("ayat", reading.ayat);
                row.put("created_at", reading.created_at);
                row.put("image", base + reading.image);
                row.put("sound", base + reading.sound);
                list.add(row);
            }
        }
        return success(list);
    }

    private Map<String, Object> topUploads(int jum) {
        final Map<String, Integer> counts = new HashMap<>();
        for (Reading reading : store.readings) {
            counts.merge(reading.id_user, 1, Integer::sum);
        }
        List<User> users = new ArrayList<>();
        for (User user : store.users) {
            if (counts.containsKey(user.id)) {
                users.add(user);
            }
        }
        users.sort((a, b) -> counts.get(b.id) - counts.get(a.id));
        List<Map<String, Object>> list = new ArrayList<>();
        for (User user : users.subList(0, Math.min(jum, users.size()))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", user.name);
            row.put("total", counts.get(user.id));
            list.add(row);
        }
        return success(list);
    }

    private String tutorName(String id) {
        for (Tutor tutor : store.tutors) {
            if (tutor.id.equals(id)) {
                return tutor.name;
            }
        }
        return null;
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", true);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> refusal(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", false);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, String> form(InputStream body) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = body.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
