/*
 * Provides a main method whose body is empty, so running it does nothing.
 */
package integrador;

public class Integrador {

    public static void main(String[] args) {
    }

}
