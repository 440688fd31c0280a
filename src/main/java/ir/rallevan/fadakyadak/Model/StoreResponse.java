/*
 * Store reply holding a success string, an int id and a name.
 */
package ir.rallevan.fadakyadak.Model;

public class StoreResponse {
    private String success;
    private int id;
    private String name;

    public String getSuccess() {
        return success;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
