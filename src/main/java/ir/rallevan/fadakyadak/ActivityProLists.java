package ir.rallevan.fadakyadak;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityProLists extends AppCompatActivity {
}
