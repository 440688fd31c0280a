package shopstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The main screen's scripts (banners, best sellers, categories) and the branch list. */
class MainEndpoints {

    static void register(ShopStub stub) {
        stub.on("str_get_banners.php", req -> ShopStub.answer("200", "list", stub.list("banners")));
        stub.on("str_get_kateOne.php", req -> ShopStub.answer("200", "list", stub.list("categories")));
        stub.on("str_representations_list.php", req -> ShopStub.answer("200", "list", stub.list("representations")));
        stub.on("str_get_products_by_sells.php", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : stub.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (ShopStub.forSale(p, req))
                    found.add(p);
            }
            found.sort(Comparator.comparingInt((JsonObject p) -> -p.get("p_orders").getAsInt()));
            return ShopStub.answer("200", "products", found);
        });
    }
}
