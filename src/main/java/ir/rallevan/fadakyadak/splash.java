/*
 * Splash screen that shows either a personalised layout or the default animated layout. The
 * personalised layout uses a stored picture and colour, and the default one can use a stored
 * description. After a delay it routes to the phone screen, the representation picker or
 * MainActivity, forwarding link, product and shop extras. The routing delay and every animation
 * timing are divided by speed, which a link launch raises so both collapse to almost nothing.
 * Settings are read from SettingDB.
 */
package ir.rallevan.fadakyadak;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.myClasses.MyDatabaseHelper;
import ir.rallevan.fadakyadak.myClasses.SettingDB;
import ir.rallevan.fadakyadak.webService.APIClient;
import ir.rallevan.fadakyadak.webService.userInfo;

public class splash extends AppCompatActivity {
    ImageView img1,img1_l,img2,img4;
    TextView img3,version,amatis;
    Animation fade;
    /**
     * Delays are timerTime/speed in milliseconds. By default that is 4500/1 = 4500 ms. A prd extra
     * sets it to 1600 ms. A link gives 4500/10000 = 0 by integer division, so routing runs on the
     * next loop pass.
     */
    int timerTime= 4500,speed=1;
    boolean is_link;
    /**
     * Both values are forwarded unchanged to the next screen, and both stay "" unless the launch
     * is a link.
     */
    String type="",id="";
    SettingDB db ;


    /**
     * When the representation picker returns RESULT_OK, the splash is started again so that the
     * routing below runs with the newly stored MULTI_APP_url setting. Any other result code closes
     * the splash, which stayed open waiting for this result.
     */
    ActivityResultLauncher<Intent> selectRepresentationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Intent mainIntent = new Intent(splash.this, splash.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                }
                finish();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();


