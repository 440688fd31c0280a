/*
 * Verifies a phone number with an SMS code and reports the resulting customer id to the caller.
 * onCreate shows the number passed in, starts a 120 s countdown and submits the code either from
 * the button or automatically once 4 non-space characters are typed. SendPhone posts the phone and
 * code, and a numeric reply is taken as the customer id. If the caller's "res" extra is "200", the
 * id is returned at once; otherwise ActivityCompletInfo is opened, and its result decides whether
 * this activity returns cid and phone or RESULT_CANCELED.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.Model.Message;
import ir.rallevan.fadakyadak.myClasses.Globals;
import ir.rallevan.fadakyadak.myClasses.ShowMessage;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.APIInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityConfirmation extends AppCompatActivity {

    EditText txtCode;
    Button btnSend;
    ProgressBar prgrs;
    /**
     * res comes from the caller and decides whether the profile form is needed after verification.
     */
    String phone, cid, res;
    /**
     * Counts down from 120 as the timer runs for 120 s with 1 s ticks, so the shown time ends at
     * 0:0. Seconds are not zero-padded, e.g. time 65 shows "1:5".
     */
    int time = 120;
    /**
     * Only updates the countdown text; onFinish does nothing, and nothing in this file restarts
     * the timer.
     */
    CountDownTimer counter = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            time--;
            int mn = time / 60;
            int se = time % 60;
            // The view is looked up again on every tick.
            TextView txt_count_down = findViewById(R.id.txt_count_down);
            txt_count_down.setText(mn + ":" + se + " تا دریافت مجدد کد...\nشماره موبایل اشتباه است؟");

        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        getSupportActionBar().hide();
        ShowMessage.MessageShow(this,findViewById(android.R.id.content),"کد فعالسازی برای شما پیامک شد.",1);
        txtCode = findViewById(R.id.txtcode);
        btnSend = findViewById(R.id.btn_send);
        prgrs = findViewById(R.id.progress_cir);
        phone = getIntent().getStringExtra("phone");
        res = getIntent().getStringExtra("res");
        TextView txt = findViewById(R.id.txtmoblie);
        txt.setText("یک کد تایید برای شماره " + phone + " ارسال شد.\nکد پیامک شده را در کادر زیر وارد کنید");
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This length check counts spaces too, unlike the automatic submit below.
                if (txtCode.getText().toString().length() < 4) {

                    ShowMessage.MessageShow(ActivityConfirmation.this,v,"کد را بررسی کنید",0);
                } else {
                    Globals.hideKeyboard(ActivityConfirmation.this);
                    SendPhone(phone, txtCode.getText().toString());

                }
            }
        });
        txtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submits automatically at exactly 4 non-space characters, so typing a fifth does
                // not resend, but deleting back to four does.
                if (txtCode.getText().toString().replace(" ","").length()==4){
                    btnSend.callOnClick();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Finishing without setResult gives the caller RESULT_CANCELED, which returns the user to
        // the previous screen to correct the number.
        View button = findViewById(R.id.btn_edit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        counter.start();
        txtCode.requestFocus();
    }


    private void SendPhone(String phone, String code) {
        try {

            prgrs.setVisibility(View.VISIBLE);
            btnSend.setEnabled(false);
            APIInterface apii = APIClient.GetClient().create(APIInterface.class);
            // Sends a random number as text along with the phone and code.
            Call<Message> call = apii.SendCode(Math.random() + "", phone, code);
            if (MainInfo.multi_app)
                call = apii.SendCodeRepresentation(Math.random() + "", phone, code);

            call.enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    prgrs.setVisibility(View.GONE);
                    View parentLayout = findViewById(android.R.id.content);
                    if (response.isSuccessful()) {
                        try {
                            // parseInt serves only as a test: a non-numeric reply throws, and the
                            // catch shows that reply as the error and re-enables the button, while
                            // a reply like "1234" becomes cid.
                            Integer.parseInt(response.body().getMessage());


                            cid = response.body().getMessage();
                            Intent intent = new Intent();
                            intent.putExtra("cid", cid);
                            // On success the send button stays disabled, because this activity
                            // finishes now or once the profile form returns.
                            if (res.equals("200")) {
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Intent i = new Intent(ActivityConfirmation.this, ActivityCompletInfo.class);
                                i.putExtra("phone", phone);
                                i.putExtra("cid", cid);
                                // The request code is not checked in onActivityResult, so any
                                // returned result is handled there.
                                startActivityForResult(i, 9980);

                            }

                        } catch (Exception ex) {
                            ShowMessage.MessageShow(ActivityConfirmation.this, parentLayout, response.body().getMessage(), 0);
                            btnSend.setEnabled(true);

                        }
                    } else {
                        ShowMessage.MessageShow(ActivityConfirmation.this, parentLayout, "خطا در ثبت کد دوباره تلاش کنید...!", 0);
                        btnSend.setEnabled(true);
                    }
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    prgrs.setVisibility(View.GONE);
                    btnSend.setEnabled(true);

                    View parentLayout = findViewById(android.R.id.content);


                    ShowMessage.MessageShow(ActivityConfirmation.this, parentLayout, "خطا در ثبت کد دوباره تلاش کنید...!\n"+t.getMessage(), 0);

                }
            });
        } catch (Exception e) {
            prgrs.setVisibility(View.GONE);
            btnSend.setEnabled(true);

            ShowMessage.MessageShow(this,findViewById(android.R.id.content), e.getMessage()+"خطا دوباره تلاش کنید",0);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved profile returns cid and the phone (under "fon"); backing out of the profile form
        // cancels and ends this screen too.
        if (resultCode == RESULT_OK) {
            Intent resIntent = new Intent();
            resIntent.putExtra("cid", cid);
            resIntent.putExtra("fon", phone);
            setResult(RESULT_OK, resIntent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick runs after the activity is destroyed.
        counter.cancel();
    }
}
