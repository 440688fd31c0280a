/*
 * Declares Message1 with no fields or methods, carrying no data.
 */
package ir.rallevan.fadakyadak.Model;

public class Message1 {
}
