/*
 * Loads one product of a store using the id and storeid intent extras, fills the name, price, off
 * and stack fields, and shows the album in a three-column grid. Saving posts the edited fields
 * together with both ids. Adding a picture starts with a local "pickAlbume" broadcast, opens the
 * system image picker, uploads the chosen bytes and reloads the product on success. This screen
 * owns the album list and shares it with ProductsGridAlbumAdapter, so the list is changed in place
 * and never replaced.
 */
package ir.rallevan.fadakyadak;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.rallevan.fadakyadak.Adapter.ProductsGridAlbumAdapter;
import ir.rallevan.fadakyadak.Model.Message;
import ir.rallevan.fadakyadak.Model.PAlbum;
import ir.rallevan.fadakyadak.Model.Product;
import ir.rallevan.fadakyadak.Model.ShopKepperProductResponse;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The shop owner's editor of one product (`id`, `storeid`) and its album. */
public class ShopKeeperEditProduct extends AppCompatActivity {
    /**
     * Both ids default to 0 when the intent lacks them, and every request sends them.
     */
    int id, storeid;
    EditText txtName, txtPrice, txtOff, txtStack;
    /**
     * The adapter keeps this same instance, so GetProduct clears and refills it instead of
     * assigning a new list.
     */
    List<PAlbum> album = new ArrayList<>();
    ProductsGridAlbumAdapter adapter;
    APIInterface apiInterface;

    /**
     * Any "pickAlbume" broadcast while this screen is alive opens the image picker. The choice
     * comes back to onActivityResult with request code 1.
     */
    BroadcastReceiver pickAlbume = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_keeper_edit_product);
        setTitle("ویرایش محصول");
        id = getIntent().getIntExtra("id", 0);
        storeid = getIntent().getIntExtra("storeid", 0);
        txtName = findViewById(R.id.name);
        txtPrice = findViewById(R.id.price);
        txtOff = findViewById(R.id.off);
        txtStack = findViewById(R.id.stack);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ProductsGridAlbumAdapter(album, this);
        recycler.setAdapter(adapter);
        apiInterface = APIClient.GetClient().create(APIInterface.class);
        // Paired with the unregister in onDestroy, so broadcasts stop reaching this screen once it
        // is destroyed.
        LocalBroadcastManager.getInstance(this).registerReceiver(pickAlbume, new IntentFilter("pickAlbume"));

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids() returns a fresh map each time, so the fields added here never reach an
                // album upload.
                Map<String, String> body = Ids();
                body.put("name", txtName.getText().toString());
                // The numeric fields go through PersianNumber.ChangeToEnglish before sending,
                // while the name is sent as typed.
                body.put("price", PersianNumber.ChangeToEnglish(txtPrice.getText().toString()));
                body.put("off", PersianNumber.ChangeToEnglish(txtOff.getText().toString()));
                body.put("stack", PersianNumber.ChangeToEnglish(txtStack.getText().toString()));
                apiInterface.ShopEditProduct(body).enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        // A message of "200" means saved. Any other message in a successful reply
                        // is shown to the user as it is, and a non-successful status matches
                        // neither branch.
                        if (response.isSuccessful() && response.body().getMessage().equals("200"))
                            Globals.ShowMessage(ShopKeeperEditProduct.this, "تغییرات ذخیره شد.", 1, 0);
                        else if (response.isSuccessful())
                            Globals.ShowMessage(ShopKeeperEditProduct.this, response.body().getMessage(), 0, 0);
                    }

                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                        Globals.ShowMessage(ShopKeeperEditProduct.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
                    }
                });
            }
        });
        // Runs after the adapter and the API client are set, because the call needs the client and
        // its reply writes into the adapter's list.
        GetProduct();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pickAlbume);
        super.onDestroy();
    }

    /**
     * Builds the pid and sid pair that the save and upload requests both start from.
     */
    private Map<String, String> Ids() {
        Map<String, String> body = new HashMap<>();
        body.put("pid", "" + id);
        body.put("sid", "" + storeid);
        return body;
    }

    private void GetProduct() {
        apiInterface.ShopGetOneProduct("YOUR_API_KEY", id, storeid).enqueue(new Callback<ShopKepperProductResponse>() {
            @Override
            public void onResponse(Call<ShopKepperProductResponse> call, Response<ShopKepperProductResponse> response) {
                // Anything but success "200", including a non-successful status, shows the
                // fetch-failure message and leaves the fields unchanged.
                if (response.isSuccessful() && response.body().getSuccess().equals("200")) {
                    Product product = response.body().getProduct();
                    // "#.#" keeps at most one decimal and drops a zero one: 12500.0 shows as
                    // "12500" and 12.5 as "12.5".
                    DecimalFormat formatter = new DecimalFormat("#.#");
                    txtName.setText(product.getPName());
                    txtPrice.setText(formatter.format(product.getPrice()));
                    txtOff.setText(formatter.format(product.getOff()));
                    txtStack.setText(formatter.format(product.getStack()));
                    album.clear();
                    // An entry with id "0" and an empty image goes first, so the server's pictures
                    // start at index 1.
                    album.add(new PAlbum("0", ""));
                    album.addAll(response.body().getAlbum());
                    adapter.notifyDataSetChanged();
                } else
                    Globals.ShowMessage(ShopKeeperEditProduct.this, "مشکلی در دریافت محصول رخ داد. مجددا امتحان کنید.", 0, 0);
            }

            @Override
            public void onFailure(Call<ShopKepperProductResponse> call, Throwable t) {
                Globals.ShowMessage(ShopKeeperEditProduct.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a missing result intent.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null)
            return;
        // The stream is closed when the try block exits, even if reading fails.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the whole picked file in 8 KB chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
            Map<String, RequestBody> file = new HashMap<>();
            // The quoted key makes Retrofit write a form part named img with the filename
            // album.jpg, which a plain part name would not include.
            file.put("img\"; filename=\"album.jpg", RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()));
            apiInterface.ShopAddProductAlbum(Ids(), file).enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    // A "200" reply calls GetProduct again, which rebuilds the album so it
                    // includes the new picture.
                    if (response.isSuccessful() && response.body().getMessage().equals("200"))
                        GetProduct();
                    else if (response.isSuccessful())
                        Globals.ShowMessage(ShopKeeperEditProduct.this, response.body().getMessage(), 0, 0);
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Globals.ShowMessage(ShopKeeperEditProduct.this, "خطا در ارتباط با سرور، اینترنت خود را بررسی کنید و مجددا امتحان کنید.", 0, 0);
                }
            });
        } catch (Exception ex) {
            // Reached when opening or reading the picked content throws, and in that case no
            // upload is queued.
            Globals.ShowMessage(this, "خواندن تصویر ممکن نشد.", 0, 0);
        }
    }
}
