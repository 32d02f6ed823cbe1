/*
 * Declares an entry point whose main method does nothing when run.
 */
package cytanex;

public class CytaNex {

    public static void main(String[] args) {

    }
}
