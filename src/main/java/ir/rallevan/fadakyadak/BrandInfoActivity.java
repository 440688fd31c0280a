/*
 * Shows one brand using only its launch intent. The name extra is both the screen title and the
 * name text, and brief and content fill their own views. The img extra is a path that is appended
 * to the base URL to load the picture.
 */
package ir.rallevan.fadakyadak;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.webService.userInfo;

/**
 * A brand's introduction: name, image, brief and content.
 */
public class BrandInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_info);
        setTitle(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.brief)).setText(getIntent().getStringExtra("brief"));
        ((TextView) findViewById(R.id.content)).setText(getIntent().getStringExtra("content"));
        // Glide ties this load to the activity's lifecycle and shows noimage when the URL fails to
        // load.
        Glide.with(this).load(userInfo.getBaseUrl() + getIntent().getStringExtra("img")).error(R.mipmap.noimage).into((ImageView) findViewById(R.id.img));
    }
}
