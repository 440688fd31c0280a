/*
 * A single message string. ShopKeeperEditProduct treats "200" as success and shows any other value
 * as text.
 */
package ir.rallevan.fadakyadak.Model;

public class Message {
    private String message;

    public String getMessage() {
        return message;
    }
}
