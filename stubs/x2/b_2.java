// Stand-in for the obfuscated library type that BaseActivity names: it uses no members.
package x2;

public abstract class b_2 implements a_2 {
}
