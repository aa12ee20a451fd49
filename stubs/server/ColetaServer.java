// Stand-in for the app's data server: the four endpoints of the data connection, served from plain files.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColetaServer {
    static final String[] TABELAS = {"transportador", "linha", "posto_resfriamento", "motivo_nao_coleta", "produtor"};

    public static void main(String[] args) throws IOException {
        Path dados = Path.of(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = start(Integer.parseInt(args[0]), dados);
        System.out.println("Coleta server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try {
                atende(ex, dataDir);
            } catch (Exception e) {
                responde(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    static void atende(HttpExchange ex, Path dir) throws IOException {
        String rota = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath();
        switch (rota) {
            case "POST /Android.ExportarDadosColeta.php": {
                String corpo = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                int i = corpo.indexOf("&dados=");
                Map<String, String> campos = campos(i < 0 ? corpo : corpo.substring(0, i));
                if (!usuarioValido(dir, campos)) {
                    texto(ex, HttpURLConnection.HTTP_FORBIDDEN, "Usuario ou senha invalidos");
                    return;
                }
                String json = i < 0 ? "" : URLDecoder.decode(corpo.substring(i + 7), StandardCharsets.UTF_8).trim();
                if (!json.startsWith("[") || !json.endsWith("]")) {
                    texto(ex, HttpURLConnection.HTTP_BAD_REQUEST, "dados invalidos");
                    return;
                }
                Path pasta = Files.createDirectories(dir.resolve("exports"));
                synchronized (ColetaServer.class) {
                    int n = 1;
                    while (Files.exists(pasta.resolve(campos.get("usuario") + "-" + n + ".json"))) n++;
                    Files.writeString(pasta.resolve(campos.get("usuario") + "-" + n + ".json"), json);
                }
                texto(ex, HttpURLConnection.HTTP_OK, "OK");
                return;
            }
            case "GET /Android.ImportarDadosColeta.php": {
                String q = ex.getRequestURI().getRawQuery();
                if (!usuarioValido(dir, campos(q == null ? "" : q))) {
                    texto(ex, HttpURLConnection.HTTP_FORBIDDEN, "Usuario ou senha invalidos");
                    return;
                }
                List<String> sql = new ArrayList<>();
                for (String t : TABELAS) {
                    List<String> linhas = linhas(dir.resolve(t + ".txt"));
                    for (String l : linhas.subList(Math.min(1, linhas.size()), linhas.size())) {
                        List<String> valores = new ArrayList<>();
                        for (String v : l.split(";", -1)) valores.add(literal(v));
                        sql.add("INSERT INTO " + t + " (" + String.join(", ", linhas.get(0).split(";"))
                                + ") VALUES (" + String.join(", ", valores) + ");");
                    }
                }
                texto(ex, HttpURLConnection.HTTP_OK, String.join("\n", sql));
                return;
            }
            case "POST /VerificarVersaoColeta.php":
                ex.getRequestBody().readAllBytes();
                texto(ex, HttpURLConnection.HTTP_OK, Files.readString(dir.resolve("versao.txt")).trim() + ".apk");
                return;
            case "GET /BuscarVersaoColeta.php":
                responde(ex, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", Files.readAllBytes(dir.resolve("coleta.apk")));
                return;
            default:
                texto(ex, HttpURLConnection.HTTP_NOT_FOUND, "Not found");
        }
    }

    static Map<String, String> campos(String s) {
        Map<String, String> m = new HashMap<>();
        for (String par : s.split("&")) {
            int i = par.indexOf('=');
            if (i > 0) m.putIfAbsent(par.substring(0, i), URLDecoder.decode(par.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static boolean usuarioValido(Path dir, Map<String, String> campos) throws IOException {
        String par = campos.get("usuario") + ";" + campos.get("senha");
        return campos.containsKey("usuario") && campos.containsKey("senha") && linhas(dir.resolve("users.txt")).contains(par);
    }

    static List<String> linhas(Path arquivo) throws IOException {
        List<String> r = new ArrayList<>();
        if (!Files.exists(arquivo)) return r;
        for (String l : Files.readAllLines(arquivo, StandardCharsets.UTF_8)) if (!l.isBlank()) r.add(l.strip());
        return r;
    }

    static String literal(String v) {
        return v.matches("-?(0|[1-9][0-9]{0,17})") ? v : "'" + v.replace("'", "''") + "'";
    }

    static void texto(HttpExchange ex, int status, String s) throws IOException {
        responde(ex, status, "text/plain; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static void responde(HttpExchange ex, int status, String tipo, byte[] corpo) throws IOException {
        ex.getResponseHeaders().set("Content-Type", tipo);
        ex.sendResponseHeaders(status, corpo.length == 0 ? -1 : corpo.length);
        if (corpo.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(corpo);
        }
    }
}
