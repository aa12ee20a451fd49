/*
 * Drives the mileage screen digitacaoquilometragem through its list, new and edit entries in the
 * same fields, delete, the totals screen, and each refusal of salva. Rows are seeded with the ROW
 * prefix. Queued answers and choices are set before the click or action that opens their dialog,
 * and focus changes trigger the km arithmetic that fills KMAsfalto and the total. Results are read
 * back through starter._vsql, and row joins every column except the first.
 */
package bravotro.coleta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import anywheresoftware.b4a.objects.EditTextWrapper;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QuilometragemTest {
    /**
     * Sequencia is left out, so seeded rows take it in insert order, 1 and 2 in the tests that
     * query it.
     */
    private static final String ROW = "INSERT INTO Quilometragem (Data, KMInicio, KMFim, KMAsfalto, Origem, Destino, OrigemTerc, DestinoTerc, DataSistema, FlagEnviado, FlagExcluido) VALUES ";

    @Test
    public void listShowsTheRowsNotDeletedNewestFirst() throws Exception {
        // The third row is flagged in FlagExcluido and must not be listed; FlagEnviado E marks the
        // second row as sent.
        Host.seed(ROW + "('2/3/2026', 100, 150, 40, 'E', 'R', '', '', '20260302', '', '')",
                ROW + "('10/3/2026', 150, 220, 60, 'R', 'E', '', '', '20260310', 'E', '')",
                ROW + "('1/3/2026', 50, 100, 50, 'E', 'E', '', '', '20260301', 'E', 'E')");
        Activity a = Host.start("digitacaoquilometragem");
        List<String> t = Host.texts(a);
        int row = t.indexOf("10/3/2026");
        // Newest first, although as text the Data values would sort the other way.
        assertEquals(List.of("10/3/2026", "150", "220", "60", "R", "E", "2/3/2026", "100", "150", "40", "E", "R"), t.subList(row, row + 12));
        assertFalse(t.contains("1/3/2026"));
        // The scrolled table is exactly as wide as the right edge of its last header, Destino.
        assertEquals(Host.viewWithText(a, "Destino").getRight(), Host.find(a.getWindow().getDecorView(), android.widget.HorizontalScrollView.class).getChildAt(0).getWidth());
        Host.action(starter._id_action_novo);
        // Cancelling a new entry leaves the list just as it was.
        Host.action(starter._id_action_cancela);
        assertEquals(t, Host.texts(a));
    }

    @Test
    public void novoStartsWhereTheLastRowEndedAndSaves() throws Exception {
        Host.seed("INSERT INTO fazendas VALUES ('000123', 'Fazenda Boa Vista')",
                ROW + "('13/3/2026', 100, 220, 120, 'E', 'R', '', '', '20260313', '', '')");
        Host.start("digitacaoquilometragem");
        Host.action(starter._id_action_novo);
        digitacaoquilometragem q = digitacaoquilometragem.mostCurrent;
        // A new entry continues from the last row: it takes that row's Data, its KMFim 220 as
        // KMInicio, and its destination R as the origin, described Residencia.
        assertEquals(List.of("13/3/2026", "220", "R", "Residencia"),
                List.of(q._veditdata.getText(), q._veditkminicio.getText(), q._veditorigem.getText(), q._veditdescorigem.getText()));
        q._veditkmfim.setText("300");
        q._veditkmterra.setText("30");
        // Focusing KMAsfalto computes it as 300 - 220 - 30 = 50 and the total as 300 - 220 = 80.
        focus(q._veditkmasfalto);
        assertEquals(List.of("50", "80"), List.of(q._veditkmasfalto.getText(), q._veditkmtotal.getText()));
        // Choice 3 and the typed name answer the origin dialogs. The name has 35 characters, so a
        // toast warns and only the first 30 are stored.
        Host.choose(3);
        Host.answer(AlertDialog.BUTTON_POSITIVE, "Transportes Irmãos Oliveira Ltda ME");
        click(q._vbtorigem.getObject());
        assertEquals("Tamanho ultrapassa o limite de 30 caracteres.", Host.toast());
        // Two first-item choices pick the seeded farm as destination; its code goes to Destino and
        // its name to DestinoTerc.
        Host.choose(0);
        Host.choose(0);
        click(q._vbtdestino.getObject());
        Host.action(starter._id_action_salva);
        // DataSistema matches the Data field written as yyyyMMdd, and both flags are empty
        // strings.
        assertEquals("13/3/2026|220|300|50|T|000123|Transportes Irmãos Oliveira Lt|Fazenda Boa Vista|20260313||",
                row("SELECT * FROM Quilometragem WHERE KMFim = 300"));
        assertTrue(Host.texts(Host.top()).containsAll(List.of("300", "000123")));
    }

    @Test
    public void alteraUpdatesTheSelectedRowAndRefusesASentOne() throws Exception {
        Host.seed(ROW + "('2/3/2026', 100, 150, 40, 'E', 'R', '', '', '20260302', '', '')",
                ROW + "('10/3/2026', 150, 220, 60, 'R', 'E', '', '', '20260310', 'E', '')");
        Host.start("digitacaoquilometragem");
        Host.tap("10/3/2026");
        // FlagEnviado E makes altera refuse with a message.
        assertEquals("Registro ja enviado, impossivel alterar", refusal(starter._id_action_altera));
        Host.tap("2/3/2026");
        Host.action(starter._id_action_altera);
        digitacaoquilometragem q = digitacaoquilometragem.mostCurrent;
        assertEquals("Residencia", q._veditdescdestino.getText());
        q._veditkmfim.setText("180");
        // With KMFim 180, focusing the total recomputes KMAsfalto as 180 - 100 = 80.
        focus(q._veditkmtotal);
        Host.action(starter._id_action_salva);
        assertEquals("2/3/2026|100|180|80|E|R|Empresa|Residencia|20260302||", row("SELECT * FROM Quilometragem WHERE Sequencia = 1"));
        // The edit updates Sequencia 1 in place, so the count stays 2.
        assertEquals("2", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM Quilometragem"));
    }

    @Test
    public void excluiDeletesAnUnsentRowAndFlagsASentOne() throws Exception {
        Host.seed(ROW + "('2/3/2026', 100, 150, 40, 'E', 'R', '', '', '20260302', '', '')",
                ROW + "('10/3/2026', 150, 220, 60, 'R', 'E', '', '', '20260310', 'E', '')");
        Activity a = Host.start("digitacaoquilometragem");
        Host.tap("2/3/2026");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        // An unsent row is deleted outright.
        Host.action(starter._id_action_exclui);
        assertEquals("0", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM Quilometragem WHERE Sequencia = 1"));
        Host.tap("10/3/2026");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        // A sent row is kept but flagged in FlagExcluido, and it drops out of the list.
        Host.action(starter._id_action_exclui);
        assertEquals("E", starter._vsql.ExecQuerySingleResult("SELECT FlagExcluido FROM Quilometragem WHERE Sequencia = 2"));
        assertFalse(Host.texts(a).contains("10/3/2026"));
    }

    @Test
    public void consultaShowsTheTotalsOfTheListedRows() throws Exception {
        Host.seed(ROW + "('2/3/2026', 100, 150, 40, 'E', 'R', '', '', '20260302', '', '')",
                ROW + "('10/3/2026', 150, 220, 60, 'R', 'E', '', '', '20260310', 'E', '')",
                ROW + "('1/3/2026', 50, 100, 50, 'E', 'E', '', '', '20260301', 'E', 'E')");
        Host.start("digitacaoquilometragem");
        Host.action(starter._id_action_consulta);
        Activity s = Host.top();
        assertTrue(s instanceof digitacaoquilometragemsomatorio);
        List<String> t = Host.texts(s);
        // Totals cover listed rows only: KM Total is (150 - 100) + (220 - 150) = 120 and KM
        // Asfalto is 40 + 60 = 100. The deleted row's 50 is left out of both.
        assertEquals(List.of("KM Total", "120", "KM Asfalto", "100"), t.subList(t.indexOf("KM Total"), t.indexOf("KM Total") + 4));
        Host.action(starter._id_action_home);
        assertTrue(Host.top() instanceof digitacaoquilometragem);
    }

    @Test
    public void salvaRefusesEachMissingOrWrongValue() throws Exception {
        Host.seed();
        Host.start("digitacaoquilometragem");
        Host.action(starter._id_action_novo);
        digitacaoquilometragem q = digitacaoquilometragem.mostCurrent;
        assertEquals("Data Invalida", refusal(starter._id_action_salva));
        // The queued answer accepts the calendar dialog, which sets today's date as d/M/yyyy
        // without padding.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        click(q._vbtcalendario.getObject());
        Calendar now = Calendar.getInstance();
        String today = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        assertEquals(today, q._veditdata.getText());
        assertEquals("KM Inicial invalida", refusal(starter._id_action_salva));
        q._veditkminicio.setText("1000");
        assertEquals("KM Final invalida", refusal(starter._id_action_salva));
        q._veditkmfim.setText("2100");
        // KMFim 2100 - KMInicio 1000 = 1100, which is over the 1000 km limit.
        assertEquals("Km maior que 1000 Km, verifique !", refusal(starter._id_action_salva));
        q._veditkmfim.setText("900");
        assertEquals("KM Inicial maior que a final", refusal(starter._id_action_salva));
        // This answer closes the negative-km message that focusing KMAsfalto raises, because KMFim
        // 900 is below KMInicio 1000.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        focus(q._veditkmasfalto);
        assertEquals("KM não pode ser negativa", message());
        q._veditkmfim.setText("1100");
        // KMFim 1100 is refused while KMAsfalto is still empty.
        assertEquals("KM asfalto invalida", refusal(starter._id_action_salva));
        // Focusing the total fills KMAsfalto with 1100 - 1000 = 100. KMFim 1050 is then set
        // without refocusing, so asfalto 100 exceeds the total 50.
        focus(q._veditkmtotal);
        q._veditkmfim.setText("1050");
        assertEquals("Km aslfato maior que o total!", refusal(starter._id_action_salva));
        q._veditkmfim.setText("1100");
        assertEquals("Selecione a origem", refusal(starter._id_action_salva));
        Host.choose(1);
        click(q._vbtorigem.getObject());
        assertEquals("Selecione o Destino", refusal(starter._id_action_salva));
        // None of the refused salva calls has written a row.
        assertEquals("0", starter._vsql.ExecQuerySingleResult("SELECT COUNT(*) FROM Quilometragem"));
        Host.choose(2);
        click(q._vbtdestino.getObject());
        Host.action(starter._id_action_salva);
        // DataSistema comes out as today's date in yyyyMMdd, matching the calendar pick.
        assertEquals(new java.text.SimpleDateFormat("yyyyMMdd").format(now.getTime()), starter._vsql.ExecQuerySingleResult("SELECT DataSistema FROM Quilometragem"));
    }

    /** Taps the action with the next message box answered, and returns its message. */
    private static String refusal(int action) throws Exception {
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(action);
        return message();
    }

    private static String message() {
        // String.valueOf turns a missing message into the text null instead of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void click(View v) throws Exception {
        // Host.settle follows the click before the test checks its effects.
        v.performClick();
        Host.settle();
    }

    /** Moves the focus away and then onto the field, as a tap on it does. */
    private static void focus(EditTextWrapper e) throws Exception {
        // Focusing KMInicio first makes the target gain focus anew even if it already had it.
        digitacaoquilometragem.mostCurrent._veditkminicio.getObject().requestFocus();
        e.getObject().requestFocus();
        Host.settle();
    }

    private static String row(String sql) {
        try (Cursor c = starter._vsql.ExecQuery(sql)) {
            c.moveToFirst();
            StringBuilder b = new StringBuilder();
            // Column 0 is skipped. A NULL column would append the text null, so the empty ends of
            // the expected strings show that the flags hold empty strings.
            for (int i = 1; i < c.getColumnCount(); i++) b.append(i > 1 ? "|" : "").append(c.getString(i));
            return b.toString();
        }
    }
}
