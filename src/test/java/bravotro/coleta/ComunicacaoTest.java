/*
 * Tests the utilscomunicacao2 connection screen against a local HTTP server, ColetaServer. The
 * server runs per test on a free port over a temporary copy of stubs/server/data, so a test may
 * rewrite users.txt, versao.txt or linha.txt without affecting the others. Each sync test goes
 * through conecta: it writes Configuracoes pointing END_ACESSO at the server, seeds the test's
 * rows, taps Conectar and waits for the toast that ends the communication. Assertions then read
 * the trip's status and enviado flags, the export file the server wrote, the row counts of the
 * imported tables, and the screen's status lines with their OK and ERRO marks.
 */
package bravotro.coleta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ColetaServer;

@RunWith(RobolectricTestRunner.class)
public class ComunicacaoTest {
    /**
     * Per-test copy of the server's data files, deleted by no code shown here.
     */
    private Path dados;
    private HttpServer servidor;

    @Before
    public void startServer() throws Exception {
        dados = Files.createTempDirectory("coleta-server");
        // Files.list is not recursive, so only top-level entries are copied. The try closes the
        // directory stream.
        try (Stream<Path> s = Files.list(Path.of("stubs/server/data"))) {
            for (Path p : (Iterable<Path>) s::iterator) Files.copy(p, dados.resolve(p.getFileName()));
        }
        // Port 0 lets the system pick a free port; URLs are later built from
        // getAddress().getPort().
        servidor = ColetaServer.start(0, dados);
    }

    @After
    public void stopServer() {
        // Stops at once, with no delay for exchanges in progress.
        servidor.stop(0);
    }

    @Test
    public void conectarWithoutConfigurationOpensTheConfigurationThatSaves() throws Exception {
        Host.start("utilscomunicacao2");
        // Queued before the tap so it answers the Msgbox that Conectar shows when no configuration
        // exists; the configuration screen then opens.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.tap("Conectar");
        Activity a = Host.top();
        assertTrue(a instanceof utilsconfiguracao);
        String url = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/";
        List<EditText> campos = edits(a.getWindow().getDecorView());
        String[] valores = {"motorista1", "senha1", "12345678901", "Carlos", "54999990000", url, "12"};
        // The fields are filled in view order, so valores must match the order of the screen's
        // EditTexts. The password (index 1) is left blank first.
        for (int i = 0; i < valores.length; i++) campos.get(i).setText(i == 1 ? "" : valores[i]);
        Host.action(starter._id_action_salva);
        // Saving with a blank password stores no DS_SENHA.
        assertNull(starter._vsql.ExecQuerySingleResult("SELECT DS_SENHA FROM Configuracoes"));
        Host.start("utilscomunicacao2");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.tap("Conectar");
        // So the next Conectar still finds the configuration incomplete and shows this message
        // before opening the screen again.
        assertEquals("\u00c9 necess\u00e1rio efetuar a configura\u00e7\u00e3o antes de conectar.", ListagemTest.message());
        a = Host.top();
        assertTrue(a instanceof utilsconfiguracao);
        campos = edits(a.getWindow().getDecorView());
        for (int i = 0; i < valores.length; i++) campos.get(i).setText(valores[i]);
        Host.action(starter._id_action_salva);
        // Every field entered comes back in its column, in the same order as valores.
        assertEquals(String.join("|", valores), starter._vsql.ExecQuerySingleResult(
                "SELECT CD_USUARIO||'|'||DS_SENHA||'|'||NR_CPF||'|'||NOME_MOTORISTA||'|'||TELEFONE_MOTORISTA||'|'||END_ACESSO||'|'||DISTANCIA_POSTO FROM Configuracoes"));
        assertEquals("Configura\u00e7\u00e3o salva!", Host.toast());
        // After saving, both screens have finished and the stack is empty.
        assertNull(Host.top());
    }

