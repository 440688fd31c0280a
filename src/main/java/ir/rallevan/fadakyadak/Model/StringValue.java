/*
 * A mutable pair of strings, val1 and val2, each with its own getter and setter.
 */
package ir.rallevan.fadakyadak.Model;

public class StringValue {
    private String val1;
    private String val2;

    public String getVal1() {
        return val1;
    }

    public void setVal1(String val1) {
        this.val1 = val1;
    }

    public String getVal2() {
        return val2;
    }

    public void setVal2(String val2) {
        this.val2 = val2;
    }
}
