/*
 * Robolectric tests that seed farm and loading rows, start the digitacaocarregamento screen, drive
 * its action bar, and then check both the texts on screen and the rows left in the carregamento
 * table. The list test reads the visible texts. The form tests add, alter and delete rows, refuse
 * an empty date and refuse editing a sent row. Dialog answers and date choices are queued before
 * the action that shows them.
 */
package bravotro.coleta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CarregamentoTest {
    /**
     * Two farms; the form's spinner is expected to list them as code, hyphen, name, with the first
     * farm selected.
     */
    private static final String FARMS = "INSERT INTO fazendas VALUES ('000101', 'Boa Vista'), ('000202', 'Santa Rita')";

    @Test
    public void listShowsLoadingsWithTheirFarm() throws Exception {
        Host.seed(FARMS, "INSERT INTO carregamento VALUES ('000202', '03/02/2026 07:10:00', '5400', '')");
        Activity a = Host.start("digitacaocarregamento");
        List<String> t = Host.texts(a);
        assertTrue(t.toString(), t.containsAll(List.of("Fazenda", "Data", "Quantidade")));
        int row = t.indexOf("Santa Rita");
        // After the farm name, the next two cells are expected to be the date and the quantity, in
        // that order.
        assertEquals(List.of("Santa Rita", "03/02/2026 07:10:00", "5400"), t.subList(row, row + 3));
    }

    @Test
    public void novoSavesTheFormAndCancelaSavesNothing() throws Exception {
        Host.seed(FARMS);
        Activity a = Host.start("digitacaocarregamento");
        Host.action(starter._id_action_novo);
        List<EditText> f = fields(a);
        // A new form is expected to prefill the date field as dd/MM/yyyy HH:mm:ss.
        assertTrue(f.get(0).getText().toString().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        Spinner s = Host.find(a.getWindow().getDecorView(), Spinner.class);
        assertEquals("000101-Boa Vista", s.getSelectedItem());
        s.setSelection(1);
        f.get(1).setText("12 mil");
        Host.action(starter._id_action_salva);
        // The row format is farm|data|quantidade|enviado. The test expects the second farm's code,
        // the quantity upper-cased, and an empty enviado for a new row.
        assertEquals(List.of("000202|" + f.get(0).getText() + "|12 MIL|"), rows());
        assertTrue(Host.texts(a).contains("12 MIL"));

        Host.action(starter._id_action_novo);
        fields(a).get(1).setText("99");
        Host.action(starter._id_action_cancela);
        // Cancel leaves the earlier row alone and returns to the list.
        assertEquals(1, rows().size());
        assertTrue(Host.texts(a).contains("Santa Rita"));
    }

    @Test
    public void alteraFillsTheFormAndReplacesTheRowOnce() throws Exception {
        Host.seed(FARMS, "INSERT INTO carregamento VALUES ('000101', '01/02/2026 06:00:00', '100', '')",
                "INSERT INTO carregamento VALUES ('000202', '02/02/2026 06:00:00', '200', '')");
        Activity a = Host.start("digitacaocarregamento");
        Host.tap("02/02/2026 06:00:00");
        Host.action(starter._id_action_altera);
        List<EditText> f = fields(a);
        assertEquals("02/02/2026 06:00:00", f.get(0).getText().toString());
        assertEquals("000202-Santa Rita", Host.find(a.getWindow().getDecorView(), Spinner.class).getSelectedItem());
        assertEquals("200", f.get(1).getText().toString());
        // Queued before calendar opens the picker; the helper retries until the dialog is showing.
        pickDate(2026, 3, 5);
        calendar(a);
        // The picked date is expected as day/month/year without zero padding and without a time.
        assertEquals("5/3/2026", f.get(0).getText().toString());
        f.get(1).setText("250");
        Host.action(starter._id_action_salva);
        // Rows are ordered by data as text; the altered row replaces the old one instead of being
        // added.
        assertEquals(List.of("000101|01/02/2026 06:00:00|100|", "000202|5/3/2026|250|"), rows());
        assertTrue(Host.viewWithText(a, "5/3/2026") != null && Host.viewWithText(a, "02/02/2026 06:00:00") == null);
    }

    @Test
    public void excluiDeletesTheSelectedRowOnly() throws Exception {
        Host.seed(FARMS, "INSERT INTO carregamento VALUES ('000101', '01/02/2026 06:00:00', '100', '')",
                "INSERT INTO carregamento VALUES ('000202', '02/02/2026 06:00:00', '200', '')");
        Activity a = Host.start("digitacaocarregamento");
        Host.tap("01/02/2026 06:00:00");
        // The answer is queued first so that the confirmation dialog shown by exclui is accepted.
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_exclui);
        assertEquals(List.of("Deseja realmente excluir o registro ?"), messages());
        assertEquals(List.of("000202|02/02/2026 06:00:00|200|"), rows());
        assertTrue(Host.viewWithText(a, "01/02/2026 06:00:00") == null);
    }

    @Test
    public void anEmptyDateIsRefused() throws Exception {
        Host.seed(FARMS);
        Activity a = Host.start("digitacaocarregamento");
        Host.action(starter._id_action_novo);
        fields(a).get(0).setText(" ");
        Host.answer(AlertDialog.BUTTON_POSITIVE, null);
        Host.action(starter._id_action_salva);
        // A blank date is refused with a dialog, and nothing is written.
        assertEquals(List.of("Selecione a Data"), messages());
        assertEquals(0, rows().size());
    }

    @Test
    public void aSentRowIsNotEdited() throws Exception {
        // An 'E' in enviado marks a sent row, which the screen must not open for editing.
        Host.seed(FARMS, "INSERT INTO carregamento VALUES ('000101', '01/02/2026 06:00:00', '100', 'E')");
        Activity a = Host.start("digitacaocarregamento");
        Host.tap("01/02/2026 06:00:00");
        Host.action(starter._id_action_altera);
        assertEquals("Registro já enviado ou vinculado ao pedido, impossivel alterar", Host.toast());
        assertTrue(fields(a).isEmpty());
    }

    private static List<String> rows() {
        List<String> out = new ArrayList<>();
        // Joins the four columns with | into one string per row, ordered by the text of data.
        android.database.Cursor c = starter._vsql.ExecQuery("SELECT fazenda||'|'||data||'|'||quantidade||'|'||enviado FROM carregamento ORDER BY data");
        while (c.moveToNext()) out.add(c.getString(0));
        c.close();
        return out;
    }

    /** The form's fields, in order (the date first); none in list mode. RefugoTest uses these helpers too. */
    static List<EditText> fields(Activity a) {
        List<EditText> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    /** Taps the calendar button beside the date field. */
    static void calendar(Activity a) throws Exception {
        // The calendar button is the ImageView that shares the date field's parent.
        Host.find((View) fields(a).get(0).getParent(), ImageView.class).performClick();
        Host.settle();
    }

    private static void collect(View v, List<EditText> out) {
        // Walks the tree depth-first in child order, so fields come out in screen order.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** The messages of the dialogs shown so far, progress dialogs and calendars aside. */
    static List<String> messages() {
        List<String> out = new ArrayList<>();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)) out.add(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        // Dialogs without a message yield "" or "null" through String.valueOf and are dropped.
        out.removeAll(List.of("", "null"));
        return out;
    }

    /** Answers the next calendar: sets its DatePicker to the day and taps Ok. */
    static void pickDate(int year, int month, int day) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            int tries;
            public void run() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                DatePicker p = d != null && d.isShowing() ? Host.find(d.getWindow().getDecorView(), DatePicker.class) : null;
                if (p == null) {
                    // Polls every 10 ms and gives up after 500 tries, because the dialog appears
                    // only once calendar taps the button.
                    if (tries++ < 500) new Handler(Looper.getMainLooper()).postDelayed(this, 10);
                    return;
                }
                // DatePicker months count from 0, so month 3 is passed as 2.
                p.updateDate(year, month - 1, day);
                d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        });
    }
}
