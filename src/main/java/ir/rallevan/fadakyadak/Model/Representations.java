/*
 * Holds only a list of Representation entries, with no success field.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class Representations {
    private List<Representation> list;

    public List<Representation> getList() {
        return list;
    }
}
