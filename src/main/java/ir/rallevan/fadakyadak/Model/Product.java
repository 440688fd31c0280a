/*
 * One product's data: id, name, code and image; four amounts (price, price2, consumer and off);
 * stock; and the int limits max, min, up and box. It also holds a unit string, a type, two
 * category ids, view and order counts, and disable and visible flags. ShopKeeperEditProduct fills
 * its form from pName, price, off and stack. Only pName, price, off, stack, max and type have
 * setters, and every other field can only be read.
 */
package ir.rallevan.fadakyadak.Model;

public class Product {
    private String id;
    private String pName;
    private String pCode;
    private String img;
    private double price;
    private double price2;
    private double consumer;
    private double off;
    /**
     * Stock is a float, unlike the int limits, so it can hold fractional amounts. The editor shows
     * it with at most one decimal.
     */
    private float stack;
    private int max;
    private int min;
    private int up;
    private int box;
    private String vahed;
    private int type;
    private int cat1;
    private int cat2;
    private int p_views;
    private int p_orders;
    private boolean disable;
    private boolean visible;

    public String getId() {
        return id;
    }

    public String getPName() {
        return pName;
    }

    public void setPName(String pName) {
        this.pName = pName;
    }

    public String getpCode() {
        return pCode;
    }

    public String getImg() {
        return img;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice2() {
        return price2;
    }

    public double getConsumer() {
        return consumer;
    }

    public double getOff() {
        return off;
    }

    public void setOff(double off) {
        this.off = off;
    }

    public float getStack() {
        return stack;
    }

    public void setStack(float stack) {
        this.stack = stack;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getUp() {
        return up;
    }

    public int getBox() {
        return box;
    }

    public String getVahed() {
        return vahed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCat1() {
        return cat1;
    }

    public int getCat2() {
        return cat2;
    }

    public int getP_views() {
        return p_views;
    }

    public int getP_orders() {
        return p_orders;
    }

    public boolean isDisable() {
        return disable;
    }

    public boolean isVisible() {
        return visible;
    }
}
