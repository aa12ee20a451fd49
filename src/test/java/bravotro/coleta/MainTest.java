/*
 * Starting main lands on digitacaoorigemlistagem, whose table has Data, Hora, Status and Litros
 * headers. In each row, status 1 reads Em Aberto, and Litros sums the producer quantities: 120 +
 * 80 = 200.
 */
package bravotro.coleta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void mainOpensTheCollectionListWithItsRows() throws Exception {
        Host.seed("INSERT INTO coleta (id, data_coleta, hr_inicio, status) VALUES (7, '14/12/2026', '06:30', 1)",
                "INSERT INTO coleta_produtor (idColeta, quantidade) VALUES (7, 120)",
                "INSERT INTO coleta_produtor (idColeta, quantidade) VALUES (7, 80)");
        Activity a = Host.start("main");
        assertTrue(a instanceof digitacaoorigemlistagem);
        List<String> t = Host.texts(a);
        assertTrue(t.toString(), t.containsAll(List.of("Data", "Hora", "Status", "Litros")));
        // The four cells of a row follow one another in the text list.
        int row = t.indexOf("14/12/2026");
        assertEquals(List.of("14/12/2026", "06:30", "Em Aberto", "200"), t.subList(row, row + 4));
    }
}
