// Stand-in for the runtime library's B4AClass (outside code): the base of a class module, which
// holds its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;
	}
}