    @Test
    public void conectarSendsTheFinalizedTripImportsTheTablesAndChecksTheVersion() throws Exception {
        // The obs value holds '&', '=' and '+', which must reach the server unchanged inside the
        // JSON.
        Activity a = conecta("senha1", FINALIZADA,
                "INSERT INTO coleta_produtor (idColeta, produtor, quantidade, temperatura, alizarol, motivoNC, tanque, hora, obs, enviado, latitude, longitude)"
                + " VALUES (5, 11, 320, '4.5', 0, 0, 1, '07:10', 'a&b=c+d', '', -28.2, -52.4)");
        // After the send, the trip's status is 3 and both the trip and its collection are marked
        // 'E'.
        assertEquals("3|E|E", starter._vsql.ExecQuerySingleResult(
                "SELECT c.status||'|'||c.enviado||'|'||p.enviado FROM coleta c JOIN coleta_produtor p ON p.idColeta = c.id"));
        // The server writes what it received to exports/<user>-1.json.
        String enviado = Files.readString(dados.resolve("exports/motorista1-1.json"));
        // The date stored as 14/12/2026 is expected to be sent as 2026-12-14.
        assertTrue(enviado, enviado.startsWith("[{\"data_coleta\":\"2026-12-14\"") && enviado.contains("\"placa\":\"ABC-1234\"")
                && enviado.contains("\"tipo_caminhao\":2") && enviado.contains("\"obs\":\"a&b=c+d\""));
        // Row counts after importing the server's tables, compared in the order that contagens
        // joins them.
        assertEquals("2|2|2|3|3", contagens());
        // A name with an apostrophe must be imported intact.
        assertEquals("Maria D'Avila", starter._vsql.ExecQuerySingleResult("SELECT razaoSocial FROM produtor WHERE id = 12"));
        List<String> t = Host.texts(a);
        assertTrue(t.toString(), t.containsAll(List.of("Dados recebidos com sucesso!", "N\u00e3o h\u00e1 nova vers\u00e3o dispon\u00edvel")));
        // Three status lines carry the OK mark.
        assertEquals(3, t.stream().filter(OK::equals).count());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsMarkedSent() throws Exception {
        // An extra transportador is seeded so that an unchanged table proves nothing was imported.
        Activity a = conecta("errada", FINALIZADA, "INSERT INTO transportador (id, nome) VALUES (9, 'Antigo')");
        // Status 2 joined to an empty enviado gives "2": the trip was neither sent nor marked.
        assertEquals("2", starter._vsql.ExecQuerySingleResult("SELECT status||enviado FROM coleta"));
        // No exports directory means the server accepted nothing.
        assertFalse(Files.exists(dados.resolve("exports")));
        assertEquals("Antigo", starter._vsql.ExecQuerySingleResult("SELECT nome FROM transportador"));
        List<String> t = Host.texts(a);
        assertTrue(t.toString(), t.contains("Erro recebimento arquivo de dados."));
        // The marks come in order: the first two steps fail and the last succeeds.
        assertEquals(List.of(ERRO, ERRO, OK), t.stream().filter(x -> x.equals(OK) || x.equals(ERRO)).toList());
    }

    @Test
    public void aNewerVersionIsRefusedWhileATripIsOpenAndDownloadedOnceAllIsSent() throws Exception {
        // The server announces version 101, which this test treats as newer than the app.
        Files.writeString(dados.resolve("versao.txt"), "101\n");
        // The seeded trip is still open (status 1), so it blocks the update.
        Activity a = conecta("senha1", "INSERT INTO coleta (id, data_coleta, hr_inicio, status, data) VALUES (5, '14/12/2026', '06:30', 1, date('now'))");
        assertTrue(Host.texts(a).contains("Todas as coletas devem ser enviadas para atualizar vers\u00e3o"));
        // Every trip is then marked status 3, the state of a sent trip in the test above, and the
        // process is restarted.
        Host.seed("UPDATE coleta SET status = 3");
        Host.start("utilscomunicacao2");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.tap("Conectar");
        // The download runs on other threads, so this waits until an external intent appears
        // instead of a fixed settle.
        Host.settleUntil(() -> !Host.external.isEmpty(), 20000);
        Intent i = Host.external.get(0);
        // The intent must open the APK through a content URI with read permission granted, and the
        // provider must report the same MIME type.
        assertEquals("application/vnd.android.package-archive", i.getType());
        assertEquals("content", i.getData().getScheme());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(i.getType(), RuntimeEnvironment.getApplication().getContentResolver().getType(i.getData()));
        // The downloaded file must match the server's coleta.apk byte for byte.
        assertArrayEquals(Files.readAllBytes(dados.resolve("coleta.apk")),
                Files.readAllBytes(RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("coleta.apk")));
    }

    @Test
    public void aPasswordWithFormCharactersIsAcceptedForSendingAndReceiving() throws Exception {
        // The user's password contains form-special characters, so it must be sent encoded to
        // match the server's entry.
        Files.writeString(dados.resolve("users.txt"), "motorista1;s+1&x=2\n");
        conecta("s+1&x=2", FINALIZADA);
        assertEquals("3", starter._vsql.ExecQuerySingleResult("SELECT status FROM coleta"));
        assertEquals("2|2|2|3|3", contagens());
    }

    @Test
    public void anImportThatFailsEndsTheSyncAndRemovesTheDownloadedFile() throws Exception {
        // Dropping linha makes its import fail; the downloaded motorista1.txt must be removed, and
        // the version check still runs afterwards.
        Activity a = conecta("senha1", "DROP TABLE linha");
        assertFalse(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "motorista1.txt").exists());
        assertTrue(Host.texts(a).contains("N\u00e3o h\u00e1 nova vers\u00e3o dispon\u00edvel"));
    }

