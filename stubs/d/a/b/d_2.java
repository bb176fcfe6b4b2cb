// Stands in for kotlin.jvm.internal.DefaultConstructorMarker under its shrunk name: only a marker parameter type.
package d.a.b;

public final class d_2 {
    private d_2() {
    }
}
