/*
 * One entry of a customer's order list. It holds id and date strings, a visitor given both as an
 * int and as a string, picture entries as PAlbum, four money doubles (price, off, extra and
 * endprice) and two state strings. It has getters only, and nothing here computes endprice from
 * the other amounts.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class CustomerOrder {
    private String id;
    private String date;
    private int visitoridint;
    private String visitorid;
    private String v_name;
    private List<PAlbum> imgs;
    private double price;
    private double off;
    private double extra;
    private double endprice;
    private String localed;
    private String ordstate;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public int getVisitoridint() {
        return visitoridint;
    }

    public String getVisitorid() {
        return visitorid;
    }

    public String getV_name() {
        return v_name;
    }

    public List<PAlbum> getImgs() {
        return imgs;
    }

    public double getPrice() {
        return price;
    }

    public double getOff() {
        return off;
    }

    public double getExtra() {
        return extra;
    }

    public double getEndprice() {
        return endprice;
    }

    public String getLocaled() {
        return localed;
    }

    public String getOrdstate() {
        return ordstate;
    }
}
