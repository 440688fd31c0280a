/*
 * One spinner entry in MainActivity. It has two id and title levels, shown as "title1 > title2",
 * and under types that are copied to MainInfo.under_types_temp when the entry is picked.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class Category {
    private int id1;
    private String title1;
    private int id2;
    private String title2;
    private List<UnderType> undertypes;

    public int getId1() {
        return id1;
    }

    public String getTitle1() {
        return title1;
    }

    public int getId2() {
        return id2;
    }

    public String getTitle2() {
        return title2;
    }

    public List<UnderType> getUndertypes() {
        return undertypes;
    }
}
