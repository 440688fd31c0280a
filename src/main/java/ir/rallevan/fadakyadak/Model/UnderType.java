/*
 * A category's under type, holding an int id and a name.
 */
package ir.rallevan.fadakyadak.Model;

public class UnderType {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
