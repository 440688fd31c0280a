package ir.rallevan.fadakyadak;

import androidx.appcompat.app.AppCompatActivity;

public class BrandInfoActivity extends AppCompatActivity {
}
