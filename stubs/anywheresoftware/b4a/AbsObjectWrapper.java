// Stand-in for the B4A runtime's AbsObjectWrapper: the base of every wrapper, holding one object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	public static <X> AbsObjectWrapper<X> ConvertToWrapper(AbsObjectWrapper<X> w, X o) {
		w.setObject(o);
		return w;
	}

	@Override
	public String toString() {
		return String.valueOf(object);
	}
}
