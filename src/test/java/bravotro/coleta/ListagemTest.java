/*
 * Drives the trip list screen through the starter menu action ids, then checks the screens that
 * open and the rows written to coleta, coleta_produtor and Configuracoes. Each test seeds the
 * database and starts main. Dialog answers are queued with Host.answer before the action that
 * raises the dialog, so the order of those calls matters. The private helpers type into the form
 * and answer the finalize prompt. one reads single values through starter._vsql, which
 * recordCursors may replace so that every cursor the app takes can be checked.
 */
package bravotro.coleta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** New, edit, delete and finalize trips from the collection list. */
@RunWith(RobolectricTestRunner.class)
public class ListagemTest {
    private static final String TRANSPORTADOR = "INSERT INTO transportador VALUES (5, 'Trans Sul')";
    private static final String POSTO = "INSERT INTO posto_resfriamento VALUES (3, 'Posto Norte')";

    @Test
    public void novoSavesANewOpenTripAndASecondIsRefused() throws Exception {
        // ULT_PLACA and ULT_POSTO prefill the plate and the station of a new trip, and saving the
        // trip writes them back to Configuracoes.
        Host.seed(TRANSPORTADOR, POSTO, "UPDATE Configuracoes SET ULT_PLACA = 'XYZ-9876', ULT_POSTO = 3");
        Host.start("main");
        // With this fix in place, the saved latitude and longitude are checked below; without it
        // the save still inserts the trip, as saveAndFinalizeChecks shows.
        Host.gps(-23.5, -46.25);
        Host.action(starter._id_action_novo);
        digitacaoorigem form = (digitacaoorigem) Host.top();
        assertEquals("N", starter._voperacao);
        List<String> t = Host.texts(form);
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        assertTrue(t.toString(), t.containsAll(List.of("5-Trans Sul", today, "3-Posto Norte", "XYZ-9876", "Toco", "Truck")));
        form._veditkminicial.getObject().setText("1000");
        form._vradiotruck.getObject().setChecked(true);
        Host.action(starter._id_action_salva);

        assertTrue(Host.top() instanceof digitacaoorigemlistagem);
        // Expected values: tipoCaminhao 2 for the Truck radio, status 1 for an open trip and an
        // empty enviado. SQLite's || yields NULL when any operand is NULL, so a match also proves
        // that none of these columns is NULL.
        assertEquals("XYZ-9876|1000|3-Posto Norte|5|2|1||-23.5|-46.25", one(
                "SELECT placa||'|'||kmInicial||'|'||postoResfriamento||'|'||transportador||'|'||tipoCaminhao||'|'||status||'|'||enviado||'|'||latitude||'|'||longitude FROM coleta"));
        // data_coleta holds the day as dd/MM/yyyy, while data holds the same day as yyyy-MM-dd.
        assertEquals(today + "|" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), one("SELECT data_coleta||'|'||data FROM coleta"));
        assertEquals("XYZ-9876|3", one("SELECT ULT_PLACA||'|'||ULT_POSTO FROM Configuracoes"));
        assertTrue(Host.texts(Host.top()).contains("Em Aberto"));

