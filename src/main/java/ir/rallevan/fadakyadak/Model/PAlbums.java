/*
 * Album reply: a success string plus a list of PAlbum entries.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class PAlbums {
    private String success;
    private List<PAlbum> list;

    public String getSuccess() {
        return success;
    }

    public List<PAlbum> getList() {
        return list;
    }
}
