package ir.rallevan.fadakyadak;

import androidx.appcompat.app.AppCompatActivity;

import ir.rallevan.fadakyadak.myClasses.MainDb;

public class MyBasket extends AppCompatActivity {

    public static MainDb.BasketRow GetOne(String id) {
        return new MainDb.BasketRow();
    }
}
