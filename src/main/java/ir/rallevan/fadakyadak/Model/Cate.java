/*
 * Wraps a success string and the category list that MainActivity puts into its spinner.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class Cate {
    private String success;
    private List<Category> list;

    public String getSuccess() {
        return success;
    }

    public List<Category> getList() {
        return list;
    }
}
