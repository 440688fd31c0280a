/*
 * Order list reply: a success string and the CustomerOrder entries.
 */
package ir.rallevan.fadakyadak.Model;

import java.util.List;

public class CustomerOrders {
    private String success;
    private List<CustomerOrder> list;

    public String getSuccess() {
        return success;
    }

    public List<CustomerOrder> getList() {
        return list;
    }
}
