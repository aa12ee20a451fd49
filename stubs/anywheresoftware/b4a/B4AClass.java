// Stand-in for the B4A runtime's B4AClass: the base of the class modules, holding their BA.
package anywheresoftware.b4a;

public interface B4AClass {
	public static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
