// Stand-in for the obfuscated library type that BaseActivity names: it uses no members.
package x2;

public interface a_2 {
}
