// Stand-in for the consent SDK's FormError: a is the error code, b the message.
package U2;

public final class h_2 {
    public final int a;
    public final String b;

    public h_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
