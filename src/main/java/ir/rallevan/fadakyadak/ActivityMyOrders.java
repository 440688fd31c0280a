/*
 * Shows the registered customer's order list. It asks the server once in onCreate for the orders
 * of the id stored by MyDatabaseHelper. On a "200" answer it fills the list with
 * AdapterCustomerOrders; any other answer, or a network failure, shows a message and leaves the
 * list empty.
 */
package ir.rallevan.fadakyadak;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Adapter.AdapterCustomerOrders;
import ir.rallevan.fadakyadak.Model.CustomerOrders;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The registered customer's orders; a row opens ActivitySingelOrder. */
public class ActivityMyOrders extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        setTitle("سفارشات من");
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        APIInterface apiInterface = APIClient.GetClient().create(APIInterface.class);
        // The second argument is a fresh random number on every call, so no two requests carry the
        // same parameters.
        apiInterface.getMyOrders("YOUR_API_KEY", "" + Math.random(), new MyDatabaseHelper(this).GetId(), "").enqueue(new Callback<CustomerOrders>() {
            @Override
            public void onResponse(Call<CustomerOrders> call, Response<CustomerOrders> response) {
                // Both the HTTP status and the body's success code must pass. An HTTP error and a
                // code other than "200" get the same retry message.
                if (response.isSuccessful() && response.body().getSuccess().equals("200"))
                    recycler.setAdapter(new AdapterCustomerOrders(response.body().getList(), ActivityMyOrders.this));
                else
                    Globals.ShowMessage(ActivityMyOrders.this, "مشکلی در دریافت سفارشات رخ داد. مجددا امتحان کنید.", 0, 0);
            }

            @Override
            public void onFailure(Call<CustomerOrders> call, Throwable t) {
                Globals.ShowMessage(ActivityMyOrders.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
            }
        });
    }
}
