/*
 * Signs the user up by mobile number, with two server steps around a confirmation screen. The send
 * button checks the number and calls SendPhone, and a numeric answer is handed to
 * ActivityConfirmation. When that screen returns RESULT_OK, GetCustomer fetches the customer for
 * the same phone, stores it locally, fills the userInfo session and restarts at the app's start
 * screen. While either request runs, the progress bar shows and the button is disabled; every
 * callback undoes both. MainInfo.multi_app picks the representation variant of each endpoint.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.Model.Customer;
import ir.rallevan.fadakyadak.Model.Message;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.myClasses.ShowMessage;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;
import ir.rallevan.fadakyadak.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sign-up by phone: sends the phone, lets ActivityConfirmation check the SMS code, then registers. */
public class ActivityPhone extends AppCompatActivity {

    EditText txtPhone;
    Button btnSend;
    ProgressBar prgrs;
    /**
     * Set on each valid press of the send button and read again by GetCustomer after confirmation,
     * so it carries the number between the two steps.
     */
    String phone;

    /**
     * Registered as a field initializer, which runs before the activity starts, as the Activity
     * Result API requires. Any result other than RESULT_OK, such as going back, does nothing.
     */
    ActivityResultLauncher<Intent> confirmLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK)
                    GetCustomer();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        getSupportActionBar().hide();
        txtPhone = findViewById(R.id.txtphone);
        btnSend = findViewById(R.id.btn_send);
        prgrs = findViewById(R.id.progress_cir);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persian digits are turned into ASCII before the check. "۰۹۱۲۳۴۵۶۷۸۹" becomes
                // "09123456789", which matches 09 followed by nine digits; "9123456789" or a
                // 12-digit number is rejected.
                phone = PersianNumber.ChangeToEnglish(txtPhone.getText().toString()).trim();
                if (!phone.matches("09\\d{9}")) {
                    ShowMessage.MessageShow(ActivityPhone.this, v, "شماره موبایل را درست وارد کنید", 0);
                    return;
                }
                Globals.hideKeyboard(ActivityPhone.this);
                SendPhone();
            }
        });
    }

    private void SendPhone() {
        prgrs.setVisibility(View.VISIBLE);
        btnSend.setEnabled(false);
        APIInterface apii = APIClient.GetClient().create(APIInterface.class);
        // The plain call is built first and replaced when multi_app is set; only the call that is
        // enqueued is sent.
        Call<Message> call = apii.SendPhone(Math.random() + "", phone, "", "");
        if (MainInfo.multi_app)
            call = apii.SendPhoneRepresentation(Math.random() + "", phone, "", "");
        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                prgrs.setVisibility(View.GONE);
                btnSend.setEnabled(true);
                // An all-digit message is taken as the code to pass on as "res"; any other text is
                // the server's error and is shown as it is.
                if (response.isSuccessful() && response.body().getMessage().matches("\\d+")) {
                    Intent intent = new Intent(ActivityPhone.this, ActivityConfirmation.class);
                    intent.putExtra("res", response.body().getMessage());
                    intent.putExtra("phone", phone);
                    confirmLauncher.launch(intent);
                } else {
                    ShowMessage.MessageShow(ActivityPhone.this, findViewById(android.R.id.content),
                            response.isSuccessful() ? response.body().getMessage() : "خطا دوباره تلاش کنید", 0);
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                prgrs.setVisibility(View.GONE);
                btnSend.setEnabled(true);
                ShowMessage.MessageShow(ActivityPhone.this, findViewById(android.R.id.content), "خطا در ارسال شماره دوباره تلاش کنید...!\n" + t.getMessage(), 0);
            }
        });
    }

    private void GetCustomer() {
        prgrs.setVisibility(View.VISIBLE);
        btnSend.setEnabled(false);
        APIInterface apii = APIClient.GetClient().create(APIInterface.class);
        // The device's ANDROID_ID is sent along with the phone.
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Call<Customer> call = apii.getCustomer("YOUR_API_KEY", android_id, phone);
        if (MainInfo.multi_app)
            call = apii.getCustomerRepresentation("YOUR_API_KEY", android_id, phone);
        call.enqueue(new Callback<Customer>() {
            @Override
            public void onResponse(Call<Customer> call, Response<Customer> response) {
                prgrs.setVisibility(View.GONE);
                btnSend.setEnabled(true);
                if (response.isSuccessful() && "200".equals(response.body().getSuccess())) {
                    Customer c = response.body();
                    // Saves id, mobile and omkhor in the local database, which later screens read
                    // through HaveRegister, GetId and GetOmKhor.
                    new MyDatabaseHelper(ActivityPhone.this).Register(c.getId(), c.getMobile(), c.getOmkhor());
                    FillUserInfo(c);
                    // The new screen gets this activity's extras and a cleared task, so going back
                    // does not return to sign-up.
                    Intent intent = new Intent(ActivityPhone.this, MainInfo.multi_app ? splash.class : MainActivity.class);
                    intent.putExtras(getIntent());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // On an HTTP success with another code, the code itself is shown as the
                    // message.
                    ShowMessage.MessageShow(ActivityPhone.this, findViewById(android.R.id.content),
                            response.isSuccessful() ? response.body().getSuccess() : "خطا دوباره تلاش کنید", 0);
                }
            }

            @Override
            public void onFailure(Call<Customer> call, Throwable t) {
                prgrs.setVisibility(View.GONE);
                btnSend.setEnabled(true);
                ShowMessage.MessageShow(ActivityPhone.this, findViewById(android.R.id.content), "خطا در دریافت مشخصات دوباره تلاش کنید...!\n" + t.getMessage(), 0);
            }
        });
    }

    /** Puts the signed-up customer into the session. */
    public static void FillUserInfo(Customer c) {
        userInfo.setId(c.getId());
        userInfo.setName(c.getName());
        userInfo.set_mobile(c.getMobile());
        userInfo.set_phone(c.getPhone());
        userInfo.setAddress(c.getAddress());
        userInfo.setPostal(c.getPostal());
        userInfo.setBirth(c.getBirth());
        userInfo.setSex(c.getSex());
        userInfo.setCity(c.getCity());
        userInfo.setToken(c.getToken());
        userInfo.setBlacklist(c.getBlacklist());
    }
}
