/*
 * One branch entry: name, code, address, a combined latlng string and a url, each read through a
 * getter.
 */
package ir.rallevan.fadakyadak.Model;

public class Representation {
    private String name;
    private String code;
    private String address;
    private String latlng;
    private String url;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getLatlng() {
        return latlng;
    }

    public String getUrl() {
        return url;
    }
}
