// Stand-in for the B4A runtime's JSONParser: here only its JSONGenerator, which writes lists and maps through org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;

public class JSONParser {
	public static class JSONGenerator {
		private JSONArray json;

		/** Nested java.util.Map and java.util.List values become JSON objects and arrays; null stays null. */
		public void Initialize2(List list) {
			json = new JSONArray(list.getObject());
		}

		public String ToString() {
			return json.toString();
		}
	}
}
