package ir.rallevan.fadakyadak;

import androidx.appcompat.app.AppCompatActivity;

public class ShopKeeperEditProduct extends AppCompatActivity {
}
