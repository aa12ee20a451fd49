// Stand-in for androidmask's MaskEditTextChangedListener: reformats an EditText with a '#' mask as the user types.
package br.com.jansenfelipe.androidmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskEditTextChangedListener implements TextWatcher {
	private final String mask;
	private final EditText editText;
	private boolean updating;

	public MaskEditTextChangedListener(String mask, EditText editText) {
		this.mask = mask;
		this.editText = editText;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (updating)
			return;
		String masked = Utils.mask(Utils.unmask(s.toString()), mask);
		if (masked.equals(s.toString()))
			return;
		updating = true;
		editText.setText(masked);
		editText.setSelection(masked.length());
		updating = false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
