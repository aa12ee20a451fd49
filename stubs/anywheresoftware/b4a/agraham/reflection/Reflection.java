// Stand-in for the B4A Reflection library: calls methods by name on Target.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(Target.getClass().getMethod(method));
	}

	public Object RunMethod2(String method, String arg, String type) throws Exception {
		// Because the type goes through Class.forName and arg is passed on unconverted, this stub
		// works only for a String parameter, while the Reflection library also takes primitive
		// type names such as java.lang.int and converts arg to that type.
		return invoke(Target.getClass().getMethod(method, Class.forName(type)), arg);
	}

	private Object invoke(Method m, Object... args) throws Exception {
		m.setAccessible(true);
		return m.invoke(Target, args);
	}
}
