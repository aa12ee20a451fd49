/*
 * Seeds a closed trip with its line, transporter, producers and configuration, runs the pdf action
 * from the trip list, and reads Coleta.pdf back from the external root with PDFjet's own reader.
 * The assertions check the page count, the strings that texts pulls out of the content streams,
 * and the chooser intent the app hands out through Host.external. A missing trip, or a trip
 * without producers, yields only a toast, with no file and no intent.
 */
package bravotro.coleta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.pdfjet.PDF;
import com.pdfjet.PDFobj;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PDF report of the selected trip. */
@RunWith(RobolectricTestRunner.class)
public class PdfTest {
    /**
     * Trip 7 is closed with km 1000 to 1200. DISTANCIA_POSTO adds the fixed route, and the
     * driver's name and document fill the footer.
     */
    private static final String[] TRIP = {
        "INSERT INTO linha VALUES (4, 'Linha Serra')",
        "INSERT INTO transportador VALUES (5, 'Trans Sul')",
        "INSERT INTO produtor (id, razaoSocial, linha) VALUES (11, 'Joao da Silva', 4), (12, 'Maria Souza', 4)",
        "INSERT INTO coleta (id, data_coleta, hr_inicio, hr_final, placa, kmInicial, kmFinal, transportador, status) VALUES (7, '02/03/2026', '06:30', '11:00', 'AAA-1111', 1000, 1200, 5, 2)",
        "UPDATE Configuracoes SET DISTANCIA_POSTO = 30, NOME_MOTORISTA = 'Jose Motorista', NR_CPF = '12345678900'"};

    @Test
    public void reportOfATripWithTwoTanksIsOnePageOfferedToAViewer() throws Exception {
        Host.seed(TRIP);
        Host.seed("INSERT INTO coleta_produtor (idColeta, produtor, quantidade, temperatura, tanque, hora, motivoNC) VALUES (7, 11, 300, '4.5', 1, '07:00', 0), (7, 12, 200, '5.0', 2, '08:10', 0)");
        Host.start("main");
        Host.action(starter._id_action_pdf);
        Map<Integer, PDFobj> pdf = read();
        assertEquals(1, new PDF().getPageObjects(pdf).size());
        List<String> t = texts(pdf);
        assertEquals("RELATÓRIO COLETA DE LEITE", t.get(0));
        // Volume Romaneio is the sum of both tanks, 300 + 200 = 500. Km Total is 1200 - 1000 + 30
        // = 230, since DISTANCIA_POSTO is added.
        assertTrue(t.toString(), String.join("|", t).contains("Linha:|Linha Serra|Data:|02/03/2026|Hora Início da Coleta:|06:30|Hora Final da Coleta:|11:00|"
                + "Transportadora:|Trans Sul|Placa:|AAA-1111|Total Litros Tanque1: |300|Total Litros Tanque2: |200|Volume Romaneio:|500|"
                + "Km Inicial:|1000|Km Final:|1200|KM Trajeto Fixo:|30|Km Total:|230|Nome Motorista:|Jose Motorista|Docto Motorista:|12345678900|"));
        // Producer names are drawn by their first word only.
        assertTrue(t.toString(), t.containsAll(List.of("Código", "Motivo N/C", "11", "Joao", "07:00", "4.5", "Maria", "08:10")));
        // The chooser wraps a view intent for the file, typed application/pdf.
        Intent chooser = Host.external.get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("file://" + anywheresoftware.b4a.objects.streams.File.getDirRootExternal() + "/Coleta.pdf|application/pdf", view.getData() + "|" + view.getType());
    }

    @Test
    public void aLongProducerListRunsOntoASecondPage() throws Exception {
        Host.seed(TRIP);
        // A recursive CTE inserts 40 identical producer rows, enough to run the table onto a
        // second page, and each row is still drawn exactly once.
        Host.seed("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 40) "
                + "INSERT INTO coleta_produtor (idColeta, produtor, quantidade, temperatura, tanque, hora, motivoNC) SELECT 7, 11, 10, '4.0', 1, '07:00', 0 FROM n");
        Host.start("main");
        Host.action(starter._id_action_pdf);
        Map<Integer, PDFobj> pdf = read();
        assertEquals(2, new PDF().getPageObjects(pdf).size());
        assertEquals(40, Collections.frequency(texts(pdf), "Joao"));
    }

    @Test
    public void noReportWithoutATripOrWithoutProducers() throws Exception {
        Host.start("main");
        Host.action(starter._id_action_pdf);
        assertEquals("É necessário criar uma coleta para gerar PDF!", Host.toast());

        Host.seed(TRIP);
        Host.start("main");
        Host.action(starter._id_action_pdf);
        assertEquals("Coleta não possui nenhuma coleta por produtor", Host.toast());
        // The refusal comes before the file is written and before any intent is sent.
        assertFalse(new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), "Coleta.pdf").exists());
        assertTrue(Host.external.isEmpty());
    }

    /** The objects of Coleta.pdf, as PDFjet's own reader finds them. */
    private static Map<Integer, PDFobj> read() throws Exception {
        try (FileInputStream in = new FileInputStream(new File(anywheresoftware.b4a.objects.streams.File.getDirRootExternal(), "Coleta.pdf"))) {
            return new PDF().read(in);
        }
    }

    /** The texts drawn, in order: each is written as a hex string in an (inflated) content stream. */
    private static List<String> texts(Map<Integer, PDFobj> objects) {
        List<String> out = new ArrayList<>();
        for (PDFobj o : objects.values()) {
            // Objects without a stream are skipped.
            if (o.getData() == null) continue;
            // Only strings drawn as a one-element hex array before TJ are matched. ISO-8859-1 maps
            // each byte to one char, so an accented letter such as Ó compares as a single
            // character.
            Matcher m = Pattern.compile("\\[<([0-9A-F]*)>\\] TJ").matcher(new String(o.getData(), StandardCharsets.ISO_8859_1));
            while (m.find()) out.add(new String(HexFormat.of().parseHex(m.group(1)), StandardCharsets.ISO_8859_1));
        }
        return out;
    }
}
