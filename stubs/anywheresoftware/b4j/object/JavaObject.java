// Stand-in for the B4A runtime's JavaObject: reflection over classes, constructors, fields and methods.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {

	/** The wrapped object is the Class itself; fields and methods are then read statically. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		Constructor<?> c = (Constructor<?>) pick(findClass(className).getConstructors(), null, args);
		try {
			setObject(c.newInstance(convert(c, args)));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
		return this;
	}

	public Object GetField(String field) throws Exception {
		return targetClass().getField(field).get(target());
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		Method m = (Method) pick(targetClass().getMethods(), method, args);
		try {
			return m.invoke(target(), convert(m, args));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	private Class<?> targetClass() {
		Object o = getObject();
		return o instanceof Class ? (Class<?>) o : o.getClass();
	}

	private Object target() {
		Object o = getObject();
		return o instanceof Class ? null : o;
	}

	/** Nested classes may be written with dots: each failure turns the last remaining '.' into '$'. */
	private static Class<?> findClass(String name) throws ClassNotFoundException {
		while (true) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				if (dot < 0)
					throw e;
				name = name.substring(0, dot) + "$" + name.substring(dot + 1);
			}
		}
	}

	/** The member with that name (any name for constructors) and argument count that fits best: exact types first. */
	private static Executable pick(Executable[] candidates, String name, Object[] args) throws NoSuchMethodException {
		Executable best = null;
		int bestScore = -1;
		for (Executable e : candidates) {
			if ((name != null && !e.getName().equals(name)) || e.getParameterCount() != args.length)
				continue;
			int score = 0;
			Class<?>[] types = e.getParameterTypes();
			for (int i = 0; i < args.length && score >= 0; i++) {
				int s = fit(types[i], args[i]);
				score = s < 0 ? -1 : score + s;
			}
			if (score > bestScore) {
				best = e;
				bestScore = score;
			}
		}
		if (best == null)
			throw new NoSuchMethodException((name == null ? "constructor" : name) + " with " + args.length + " arguments");
		return best;
	}

	/** 2 = exact type, 1 = a number converted to another numeric primitive, or null, -1 = no fit. */
	private static int fit(Class<?> type, Object arg) {
		if (arg == null)
			return type.isPrimitive() ? -1 : 1;
		if (!type.isPrimitive())
			return type.isInstance(arg) ? 2 : -1;
		if (box(type) == arg.getClass())
			return 2;
		return arg instanceof Number && type != boolean.class && type != char.class ? 1 : -1;
	}

	private static Class<?> box(Class<?> p) {
		if (p == int.class) return Integer.class;
		if (p == long.class) return Long.class;
		if (p == double.class) return Double.class;
		if (p == float.class) return Float.class;
		if (p == boolean.class) return Boolean.class;
		if (p == short.class) return Short.class;
		if (p == byte.class) return Byte.class;
		return Character.class;
	}

	private static Object[] convert(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		Object[] out = args.clone();
		for (int i = 0; i < out.length; i++) {
			if (!types[i].isPrimitive() || !(out[i] instanceof Number))
				continue;
			Number n = (Number) out[i];
			if (types[i] == int.class) out[i] = n.intValue();
			else if (types[i] == long.class) out[i] = n.longValue();
			else if (types[i] == double.class) out[i] = n.doubleValue();
			else if (types[i] == float.class) out[i] = n.floatValue();
			else if (types[i] == short.class) out[i] = n.shortValue();
			else if (types[i] == byte.class) out[i] = n.byteValue();
		}
		return out;
	}

	private static Exception unwrap(InvocationTargetException e) {
		return e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
	}
}
