package ir.rallevan.fadakyadak;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.databinding.ActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