    @Test
    public void aFailingImportLineLeavesTheOthersRunning() throws Exception {
        // The repeated id 1 makes one insert fail; the other lines are still imported and the
        // first row for id 1 is kept.
        Files.writeString(dados.resolve("linha.txt"), "id;nome\n1;Linha Serra\n1;Repetida\n2;Linha Rio Claro\n");
        Activity a = conecta("senha1");
        assertEquals("2|2|2|3|3", contagens());
        assertEquals("Linha Serra", starter._vsql.ExecQuerySingleResult("SELECT nome FROM linha WHERE id = 1"));
        assertTrue(Host.texts(a).contains("Dados recebidos com sucesso!"));
    }

    /**
     * A trip 5 that is finished but not sent: status 2, enviado empty and dated today by SQLite's
     * date('now').
     */
    private static final String FINALIZADA = "INSERT INTO coleta (id, data_coleta, hr_inicio, hr_final, placa, postoResfriamento, litrosResfriados, transportador,"
            + " kmInicial, kmFinal, tipoCaminhao, enviado, status, data) VALUES (5, '14/12/2026', '06:30', '11:00', 'ABC-1234', '0-Nenhum', '', 1, 1000, 1100, 2, '', 2, date('now'))";
    /**
     * Marks compared exactly against single texts of the screen.
     */
    private static final String OK = "\uf00c", ERRO = "\uf057";

    /** Configures the user, starts the connection screen, taps Conectar and waits for the end of the sync. */
    private Activity conecta(String senha, String... sql) throws Exception {
        // The password goes into the SQL literal as it is, so the values passed here contain no
        // quote.
        List<String> s = new ArrayList<>(List.of("UPDATE Configuracoes SET CD_USUARIO = 'motorista1', DS_SENHA = '" + senha
                + "', NR_CPF = '12345678901', NOME_MOTORISTA = 'Carlos', TELEFONE_MOTORISTA = '54999990000', DISTANCIA_POSTO = 12, END_ACESSO = 'http://127.0.0.1:"
                + servidor.getAddress().getPort() + "/'"));
        s.addAll(List.of(sql));
        Host.seed(s.toArray(new String[0]));
        Activity a = Host.start("utilscomunicacao2");
        Host.tap("Conectar");
        // Waits up to 20 s, settling between checks, until the latest toast is the one that ends
        // the communication.
        Host.settleUntil(() -> "Comunica\u00e7\u00e3o Encerrada...".equals(Host.toast()), 20000);
        return a;
    }

    /** Rows of transportador, linha, posto_resfriamento, motivo_nao_coleta and produtor. */
    private static String contagens() {
        // One query returns the five counts joined with '|', in the order given in the description
        // above.
        return starter._vsql.ExecQuerySingleResult("SELECT (SELECT COUNT(*) FROM transportador)||'|'||(SELECT COUNT(*) FROM linha)||'|'"
                + "||(SELECT COUNT(*) FROM posto_resfriamento)||'|'||(SELECT COUNT(*) FROM motivo_nao_coleta)||'|'||(SELECT COUNT(*) FROM produtor)");
    }

    /**
     * Depth-first order, which is the order that valores is mapped onto.
     */
    private static List<EditText> edits(View v) {
        List<EditText> out = new ArrayList<>();
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(edits(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
