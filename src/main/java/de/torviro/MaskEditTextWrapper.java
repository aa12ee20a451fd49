/*
 * Applies an input mask to an existing EditText by attaching a listener that reformats the text as
 * the user types; unMask and Mask are standalone helpers that delegate to the library's Utils and
 * need no Initialize.
 */
package de.torviro;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

import br.com.jansenfelipe.androidmask.MaskEditTextChangedListener;
import br.com.jansenfelipe.androidmask.Utils;

@BA.ShortName("MaskEditText")
@BA.Version(1.00f)
public class MaskEditTextWrapper {

    private BA ba;

    private String eventName;

    public void Initialize(final BA ba, String EventName, EditText et, String mask) {
        this.eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        et.addTextChangedListener(new MaskEditTextChangedListener(mask, et));
    }

    public String unMask(String value) {
        return Utils.unmask(value);
    }

    public String Mask(String Value, String Mask) {
        return Utils.mask(Value, Mask);
    }

}
