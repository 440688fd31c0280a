/*
 * Product list reply with a success string, the products, and brief and content strings.
 * MainActivity passes the list to ProductsAdapter.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class Products {
    private String success;
    private List<Product> products;
    private String brief;
    private String content;

    public String getSuccess() {
        return success;
    }

    public List<Product> getProducts() {
        return products;
    }

    public String getBrief() {
        return brief;
    }

    public String getContent() {
        return content;
    }
}