        // The version name is written to both layouts. If the lookup fails, both texts keep their
        // layout values.
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(),0);
            String verStr = pInfo.versionName;
            ((TextView) findViewById(R.id.version)).setText("ورژن " + verStr);
            ((TextView) findViewById(R.id.version_personal)).setText("ورژن " + verStr);
        } catch (Exception e) { }

        db = new SettingDB(this);
        // A non-empty splash_pic selects the personalised layout. GetSetting must return a
        // non-null string here, since isEmpty is called on it directly.
        String path = db.GetSetting("splash_pic");
        if (!path.isEmpty()){
            Glide.with(this)
                    .load(userInfo.getBaseUrl() + path)
                    .error(getDrawable(R.mipmap.luncher))
                    .into((ImageView) findViewById(R.id.img_personal));
            String def_color = db.GetSetting("splash_color");
            // With no stored colour, the background and both system bars are white and the text is
            // black. With a colour, everything uses that colour and the text is white.
            if (def_color.isEmpty()){
                findViewById(R.id.lay_back_personal).setBackgroundColor(Color.WHITE);

                ((TextView) findViewById(R.id.version_personal)).setTextColor(Color.BLACK);
                ((TextView) findViewById(R.id.amatis_personal)).setTextColor(Color.BLACK);
                Window window = getWindow();
                // Clearing the translucent status flag and drawing system bar backgrounds are
                // needed for the status and navigation bar colours below to show.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.WHITE);
                window.setNavigationBarColor(Color.WHITE);
            }else {
                try {
                    // This is the first parseColor call, so an unparseable string fails before
                    // anything is coloured, and the catch applies the whole white theme.
                    findViewById(R.id.lay_back_personal).setBackgroundColor(Color.parseColor(def_color));


                    ((TextView) findViewById(R.id.version_personal)).setTextColor(Color.WHITE);
                    ((TextView) findViewById(R.id.amatis_personal)).setTextColor(Color.WHITE);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor(def_color));
                    window.setNavigationBarColor(Color.parseColor(def_color));
                }catch (Exception e) {
                    // invalid color string: fall back to the white theme
                    findViewById(R.id.lay_back_personal).setBackgroundColor(Color.WHITE);

                    ((TextView) findViewById(R.id.version_personal)).setTextColor(Color.BLACK);
                    ((TextView) findViewById(R.id.amatis_personal)).setTextColor(Color.BLACK);
                    Window window = getWindow();
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.WHITE);
                    window.setNavigationBarColor(Color.WHITE);
                }
            }
            // Only one of the two layouts is visible at a time.
            findViewById(R.id.lay_back_default).setVisibility(View.GONE);
            findViewById(R.id.lay_back_personal).setVisibility(View.VISIBLE);
        }else{
            // On the default layout, a stored company description replaces the text of img3, which
            // is a TextView.
            String desc = db.GetSetting("compdesc");


            if (!desc.isEmpty())
                ((TextView)findViewById(R.id.img3)).setText(desc);

            findViewById(R.id.lay_back_default).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_back_personal).setVisibility(View.GONE);
        }

        img1 = findViewById(R.id.img1);
        img1_l = findViewById(R.id.img1_l);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        version = findViewById(R.id.version);
        amatis = findViewById(R.id.amatis);

        // All default-layout views start invisible so animate() can reveal them in stages. This
        // also runs when the personalised layout is showing.
        img1.setVisibility(View.INVISIBLE);
        img1_l.setVisibility(View.INVISIBLE);
        img2.setVisibility(View.INVISIBLE);
        img4.setVisibility(View.INVISIBLE);
        img3.setVisibility(View.INVISIBLE);
        version.setVisibility(View.INVISIBLE);
        amatis.setVisibility(View.INVISIBLE);

        // If a link launch has no type, is_link is reset to false, but speed stays 10000, so the
        // delays still collapse.
        is_link = getIntent().getBooleanExtra("is_link",false);
        if (is_link){
            // opened from a link: skip the animation delays almost entirely
            speed = 10000;
            type = getIntent().getStringExtra("type");
            if(type==null || type.isEmpty())
                is_link = false;

            id = getIntent().getStringExtra("id");
            if (id==null)
                id="";
        }

        String prd = "0",shop = "0";

        try{
            // When the prd extra is missing, calling equals on null throws NullPointerException,
            // which is caught, so prd stays "0" and the delay stays 4500 ms. Any present value,
            // even an empty string, shortens the delay to 1600 ms.
            if (!getIntent().getStringExtra("prd").equals(null)){
                timerTime = 1600;
                prd = getIntent().getStringExtra("prd");
            }
        }catch (Exception e){}

        try{
            // shop stays "0" unless a "u" extra is present.
            if (getIntent().getStringExtra("u")!=null)
                shop = getIntent().getStringExtra("u");
        }catch (Exception e){}

        // Effectively final copies so the delayed Runnable can read them.
        String finalPrd = prd;
        String finalShop = shop;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent mainIntent;
                // When MainInfo.isQofl() is true and the local database has no registration, the
                // phone screen is chosen first, before any multi-app handling.
                if (MainInfo.isQofl() && ! new MyDatabaseHelper(splash.this).HaveRegister()){
                    mainIntent = new Intent(splash.this, ActivityPhone.class);
                } else if (MainInfo.multi_app) {
                    if (!db.GetSetting("MULTI_APP_url").isEmpty()){

                        String urlSuffix = db.GetSetting("MULTI_APP_url");
                        // A stored "/" means no suffix, so the URL becomes multi_app_base
                        // unchanged.
                        if (urlSuffix.equals("/")) {
                            urlSuffix = "";
                        }
                        String url = MainInfo.multi_app_base + urlSuffix;
                        // The API client is reset and the base URL replaced before MainActivity
                        // starts, so the next screen and later image loads use the stored
                        // representation's URL.
                        APIClient.resetRetro();
                        userInfo.setBaseUrl(url);
                        mainIntent = new Intent(splash.this, MainActivity.class);

                    } else {
                        mainIntent = new Intent(splash.this, RepresentationsListActivity.class);
                        // The splash stays open, because there is no finish here, until the
                        // launcher callback runs. If the splash is restarted after RESULT_OK, it
                        // gets no prd, link or shop extras.
                        selectRepresentationLauncher.launch(mainIntent);
                        return;
                    }
                }else{
                    mainIntent = new Intent(splash.this, MainActivity.class);

                }
                // These extras go to whichever screen was chosen above, including the phone
                // screen.
                mainIntent.putExtra("prd",finalPrd);
                mainIntent.putExtra("id",id);
                mainIntent.putExtra("is_link",is_link);
                mainIntent.putExtra("type",type);
                mainIntent.putExtra("shop",finalShop);
                startActivity(mainIntent);
                finish();
            }
        }, timerTime/speed);

        // animate runs right after the routing delay is posted, so the two run side by side.
        // Routing at 4500 ms comes after the last reveal at about 2400 ms.
        animate();
    }

    /**
     * At speed 1, img1 and img1_l slide in at once over 1500 ms. img2 fades in at 1400 ms over
     * 1200 ms. img4 and amatis appear at 1700 ms, and img3 and version at 2400 ms. The last two
     * fade-ins keep the fadein resource's own duration, because their length is not divided by
     * speed.
     */
    private void animate() {

        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_left);
        fade.setDuration(1500/speed);

        img1.setVisibility(View.VISIBLE);
        img1.startAnimation(fade);

        // Reusing the field is fine because the first animation has already been started on img1.
        fade = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_to_right);
        fade.setDuration(1500/speed);

        img1_l.setVisibility(View.VISIBLE);
        img1_l.startAnimation(fade);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
                anim.setDuration(1200/speed);

                img2.setVisibility(View.VISIBLE);
                img2.startAnimation(anim);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);

                        img4.setVisibility(View.VISIBLE);
                        img4.startAnimation(anim);

                        amatis.setVisibility(View.VISIBLE);
                        // One Animation instance drives both views, so they fade in step.
                        amatis.startAnimation(anim);
                    }
                }, 300/speed);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);

                        img3.setVisibility(View.VISIBLE);
                        img3.startAnimation(anim);

                        version.setVisibility(View.VISIBLE);
                        version.startAnimation(anim);
                    }
                }, 1000/speed);
            }
        }, 1400/speed);

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * The splash ends only through the finish calls in the routing code or in the picker callback.
     */
    @Override
    public void onBackPressed() {
        // back is ignored while the splash is showing
    }

}
