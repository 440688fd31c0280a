/*
 * Shows a product album. The large image shows the first entry at start, and the strip below gets
 * the same list. A "changeimage" local broadcast that carries an "img" path swaps the large image.
 * The receiver is registered in onCreate and unregistered in onDestroy.
 */
package ir.rallevan.fadakyadak;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ir.rallevan.fadakyadak.Adapter.AdapterAlbumZoom;
import ir.rallevan.fadakyadak.Model.PAlbum;
import ir.rallevan.fadakyadak.webService.userInfo;

import java.util.ArrayList;

/**
 * The album's images: one large zoomable image and a strip to choose it from.
 */
public class ActivityZoomImage extends AppCompatActivity {

    ImageView zoom;

    BroadcastReceiver changeImage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ShowImage(intent.getStringExtra("img"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        getSupportActionBar().hide();
        zoom = findViewById(R.id.zoom);

        ArrayList<PAlbum> list = getIntent().getParcelableArrayListExtra("list");
        // Marks only the first entry as selected, so the strip opens with it highlighted whatever
        // flags came in.
        for (int i = 0; i < list.size(); i++)
            list.get(i).setSelected(i == 0);
        // An empty list shows no image until a broadcast arrives.
        if (list.size() > 0)
            ShowImage(list.get(0).getImg());

        RecyclerView strip = findViewById(R.id.myRecycler);
        strip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new AdapterAlbumZoom(list, this, true));

        LocalBroadcastManager.getInstance(this).registerReceiver(changeImage, new IntentFilter("changeimage"));
    }

    private void ShowImage(String img) {
        // The path is appended to the base URL; a failed load shows the default product image.
        Glide.with(this).load(userInfo.getBaseUrl() + img).error(R.mipmap.default_products).into(zoom);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeImage);
        super.onDestroy();
    }
}
