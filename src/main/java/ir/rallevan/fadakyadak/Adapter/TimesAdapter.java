/*
 * Declares TimesAdapter in the adapter package, with no fields, methods or state.
 */
package ir.rallevan.fadakyadak.Adapter;

public class TimesAdapter {
}
