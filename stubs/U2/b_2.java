// Stand-in for the consent SDK's form-dismissed listener: a is called with the form's error, or null.
package U2;

public interface b_2 {
    void a(h_2 formError);
}
