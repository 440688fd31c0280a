/*
 * Declares Comments as a class with no members, holding nothing.
 */
package ir.rallevan.fadakyadak.Model;

public class Comments {
}
