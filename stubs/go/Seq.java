// Stand-in for gomobile's runtime (go.Seq), which ships with Warden's native library and is not
// here. Warden's static block calls touch() before its native init(); nothing else is needed.
package go;

public abstract class Seq {

    private Seq() {
    }

    public static void touch() {
    }
}
