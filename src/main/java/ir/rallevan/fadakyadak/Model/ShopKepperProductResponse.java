/*
 * Reply of ShopGetOneProduct: a success string, the product and its album. ShopKeeperEditProduct
 * reads it only when success is "200".
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class ShopKepperProductResponse {
    private String success;
    private Product product;
    private List<PAlbum> album;

    public String getSuccess() {
        return success;
    }

    public Product getProduct() {
        return product;
    }

    public List<PAlbum> getAlbum() {
        return album;
    }
}
