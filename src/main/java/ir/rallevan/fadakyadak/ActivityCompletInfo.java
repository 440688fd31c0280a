/*
 * Collects a customer's profile (name, family name, shop name, phone, sex, province, postal code,
 * birth date and address) and sends it to the web service. When the server accepts it, the values
 * are cached in userInfo and the activity finishes with RESULT_OK. onCreate wires the views and
 * fills the spinners; in edit mode it also prefills the form from userInfo. The OK button runs the
 * checks in onClick, which calls EditCustomer only when every check passes. While the Retrofit
 * call is pending, the button is disabled and the progress bar is shown; every path except success
 * re-enables the button.
 */
package ir.rallevan.fadakyadak;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import ir.rallevan.fadakyadak.Model.Message;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.MyDate;
import ir.rallevan.fadakyadak.myClasses.PersianNumber;
import ir.rallevan.fadakyadak.myClasses.ShowMessage;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;
import ir.rallevan.fadakyadak.webService.userInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCompletInfo extends AppCompatActivity implements View.OnClickListener {
    View parentLayout;
    /**
     * lat and lng are set to "0.0" in onCreate and sent unchanged; cid and mobile come from the
     * intent, or from userInfo in edit mode, and are sent back as they are.
     */
    String lat, lng, cid = "", mobile;
    TextView title;
    TextView txtAddress, txtShName, txtFamily, txtName, txtBirth, txtPostal, txtCity,txtTell;
    ImageButton bl, br;
    ImageView imgtitle;
    Button btnOK;
    MaterialSpinner spinCity, spinSex;
    ProgressBar prgrs;
    /**
     * Stays empty if reading ANDROID_ID throws, and the empty value is then sent with the request.
     */
    private String android_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complet_info);
        try {
            android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        } catch (Exception er) {

        }
        getSupportActionBar().hide();
        cid = getIntent().getStringExtra("cid");
        mobile = getIntent().getStringExtra("phone");
        title = findViewById(R.id.txttitle);
        bl = findViewById(R.id.btnright);
        prgrs = findViewById(R.id.progress_cir);
        br = findViewById(R.id.btnleft);
        txtBirth = findViewById(R.id.txtBirth);
        parentLayout = findViewById(android.R.id.content);
        txtAddress = findViewById(R.id.txtaddress);
        txtPostal = findViewById(R.id.txtpostal);
        txtName = findViewById(R.id.txtname);
        imgtitle = findViewById(R.id.imgtitle);
        txtShName = findViewById(R.id.txtshopname);
        txtFamily = findViewById(R.id.txtfamily);
        spinCity = findViewById(R.id.spinCity);
        spinSex = findViewById(R.id.spinSex);
        // Index 0 of both spinners is a prompt entry, so onClick treats any index below 1 as
        // nothing chosen; the indexes sent and cached are positions in these lists.
        spinCity.setItems(PersianNumber.GetCities());
        spinSex.setItems("جنسیت را انتخاب کنید", "خانم", "آقا");

        txtCity = findViewById(R.id.txtcity);
        txtTell = findViewById(R.id.txttell);
        btnOK = findViewById(R.id.btnOK);
        btnOK.setOnClickListener(this);
        lat = "0.0";
        lng = "0.0";
        bl.setVisibility(View.INVISIBLE);
        br.setVisibility(View.INVISIBLE);
        title.setText("تکمیل مشخصات");

        title.setVisibility(View.VISIBLE);
        imgtitle.setVisibility(View.GONE);
        // Defaults to today's Shamsi date; EditCustomer treats this exact value as "not entered".
        txtBirth.setText(MyDate.getCurrentShamsidate());
        spinCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.hideKeyboard(ActivityCompletInfo.this);
            }
        });
        // Edit mode replaces the cid and mobile taken from the intent with the cached userInfo
        // values.
        if (getIntent().getBooleanExtra("edit",false)) {
            title.setText("ویرایش مشخصات");
            cid = userInfo.getId();
            mobile = userInfo.get_mobile();
            try {
                // Exceptions from restoring a stored index are ignored so the rest of the form
                // still loads.
                spinSex.setSelectedIndex(userInfo.getSex());
            } catch (Exception er) {

            }
            try {

                spinCity.setSelectedIndex(userInfo.getCity());
            } catch (Exception ex) {

            }
            txtAddress.setText(userInfo.getAddress());
            txtPostal.setText(userInfo.getPostal());
            // Splits on single spaces: "Ali Rezaei" fills name and family, but a three-word name
            // goes whole into txtName and leaves family empty, which onClick then rejects as
            // shorter than 3 characters.
            String[] data=userInfo.getName().split(" ");
            if (data.length==2){
                txtName.setText(data[0]);
                txtFamily.setText(data[1]);
            }
            else {
                txtName.setText(userInfo.getName());
            }

            txtTell.setText(userInfo.get_phone());
            // A stored birth value shorter than 10 non-space characters is replaced by today, so
            // the date picker always starts from a full date.
            if (userInfo.getBirth().toString().replace(" ", "").length() < 10) {
                userInfo.setBirth(MyDate.getCurrentShamsidate());
            }
            txtBirth.setText(userInfo.getBirth());
        }
        txtBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the field's current text and writes the chosen date back
                // into txtBirth.
                Globals.GetDate(ActivityCompletInfo.this, txtBirth.getText().toString(), txtBirth);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOK:
                // Resets the error backgrounds left by an earlier failed attempt before checking
                // again.
                txtName.setBackground(getResources().getDrawable(R.drawable.txt));
                txtAddress.setBackground(getResources().getDrawable(R.drawable.txt));
                txtFamily.setBackground(getResources().getDrawable(R.drawable.txt));
                txtCity.setBackground(getResources().getDrawable(R.drawable.txt));
                // The sex and province checks return at once with their own message, while the
                // name checks only set a flag so both fields can be marked before one shared
                // message.
                if (spinSex.getSelectedIndex() < 1) {
                    spinSex.requestFocus();
                    Globals.ShowMessage(this, "جنسیت را انتخاب کنید.", 3, 0);
                    return;
                }
                boolean error = false;
                // Counts only non-space characters, so "A B" counts as 2 and fails.
                if (txtName.getText().toString().replace(" ", "").length() < 3) {
                    txtName.setBackground(getResources().getDrawable(R.drawable.txterror));
                    error = true;
                }
                if (txtFamily.getText().toString().replace(" ", "").length() < 3) {
                    txtFamily.setBackground(getResources().getDrawable(R.drawable.txterror));
                    error = true;
                }
                if (spinCity.getSelectedIndex() < 1) {
                    spinCity.requestFocus();
                    Globals.ShowMessage(this, "استان را انتخاب کنید.", 3, 0);
                    return;
                }
                if (error) {
                    ShowMessage.MessageShow(getApplicationContext(), parentLayout, "موارد ستاره دار را مشخص کنید.", 0);

                } else {
                    EditCustomer();
                    break;
                }
                break;
        }
    }

    private void EditCustomer() {
        try {
            String birth = txtBirth.getText().toString();
            // A birth date equal to today, or shorter than 10 non-space characters, is sent as
            // empty, so the untouched default is never submitted as a real date.
            if (birth.equals(MyDate.getCurrentShamsidate())) {
                birth = "";
            }
            if (birth.replace(" ", "").length() < 10) {
                birth = "";
            }
            // Joins the city text, " - " and the address text when the address has more than 1
            // non-space character, e.g. "X" and "Y street" give "X - Y street". With an empty city
            // only the address is used, and with a shorter address only the city is used.
            String address = txtCity.getText().toString();

            if (txtAddress.getText().toString().replace(" ", "").length() > 1) {
                if (address.replace(" ", "").length() > 0) {
                    address = address + " - " + txtAddress.getText().toString();
                } else {
                    address = txtAddress.getText().toString();

                }
            }
            // Converts the postal code's digits to English digits; this converted form is both
            // sent and cached.
            String postal = PersianNumber.ChangeToEnglish(txtPostal.getText().toString());
            prgrs.setVisibility(View.VISIBLE);
            btnOK.setEnabled(false);
            APIInterface apii = APIClient.GetClient().create(APIInterface.class);
            // The full name is the name and family joined by one space, which matches the split in
            // onCreate; a random number is sent as text with the form values.
            Call<Message> call = apii.completeInfo("YOUR_API_KEY", txtName.getText().toString() + " " + txtFamily.getText().toString(), txtShName.getText().toString()
                    , txtTell.getText().toString(), lat, lng, address, Math.random() + "", mobile, android_id, cid, spinCity.getSelectedIndex(), spinSex.getSelectedIndex(), postal, birth);
            // With multi_app set, the representation endpoint is called with the same arguments,
            // and the first call object is dropped without being enqueued.
            if (MainInfo.multi_app)
                call = apii.completeInfoRepresentation("YOUR_API_KEY", txtName.getText().toString() + " " + txtFamily.getText().toString(), txtShName.getText().toString()
                        , txtTell.getText().toString(), lat, lng, address, Math.random() + "", mobile, android_id, cid, spinCity.getSelectedIndex(), spinSex.getSelectedIndex(), postal, birth);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    prgrs.setVisibility(View.GONE);
                    View parentLayout = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {

                        // The server signals acceptance with the message "200"; any other message
                        // is shown to the user as is.
                        if (response.body().getMessage().equals("200")) {
                            setResult(RESULT_OK);
                            userInfo.setName(txtName.getText().toString() + " " + txtFamily.getText().toString());
                            userInfo.setId(cid);
                            // Only the raw address field is cached, not the combined
                            // city-and-address string that was sent; birth is cached as the field
                            // text even when it was sent empty.
                            userInfo.setAddress(txtAddress.getText().toString());
                            userInfo.set_phone(txtTell.getText().toString());
                            userInfo.set_mobile(mobile);
                            userInfo.setSex(spinSex.getSelectedIndex());
                            userInfo.setCity(spinCity.getSelectedIndex());
                            userInfo.setPostal(postal);
                            userInfo.setBirth(txtBirth.getText().toString());
                            // Returns RESULT_OK to the caller, which for ActivityConfirmation then
                            // passes cid back up.
                            finish();
                            return;
                        } else {

                            ShowMessage.MessageShow(getApplicationContext(), parentLayout, response.body().getMessage(), 0);
                            btnOK.setEnabled(true);


                        }
                    } else {
                        // Reached for non-2xx responses, which carry no usable body.
                        ShowMessage.MessageShow(getApplicationContext(), parentLayout, "سفارش ثبت نشد...!", 0);
                        btnOK.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    prgrs.setVisibility(View.GONE);
                    btnOK.setEnabled(true);

                    View parentLayout = findViewById(android.R.id.content);


                    ShowMessage.MessageShow(getApplicationContext(), parentLayout, "سفارش ثبت نشد...!\n"+t.getMessage(), 0);

                }
            });
        } catch (Exception e) {
            // Handles exceptions thrown while building or enqueuing the call, undoing the
            // pending-request UI.
            prgrs.setVisibility(View.GONE);
            btnOK.setEnabled(true);

            View parentLayout = findViewById(android.R.id.content);
            ShowMessage.MessageShow(getApplicationContext(), parentLayout, e.getMessage()+"ثبت نشد", 0);

        }
    }
}
