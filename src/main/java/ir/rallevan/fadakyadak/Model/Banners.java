/*
 * Wraps a success string and the banner list that MainActivity hands to AdapterBanner.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class Banners {
    private String success;
    private List<Banner> list;

    public String getSuccess() {
        return success;
    }

    public List<Banner> getList() {
        return list;
    }
}
