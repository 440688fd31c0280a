/*
 * Declares Avatars with no fields or methods, so it carries no data.
 */
package ir.rallevan.fadakyadak.ChatModel;

public class Avatars {
}
