/*
 * Robolectric tests of the digitacaorefugo screen, which lists and edits the Refugo rows of one
 * farm's coleta. Each test seeds the Causa and Refugo tables with SQL and starts the screen
 * through open(). It then drives the screen with menu actions (novo, salva, altera, exclui,
 * cancela), taps on list texts and typing into form fields. Finally it checks what the screen
 * shows and what rows() reads back through starter._vsql. Host.answer is called before the action
 * that raises a message box, so the box is answered with no user, and messages() then gives the
 * texts of the boxes shown.
 */
package bravotro.coleta;

import static bravotro.coleta.CarregamentoTest.calendar;
import static bravotro.coleta.CarregamentoTest.fields;
import static bravotro.coleta.CarregamentoTest.messages;
import static bravotro.coleta.CarregamentoTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefugoTest {
    /**
     * Two causes; the spinner shows each as code-description, so the first item is 001-Acidez and
     * index 1 is 002-Sujeira.
     */
    private static final String CAUSES = "INSERT INTO Causa VALUES ('001', 'Acidez'), ('002', 'Sujeira')";
    /**
     * Insert prefix for a row of farm 000101, coleta 7, the same values open() puts in the
     * globals; a test appends Data, Mossa, Quant, Causa, Enviado and Status and the closing
     * parenthesis.
     */
    private static final String ROW = "INSERT INTO Refugo (Codigo, Numero, Data, Mossa, Quant, Causa, Enviado, Status) VALUES ('000101', 7, ";

    @Test
    public void listShowsTheRowsOfTheCurrentNumber() throws Exception {
        // The second row belongs to coleta 8 and has no farm code, so it must stay off the list of
        // coleta 7.
        Host.seed(CAUSES, ROW + "'1/2/2026', 2, 30, '002', '', '')", "INSERT INTO Refugo (Numero, Data, Quant) VALUES (8, '9/9/2026', 99)");
        Activity a = open();
        List<String> t = Host.texts(a);
        // Passing the screen texts as the message shows them when a header is missing.
        assertTrue(t.toString(), t.containsAll(List.of("Data", "Quant")));
        int row = t.indexOf("1/2/2026");
        // A list row shows only Data then Quant: the date 1/2/2026 is followed by 30, not by its
        // Mossa of 2.
        assertEquals(List.of("1/2/2026", "30"), t.subList(row, row + 2));
        assertTrue(!t.contains("9/9/2026"));
    }

    @Test
    public void novoSavesTheRejectAndCancelaSavesNothing() throws Exception {
        Host.seed(CAUSES);
        Activity a = open();
        Host.action(starter._id_action_novo);
        Spinner s = Host.find(a.getWindow().getDecorView(), Spinner.class);
        // novo opens a blank form whose cause spinner starts on the first cause.
        assertEquals("001-Acidez", s.getSelectedItem());
        // The date is set before calendar(a) takes it into the form; year 2026, month 3, day 5
        // comes out as 5/3/2026, day first and without zero padding.
        pickDate(2026, 3, 5);
        calendar(a);
        // Field 0 holds the date, 1 the Mossa and 2 the Quant, the same order the altera test
        // reads back.
        List<EditText> f = fields(a);
        f.get(1).setText("3");
        f.get(2).setText("40");
        s.setSelection(1);
        Host.action(starter._id_action_salva);
        // The new row gets the farm and coleta from the globals, the chosen cause 002, and no
        // Enviado, Status or FlagExcluido.
        assertEquals(List.of("000101|7|5/3/2026|3|40|002|||"), rows());
        // The list is refreshed after the save, so the new date and Quant are on screen.
        assertTrue(Host.texts(a).containsAll(List.of("5/3/2026", "40")));

        Host.action(starter._id_action_novo);
        fields(a).get(1).setText("1");
        // cancela drops the half-filled form: no row is added and no input field remains.
        Host.action(starter._id_action_cancela);
        assertEquals(1, rows().size());
        assertTrue(fields(a).isEmpty());
    }

    @Test
    public void alteraUpdatesTheSelectedRow() throws Exception {
        Host.seed(CAUSES, ROW + "'1/2/2026', 2, 30, '002', '', '')", ROW + "'2/2/2026', 1, 10, '001', '', '')");
        Activity a = open();
        // Tapping the date text selects that row for the next action.
        Host.tap("1/2/2026");
        Host.action(starter._id_action_altera);
        List<EditText> f = fields(a);
        // altera fills the form from the selected row: date, Mossa 2 and Quant 30, with the
        // spinner on its cause 002.
        assertEquals(List.of("1/2/2026", "2", "30"), List.of(f.get(0).getText().toString(), f.get(1).getText().toString(), f.get(2).getText().toString()));
        assertEquals("002-Sujeira", Host.find(a.getWindow().getDecorView(), Spinner.class).getSelectedItem());
        f.get(2).setText("35");
        Host.action(starter._id_action_salva);
        // Only the selected row changes, from Quant 30 to 35; it keeps its place in Sequencia
        // order and the other row is untouched.
        assertEquals(List.of("000101|7|1/2/2026|2|35|002|||", "000101|7|2/2/2026|1|10|001|||"), rows());
    }

    @Test
    public void excluiFlagsASentRowAndDeletesAnyOther() throws Exception {
        // The first row is marked as sent with Enviado 'E'; the second is not.
        Host.seed(CAUSES, ROW + "'1/2/2026', 2, 30, '002', 'E', '')", ROW + "'2/2/2026', 1, 10, '001', '', '')");
        Activity a = open();
        Host.tap("1/2/2026");
        // Each exclui asks for confirmation, so an OK answer is set up before each one.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_exclui);
        Host.tap("2/2/2026");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_exclui);
        assertEquals(List.of("Deseja realmente excluir o registro ?", "Deseja realmente excluir o registro ?"), messages());
        // The sent row is kept and flagged with FlagExcluido 'E', while the unsent row is deleted
        // outright.
        assertEquals(List.of("000101|7|1/2/2026|2|30|002|E||E"), rows());
    }

    @Test
    public void salvaRefusesAnEmptyDateMossaOrQuantidade() throws Exception {
        Host.seed(CAUSES);
        Activity a = open();
        Host.action(starter._id_action_novo);
        // Each salva fails one check in turn, and each error box needs its own answer. No date
        // gives Selecione a Data, a date alone gives Mossa Invalida, and a date with Mossa 3 gives
        // Quantidade Invalida.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_salva);
        pickDate(2026, 3, 5);
        calendar(a);
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_salva);
        fields(a).get(1).setText("3");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_salva);
        assertEquals(List.of("Selecione a Data", "Mossa Invalida", "Quantidade Invalida"), messages());
        // None of the refused saves wrote a row.
        assertEquals(0, rows().size());
    }

    @Test
    public void aSentRowIsNotEdited() throws Exception {
        Host.seed(CAUSES, ROW + "'1/2/2026', 2, 30, '002', 'E', '')");
        Activity a = open();
        Host.tap("1/2/2026");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_altera);
        // A row with Enviado 'E' cannot be edited: altera only shows the message and opens no
        // form.
        assertEquals(List.of("Registro ja enviado, impossivel alterar"), messages());
        assertTrue(fields(a).isEmpty());
    }

    /** Starts the screen for coleta 7 of farm 000101: the globals are set once the process has started, and the list is reloaded as a user does (novo, cancela). */
    private static Activity open() throws Exception {
        Activity a = Host.start("digitacaorefugo");
        starter._vnumeroorigem = "7";
        starter._vcodigofazenda = "000101";
        Host.action(starter._id_action_novo);
        Host.action(starter._id_action_cancela);
        return a;
    }

    private static List<String> rows() {
        List<String> out = new ArrayList<>();
        // Gives one string per row with its columns joined by |, in Sequencia order, so tests
        // compare whole rows. In SQLite a NULL inside || makes the whole result NULL, so
        // FlagExcluido, which can be NULL, goes through IFNULL; the other columns are set in every
        // row these tests check.
        android.database.Cursor c = starter._vsql.ExecQuery("SELECT Codigo||'|'||Numero||'|'||Data||'|'||Mossa||'|'||Quant||'|'||Causa||'|'||Enviado||'|'||Status||'|'||IFNULL(FlagExcluido,'') FROM Refugo ORDER BY Sequencia");
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }
}
