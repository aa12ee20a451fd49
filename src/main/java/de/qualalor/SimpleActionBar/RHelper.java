package de.qualalor.SimpleActionBar;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class RHelper {

	/**
	 * The BA argument is not used.
	 */
	public RHelper(final BA ba) {
	}

	/**
	 * Reads <package>.R$<group>.<name>, e.g. ("drawable", "icon") reads R$drawable.icon; any
	 * failure returns 0.
	 */
	@BA.Hide
	public static int getResourceId(String resourceGroup, String resourceName) {
		int resourceId = 0;
		try {
			resourceId = ((Integer) GetStaticField(BA.packageName + ".R$" + resourceGroup, resourceName)).intValue();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return resourceId;
	}
	
	/**
	 * Same lookup for array resources; on failure returns a one-element array holding 0, never
	 * null.
	 */
	@BA.Hide
	public static int[] getResourceArray(String resourceGroup, String resourceName) {
		int[] resource = new int[1];
		try {
			resource = (int[]) GetStaticField(BA.packageName + ".R$" + resourceGroup, resourceName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resource;
	}

	/**
	 * generic function to get the value of any static field from any java
	 * file.
	 * 
	 * @param classname
	 *            Name of the java class
	 * @param field
	 *            Name of the field (Variable)
	 * @return Generic object
	 * @throws Exception
	 */
	@BA.Hide
	public static Object GetStaticField(String classname, String field) throws Exception {
		Class<?> objectClass = Class.forName("java.lang.Object");
		Class<?> cls = Class.forName(classname);
		// Searches the class, then each superclass; when the next superclass is Object, the last
		// lookup error is rethrown.
		while (true) {
			try {
				Field fld = cls.getDeclaredField(field);
				// Allows reading fields that are not public.
				fld.setAccessible(true);
				// Null instance because only static fields are read.
				return fld.get(null);
			} catch (Exception e) {
				cls = cls.getSuperclass();
				if (cls == objectClass) 
					throw e;
			}

		}
	}
}
