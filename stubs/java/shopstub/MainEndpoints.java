package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The main screen's scripts (banners, best sellers, categories) and the branch list. */
class MainEndpoints {

    static void register(ShopStub stub) {
        stub.on("str_get_banners.php", req -> answer("list", stub.list("banners")));
        stub.on("str_get_kateOne.php", req -> answer("list", stub.list("categories")));
        stub.on("str_representations_list.php", req -> answer("list", stub.list("representations")));
        stub.on("str_get_products_by_sells.php", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : stub.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("disable").getAsBoolean() && p.get("visible").getAsBoolean()
                        && (req.getInt("mojudi") == 0 || p.get("stack").getAsDouble() > 0))
                    found.add(p);
            }
            found.sort(Comparator.comparingInt((JsonObject p) -> -p.get("p_orders").getAsInt()));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            return answer("products", list);
        });
    }

    private static JsonObject answer(String key, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "200");
        answer.add(key, list);
        return answer;
    }
}