        // A second new trip is refused by toast while one is still open, and the list stays on
        // top.
        Host.action(starter._id_action_novo);
        assertEquals("Necessário finalizar coleta antes de iniciar outra!", Host.toast());
        assertTrue(Host.top() instanceof digitacaoorigemlistagem);
    }

    @Test
    public void tripFormWithoutTransportersSendsTheUserToTheConnection() throws Exception {
        Host.start("main");
        // Queued before novo so that the connection notice gets answered; with no transporter
        // seeded, novo leads to utilscomunicacao2 instead of the form.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_novo);
        assertEquals("É necessário realizar uma Conexão antes de informar uma coleta.", message());
        assertTrue(Host.top() instanceof utilscomunicacao2);
        Host.action(starter._id_action_home);
        assertTrue(Host.top() instanceof digitacaoorigemlistagem);
    }

    @Test
    public void saveAndFinalizeChecks() throws Exception {
        // ULT_KM 1200 is the floor for the initial km: below, 1199 is refused and 1200 is
        // accepted.
        Host.seed(TRANSPORTADOR, "UPDATE Configuracoes SET ULT_KM = 1200");
        Host.start("main");
        Host.action(starter._id_action_novo);
        digitacaoorigem form = (digitacaoorigem) Host.top();
        save(form, "", "1200", true);
        assertEquals("Informe a Placa", message());
        // The plate field adds the hyphen as the text is typed; the stored plate is upper-cased to
        // ABC-1234.
        form._veditplaca.getObject().setText("abc1234");
        assertEquals("abc-1234", form._veditplaca.getText());
        // A null plate keeps the masked value, so later saves only change the km.
        save(form, null, "", true);
        assertEquals("Informe KM Inicial", message());
        save(form, null, "1199", true);
        assertEquals("KM Inicial deve ser maior que último KM Final informado", message());
        assertEquals("0", one("SELECT COUNT(*) FROM coleta"));
        // No Host.gps call here, so saving warns about GPS by toast but still inserts the trip
        // with latitude NULL, station 0-Nenhum and tipoCaminhao 1.
        save(form, null, "1200", false);
        assertEquals("Necessário Habilitar GPS para continuar", Host.toast());
        assertEquals("ABC-1234|1200|0-Nenhum|1", one("SELECT placa||'|'||kmInicial||'|'||postoResfriamento||'|'||tipoCaminhao FROM coleta WHERE latitude IS NULL"));

        // Finalize refuses an empty km, then a km equal to kmInicial 1200, then at 1300 a trip
        // without producers; status stays 1 throughout.
        finaliza("", true);
        assertEquals("Informe KM Final para Finalizar", message());
        finaliza("1200", true);
        assertEquals("KM Final Menor que KM Incial", message());
        finaliza("1300", false);
        assertEquals("Digite algum produtor para finalizar a coleta!", Host.toast());
        assertEquals("1", one("SELECT status FROM coleta"));
    }

    @Test
    public void tappedRowIsSelectedAndAlteraEditsItButNotASentOne() throws Exception {
        Host.seed(TRANSPORTADOR, POSTO,
                "INSERT INTO coleta (id, data_coleta, hr_inicio, placa, kmInicial, postoResfriamento, tipoCaminhao, status, linha) VALUES (7, '02/03/2026', '06:30', 'AAA-1111', 500, '3-Posto Norte', 2, 2, 4)",
                "INSERT INTO coleta (id, data_coleta, hr_inicio, placa, kmInicial, status) VALUES (8, '05/03/2026', '07:00', 'BBB-2222', 900, 3)");
        Host.start("main");
        Host.tap("02/03/2026");
        // The tapped row is index 1, and its id, status and linha become the starter's current
        // trip.
        assertEquals("1|7|2|4", starter._selectedrow + "|" + starter._vnumeroorigem + "|" + starter._vstatusorigem + "|" + starter._vlinhaorigem);
        Host.action(starter._id_action_altera);
        digitacaoorigem form = (digitacaoorigem) Host.top();
        assertEquals("A", starter._voperacao);
        assertTrue(Host.texts(form).containsAll(List.of("02/03/2026", "06:30", "AAA-1111", "3-Posto Norte")));
        assertTrue(form._vradiotruck.getObject().isChecked());
        // Saving an edit updates trip 7 in place: the count stays 2, data_coleta is kept, and
        // status goes back to 1 although it was 2.
        save(form, "CCC3333", "600", false);
        assertEquals("CCC-3333|600|1|2|02/03/2026", one("SELECT placa||'|'||kmInicial||'|'||status||'|'||tipoCaminhao||'|'||data_coleta FROM coleta WHERE id = 7"));
        assertEquals("2", one("SELECT COUNT(*) FROM coleta"));

        Host.tap("05/03/2026");
        // Trip 8 has status 3, which altera refuses with a message instead of opening the form.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_altera);
        assertEquals("Registro ja enviado, impossivel alterar", message());
        assertTrue(Host.top() instanceof digitacaoorigemlistagem);
    }

    @Test
    public void excluiDeletesTheTripAndItsProducers() throws Exception {
        // Trip 7 has status 3 and two producer rows; trip 8 has one.
        Host.seed("INSERT INTO coleta (id, data_coleta, hr_inicio, status) VALUES (7, '02/03/2026', '06:30', 3)",
                "INSERT INTO coleta (id, data_coleta, hr_inicio, status) VALUES (8, '01/03/2026', '06:30', 2)",
                "INSERT INTO coleta_produtor (idColeta, quantidade) VALUES (7, 100), (7, 50), (8, 70)");
        Host.start("main");
        // No row is tapped, so exclui acts on trip 7 once the queued answer confirms. It removes
        // that trip's producers too, which leaves only trip 8 and its row.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_exclui);
        assertEquals("Deseja realmente excluir o registro ?", message());
        assertEquals("8", one("SELECT group_concat(id) FROM coleta"));
        assertEquals("8", one("SELECT group_concat(idColeta) FROM coleta_produtor"));
        assertTrue(Host.viewWithText(Host.top(), "02/03/2026") == null);
    }

    @Test
    public void finalizaClosesAnOpenTripWithProducers() throws Exception {
        Host.seed("INSERT INTO coleta (id, data_coleta, hr_inicio, kmInicial, status) VALUES (7, '02/03/2026', '06:30', 1000, 1)",
                "INSERT INTO coleta_produtor (idColeta, quantidade) VALUES (7, 100)");
        Host.start("main");
        // Recording starts once main is up, so only the cursors taken by finalize and by the list
        // refresh after it are checked.
        List<Cursor> taken = recordCursors();
        finaliza("900", true);
        assertEquals("KM Final Menor que KM Incial", message());
        finaliza("1250", false);
        // Finalizing at 1250 sets status 2 and kmFinal 1250, and copies the value to
        // Configuracoes.ULT_KM, the floor for the next trip's initial km.
        assertEquals("2|1250|1250", one("SELECT status||'|'||kmFinal||'|'||ULT_KM FROM coleta, Configuracoes"));
        // The list keeps its own cursor open in _vcursor for display; every other cursor it takes
        // must be closed.
        taken.remove(digitacaoorigemlistagem.mostCurrent._vcursor.getObject());
        for (Cursor c : taken) assertTrue("cursor left open", c.isClosed());
        assertTrue(one("SELECT hr_final FROM coleta").matches("\\d\\d:\\d\\d"));
        assertTrue(Host.texts(Host.top()).contains("Finalizado"));
        // With status 2, a second finalize ends in a toast.
        Host.action(starter._id_action_finaliza);
        assertEquals("Coleta já está Finalizada!", Host.toast());
    }

    /** Types the plate (when not null) and the initial km in the trip form, then taps salva; refused answers its message. */
    private static void save(digitacaoorigem form, String placa, String km, boolean refused) throws Exception {
        if (placa != null) form._veditplaca.getObject().setText(placa);
        form._veditkminicial.getObject().setText(km);
        // The answer is queued before the tap because the message box opens during the action.
        if (refused) Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_salva);
    }

    /** Taps finaliza on the list and answers the final km; refused answers the message that follows. */
    private static void finaliza(String km, boolean refused) throws Exception {
        // The first queued answer fills the km prompt with its text; the second one, on a refusal,
        // closes the message that follows.
        Host.answer(AlertDialog.BUTTON_POSITIVE, km);
        if (refused) Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_finaliza);
    }

    /** The text of the last message box shown (the list's progress dialogs left aside). */
    static String message() {
        // ProgressDialog extends AlertDialog, hence the exclusion. The loop has no lower bound, so
        // callers must have raised at least one alert.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; ; i--)
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog))
                return shadowOf((AlertDialog) shown.get(i)).getMessage().toString();
    }

    /** Opens the app's database again, so that the test sees each cursor that the app takes from it. */
    private static List<Cursor> recordCursors() {
        List<Cursor> taken = new ArrayList<>();
        // Only ExecQuery2 is recorded; cursors from other query methods are not seen.
        starter._vsql = new anywheresoftware.b4a.sql.SQL() {
            @Override
            public Cursor ExecQuery2(String query, String[] args) {
                Cursor c = super.ExecQuery2(query, args);
                taken.add(c);
                return c;
            }
        };
        // Opens the same file under starter._vpathdb, so the app and one() both go through this
        // recording instance.
        starter._vsql.Initialize(starter._vpathdb, "Database.db3", false);
        return taken;
    }

    /**
     * Returns the first column of the first row as text.
     */
    private static String one(String sql) {
        return starter._vsql.ExecQuerySingleResult(sql);
    }
}
