/*
 * Robolectric tests that drive a trip's producer-collection screens end to end through Host. Each
 * test seeds the app database with the REFERENCE rows plus its own rows, starts "main" and reaches
 * the list or the form by tapping action bar items. Assertions read the screen through Host.texts,
 * the form's fields, toasts and dialogs. They read the database through starter._vsql single-value
 * queries that join several columns with '|', so one string compares many values at once. The form
 * helpers go through digitacaocoleta.mostCurrent, so they only work once openForm has put a form
 * on top.
 */
package bravotro.coleta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Base64;
import android.widget.ListView;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColetaTest {
    /**
     * Shared seed rows. Producer 50 has cooperativa 0 and is the cooperativa of 1520. Producer
     * 1600 also has cooperativa 0. Trip 7 starts in status 2, which the tests later compare
     * against.
     */
    private static final String[] REFERENCE = {
        "INSERT INTO transportador (id, nome) VALUES (1, 'Trans Leite')",
        "INSERT INTO motivo_nao_coleta (id, descricao) VALUES (0, 'Nenhum')",
        "INSERT INTO motivo_nao_coleta (id, descricao) VALUES (1, 'Acidez')",
        "INSERT INTO produtor (id, razaoSocial, cooperativa, linha, codigoInternoCooperativa, cidade, cnpj, tipoTanque) VALUES (50, 'Coop Vale', 0, 0, 'C50', 'Lajeado', 'J', 'E')",
        "INSERT INTO produtor (id, razaoSocial, cooperativa, linha, codigoInternoCooperativa, cidade, cnpj, inscricaoEstadual, endereco, tipoTanque) VALUES (1520, 'Fazenda Boa Vista', 50, 4, 'BV77', 'Estrela', 'F', '0981', 'Rua das Flores', 'I')",
        "INSERT INTO produtor (id, razaoSocial, cooperativa, linha, codigoInternoCooperativa, cidade, cnpj, tipoTanque) VALUES (1600, 'Fazenda Boa Esperanca', 0, 5, 'SE01', 'Teutonia', 'F', 'E')",
        "INSERT INTO coleta (id, data_coleta, hr_inicio, status) VALUES (7, '14/12/2026', '06:30', 2)",
    };

    /** Seeds the reference rows, a trip 7 and the given rows, and opens the producer-collections list of trip 7. */
    private static Activity openList(String... rows) throws Exception {
        // List.of gives an immutable list, so it is copied into an ArrayList before the test rows
        // are appended.
        List<String> sql = new ArrayList<>(List.of(REFERENCE));
        sql.addAll(List.of(rows));
        // seed resets the process state and runs every statement before the app starts, so the app
        // reads these rows on its first query.
        Host.seed(sql.toArray(new String[0]));
        Host.start("main");
        // With trip 7 present, destino opens the list screen. The case without a trip is covered
        // by destinoWithoutTripShowsItsToast.
        Host.action(starter._id_action_destino);
        // Asserting here makes a failed navigation fail in the helper rather than at a later field
        // access.
        assertTrue(Host.top() instanceof digitacaocoletalistagem);
        return Host.top();
    }

    /** Opens the producer-collection form of trip 7 with "novo". */
    private static digitacaocoleta openForm() throws Exception {
        openList();
        Host.action(starter._id_action_novo);
        assertTrue(Host.top() instanceof digitacaocoleta);
        // mostCurrent is a static of the form class. Host.resetProcess restores statics on each
        // start, so it refers to the form opened by this run.
        return digitacaocoleta.mostCurrent;
    }

    /**
     * Empty strings leave a field blank; salvaChecksEachField uses this to reach each validation
     * message in turn.
     */
    private static void fill(String litros, String temperatura, String tanque) {
        digitacaocoleta f = digitacaocoleta.mostCurrent;
        f._veditquantidade.setText(litros);
        f._vedittemperatura.setText(temperatura);
        f._vedittanque.setText(tanque);
    }

    /**
     * performClick runs the handler at once, but the activities, services and dialogs it starts
     * are only handled when Host.settle runs.
     */
    private static void click(android.view.View v) throws Exception {
        v.performClick();
        Host.settle();
    }

    /** Opens the producer search, types the text and returns the items listed. */
    private static List<String> search(String text) throws Exception {
        // The button opens the producer search panel, and the list is filtered from the typed text
        // once the looper settles.
        click(digitacaocoleta.mostCurrent._vbtfazendas.getObject());
        digitacaocoleta.mostCurrent._xlistprodutores._xeditprodutos.getObject().setText(text);
        Host.settle();
        return items();
    }

    /** Returns the items of the producer search list. */
    private static List<String> items() {
        ListView list = digitacaocoleta.mostCurrent._xlistprodutores._xlistprodutos.getObject();
        List<String> items = new ArrayList<>();
        // Items are read through the adapter as String.valueOf of each item. The search list shows
        // "id- name" with a space, while the list screen shows "id-name".
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(String.valueOf(list.getAdapter().getItem(i)));
        return items;
    }

    /** Taps item n of the producer search list. */
    private static void pick(int n) throws Exception {
        // The item click is made with no view, position n and id n.
        digitacaocoleta.mostCurrent._xlistprodutores._xlistprodutos.getObject().performItemClick(null, n, n);
        Host.settle();
    }

    /** Taps salva answering the Msgbox it shows, and returns that Msgbox's message. */
    private static String salvaMessage() throws Exception {
        // The answer is queued before the tap so that it is already waiting when the modal Msgbox
        // opens. Host.post keeps retrying every 10 ms until an unanswered AlertDialog is showing,
        // then presses OK.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_salva);
        // The latest AlertDialog is the Msgbox that was just answered, so its message is the
        // validation text.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Returns the single value of the query as text; the tests compare it against '|'-joined
     * expectations.
     */
    private static String one(String sql) {
        return starter._vsql.ExecQuerySingleResult(sql);
    }

    @Test
    public void destinoWithoutTripShowsItsToast() throws Exception {
        // No trip row is seeded, so destino has no trip to attach producers to.
        Host.seed();
        Host.start("main");
        Host.action(starter._id_action_destino);
        assertEquals("É necessário criar uma coleta antes de informar os produtores!", Host.toast());
        // After the toast the app stays on digitacaoorigemlistagem and does not open the list.
        assertTrue(Host.top() instanceof digitacaoorigemlistagem);
    }

    @Test
    public void listShowsTheTripRowsAndHomeCloses() throws Exception {
        // Trip 8 and its collection of 1600 are seeded so the assertions can show that the list
        // holds only trip 7's rows.
        Activity a = openList("INSERT INTO coleta (id, data_coleta, hr_inicio, status) VALUES (8, '13/12/2026', '06:00', 2)",
                "INSERT INTO coleta_produtor (idColeta, produtor, quantidade, hora) VALUES (7, 1520, 350, '07:10')",
                "INSERT INTO coleta_produtor (idColeta, produtor, quantidade, hora) VALUES (8, 1600, 99, '08:00')");
        List<String> t = Host.texts(a);
        assertTrue(t.toString(), t.containsAll(List.of("Produtor", "Litros", "Hora")));
        // Cells come in view order, so the producer, litres and hour of one row are consecutive in
        // the list of texts.
        int row = t.indexOf("1520-Fazenda Boa Vista");
        assertEquals(List.of("1520-Fazenda Boa Vista", "350", "07:10"), t.subList(row, row + 3));
        assertTrue(!t.contains("1600-Fazenda Boa Esperanca"));
        // Home leaves the list and returns to digitacaoorigemlistagem.
        Host.action(starter._id_action_home);
        assertTrue(Host.top() instanceof digitacaoorigemlistagem);
    }

    @Test
    public void newCollectionIsSavedWithPositionAndSetsTheTripLine() throws Exception {
        openForm();
        // The search ignores case, so "boa vista" matches only producer 1520.
        assertEquals(List.of("1520- Fazenda Boa Vista"), search("boa vista"));
        pick(0);
        assertEquals("1520- Fazenda Boa Vista", digitacaocoleta.mostCurrent._veditfazenda.getText());
        fill("350", "4.5", "2");
        // Selecting index 1 is stored as motivoNC 1 (see the query below).
        digitacaocoleta.mostCurrent._vlistnconforme.setSelectedIndex(1);
        // A GPS fix is required; without one, salva shows a toast and saves nothing (see the last
        // test).
        Host.gps(-29.5, -51.9);
        Host.action(starter._id_action_salva);
        assertTrue(Host.top() instanceof digitacaocoletalistagem);
        assertEquals("1520|350|4.5|2|1|-29.5|-51.9", one("SELECT produtor||'|'||quantidade||'|'||temperatura||'|'||tanque||'|'||motivoNC||'|'||latitude||'|'||longitude FROM coleta_produtor WHERE idColeta = 7"));
        // The first saved collection sets trip 7's linha to producer 1520's linha 4 and moves its
        // status from 2 to 1.
        assertEquals("4|1", one("SELECT linha||'|'||status FROM coleta WHERE id = 7"));
        assertTrue(Host.texts(Host.top()).contains("1520-Fazenda Boa Vista"));
        // A second collection, for 1600 with linha 5, is added. The fix given earlier still
        // serves, since the process is not reset in between.
        Host.action(starter._id_action_novo);
        search("se01");
        pick(0);
        fill("100", "4", "1");
        Host.action(starter._id_action_salva);
        // Two rows now exist and the trip's linha stays 4: the second producer's linha 5 does not
        // replace it.
        assertEquals("2|4", one("SELECT COUNT(*)||'|'||(SELECT linha FROM coleta WHERE id = 7) FROM coleta_produtor"));
    }

    @Test
    public void alteraEditsTheSelectedRowAndLeavesTheTripStatus() throws Exception {
        // Reasons 3 and 4 are added so the saved motivoNC 3 can be shown as "3-Sujeira". Row 30
        // carries alizarol 1, which the test expects shown as "Não".
        openList("INSERT INTO motivo_nao_coleta (id, descricao) VALUES (3, 'Sujeira')", "INSERT INTO motivo_nao_coleta (id, descricao) VALUES (4, 'Outro')",
                "INSERT INTO coleta_produtor (id, idColeta, produtor, quantidade, temperatura, alizarol, motivoNC, tanque, hora, obs) VALUES (30, 7, 1600, 120, '5', 1, 3, 3, '07:10', 'frio')");
        // Tapping the grid cell selects the row; altera then opens the form filled from that row.
        Host.tap("1600-Fazenda Boa Esperanca");
        Host.action(starter._id_action_altera);
        digitacaocoleta f = digitacaocoleta.mostCurrent;
        assertEquals("1600-Fazenda Boa Esperanca", f._veditfazenda.getText());
        assertEquals(List.of("120", "5", "3", "07:10", "frio", "Não", "3-Sujeira"), List.of(f._veditquantidade.getText(),
                f._vedittemperatura.getText(), f._vedittanque.getText(), f._vedithora.getText(), f._veditobs.getText(),
                f._vlistconforme.getSelectedItem(), f._vlistnconforme.getSelectedItem()));
        f._veditquantidade.setText("140");
        Host.gps(-29.5, -51.9);
        Host.action(starter._id_action_salva);
        assertTrue(Host.texts(Host.top()).contains("140"));
        // Still one row, so altera updates row 30 rather than inserting. motivoNC is kept at 3.
        assertEquals("1|140|3", one("SELECT COUNT(*)||'|'||MAX(quantidade)||'|'||MAX(motivoNC) FROM coleta_produtor"));
        // Unlike a new collection, editing leaves the trip status at 2.
        assertEquals("2", one("SELECT status FROM coleta WHERE id = 7"));
    }

    @Test
    public void searchMatchesNameOrCodeAndKeepsToTheChosenCooperative() throws Exception {
        digitacaocoleta f = openForm();
        click(f._vbtfazendas.getObject());
        // With no filter, every producer is listed, ordered by name rather than by id.
        assertEquals(List.of("50- Coop Vale", "1600- Fazenda Boa Esperanca", "1520- Fazenda Boa Vista"), items());
        assertEquals(List.of("1600- Fazenda Boa Esperanca", "1520- Fazenda Boa Vista"), search("fazenda"));
        // "se01" matches the codigoInternoCooperativa of 1600, not its name.
        assertEquals(List.of("1600- Fazenda Boa Esperanca"), search("se01"));
        pick(0);
        android.widget.Spinner coop = f._vlistcooperativas.getObject();
        // The cooperative spinner shows "id-name" with no space; position 1 holds producer 50.
        assertEquals("50-Coop Vale", coop.getItemAtPosition(1));
        coop.setSelection(1);
        Host.settle();
        // Choosing a cooperative clears the producer already picked.
        assertEquals("", f._veditfazenda.getText());
        // After that, only producers whose cooperativa is 50 are listed, so 1600 (cooperativa 0)
        // drops out.
        assertEquals(List.of("1520- Fazenda Boa Vista"), search("fazenda"));
    }

    @Test
    public void infoShowsTheProducerData() throws Exception {
        digitacaocoleta f = openForm();
        click(f._vbtinfoprodutor.getObject());
        // Without a chosen producer, the info button shows only a toast.
        assertEquals("Necessário selecionar um produtor para visualizar suas informações", Host.toast());
        search("boa vista");
        pick(0);
        List<String> shown = new ArrayList<>();
        // Posted before the click so it runs once the dialog is up, inside the app's modal wait.
        // It records the title and every text, then closes the dialog with the positive button so
        // the click returns.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            shown.add(String.valueOf(shadowOf(d).getTitle()));
            collect(d.getWindow().getDecorView(), shown);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        click(f._vbtinfoprodutor.getObject());
        assertEquals("Informações Produtor", shown.get(0));
        // The test expects cnpj 'F' shown as "CPF" and tipoTanque 'I' shown as "Imersão".
        assertTrue(shown.toString(), shown.containsAll(List.of("Fazenda Boa Vista", "CPF", "0981", "Rua das Flores", "Estrela", "Imersão")));
    }

    /**
     * Collects every TextView text depth-first, including hidden views, unlike Host.texts.
     */
    private static void collect(android.view.View v, List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void photoIsTakenAndSavedAsBase64() throws Exception {
        digitacaocoleta f = openForm();
        // Host.settle answers the camera intent with an 8x8 JPEG and RESULT_OK, so the form stays
        // on top and counts one image.
        click(f._vbtpicinfoprodutor.getObject());
        assertTrue(Host.top() instanceof digitacaocoleta);
        assertEquals("1 Imagem Salva", f._vlabelqtdimagem.getText());
        File jpg = new File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal() + "/FOTOS_INFO_PRODUTOR", "LastPic.jpg");
        // NO_WRAP gives the Base64 text without line breaks; this is the value the saved row is
        // expected to hold.
        String base64 = Base64.encodeToString(Files.readAllBytes(jpg.toPath()), Base64.NO_WRAP);
        search("boa vista");
        pick(0);
        fill("350", "4.5", "2");
        Host.gps(-29.5, -51.9);
        Host.action(starter._id_action_salva);
        // Only one row exists, so the single-result query reads the new collection's image.
        assertEquals(base64, one("SELECT imagem FROM coleta_produtor"));
    }

    @Test
    public void salvaChecksEachFieldAndSavesNothingWithoutGps() throws Exception {
        openForm();
        // The checks run in a fixed order: producer, litres, temperature, then tank. Each failing
        // check shows its own Msgbox.
        assertEquals("Selecione um Produtor", salvaMessage());
        search("boa vista");
        pick(0);
        assertEquals("Informe Qtd. Litros", salvaMessage());
        fill("350", "", "");
        assertEquals("Informe Temperatura", salvaMessage());
        fill("350", "4.5", "");
        assertEquals("Informe Tanque", salvaMessage());
        fill("350", "4.5", "2");
        // No Host.gps call is made in this test, so there is no fix; salva shows the toast, keeps
        // the form open and inserts nothing.
        Host.action(starter._id_action_salva);
        assertEquals("Necessário Habilitar GPS para continuar", Host.toast());
        assertTrue(Host.top() instanceof digitacaocoleta);
        assertEquals("0", one("SELECT COUNT(*) FROM coleta_produtor"));
    }
}
