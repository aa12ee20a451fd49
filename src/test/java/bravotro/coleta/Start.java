/*
 * Runs one chosen screen as a single Robolectric test, with native graphics so that
 * Host.screenshot can draw it, started for example with -Dactivity=digitacaorefugo.
 */
package bravotro.coleta;

import android.app.Activity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the activity named by -Dactivity (main by default), prints the texts that its screen shows and writes a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "main");
        // A message box that a screen opens on create is answered OK, so that the start waits for no user.
        Host.answer(android.app.AlertDialog.BUTTON_POSITIVE, null);
        // An empty -Dactivity= also falls back to main.
        Activity a = Host.start(name.isEmpty() ? "main" : name);
        System.out.println("Screen " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\":");
        for (String t : Host.texts(a)) System.out.println("  " + t);
        // The picture is named after the activity class, so a rerun of the same screen overwrites
        // it.
        File png = new File("target/" + a.getClass().getSimpleName() + ".png");
        Host.screenshot(a, png);
        System.out.println("Picture: " + png.getPath());
    }
}
