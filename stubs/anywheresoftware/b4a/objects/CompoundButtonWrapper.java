// Stand-in for the B4A runtime's CompoundButtonWrapper: check state and the CheckedChange event; radio buttons of one parent form a group.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new RadioButton(ba.context));
			super.innerInitialize(ba, eventName, true);
			getObject().setOnCheckedChangeListener((b, checked) -> {
				if (checked && b.getParent() != null) {
					ViewGroup parent = (ViewGroup) b.getParent();
					for (int i = 0; i < parent.getChildCount(); i++) {
						View other = parent.getChildAt(i);
						if (other != b && other instanceof RadioButton)
							((RadioButton) other).setChecked(false);
					}
				}
				if (eventName.length() > 0)
					ba.raiseEvent(b, eventName + "_checkedchange", checked);
			});
		}
	}
}
