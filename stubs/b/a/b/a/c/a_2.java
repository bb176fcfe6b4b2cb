// Stands in for the ad SDK's object wrapper handed to a native ad delegate.
package b.a.b.a.c;

public class a_2 {
}
