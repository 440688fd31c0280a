/*
 * Holds one banner's id, image and title, each read through a getter.
 */
package ir.rallevan.fadakyadak.Model;

public class Banner {
    private String bnrId;
    private String bnrimg;
    private String bnrtitle;

    public String getBnrId() {
        return bnrId;
    }

    public String getBnrimg() {
        return bnrimg;
    }

    public String getBnrtitle() {
        return bnrtitle;
    }
}
