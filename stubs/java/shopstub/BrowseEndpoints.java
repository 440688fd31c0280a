package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Product browsing: by category, by brand (pages of 2), one product, a product's album. */
class BrowseEndpoints {

    static void register(ShopStub stub) {
        stub.on("str_get_productsbycates.php", req -> {
            String kate = req.get("Kate"), kote = req.get("Kote");
            List<JsonObject> found = new ArrayList<>();
            boolean known = false;
            for (JsonElement c : stub.list("categories")) {
                JsonObject cat = c.getAsJsonObject();
                if (!kate.equals(cat.get("id1").getAsString()) && !kate.equals(cat.get("link1").getAsString()))
                    continue;
                if (!kote.isEmpty() && !kote.equals("0") && !kote.equals(cat.get("id2").getAsString()) && !kote.equals(cat.get("link2").getAsString()))
                    continue;
                known = true;
                for (JsonElement p : stub.list("products")) {
                    JsonObject pro = p.getAsJsonObject();
                    if (pro.get("cat2").getAsInt() == cat.get("id2").getAsInt() && ShopStub.forSale(pro, req)
                            && (req.getInt("undertype") == 0 || pro.get("undertype").getAsInt() == req.getInt("undertype")))
                        found.add(pro);
                }
            }
            if (!known)
                return ShopStub.answer("دسته بندی یافت نشد", "products", found);
            String[] keys = {"id", "pName", "off", "p_views", "p_orders"};
            String key = keys[Math.max(0, Math.min(4, req.getInt("sort")))];
            Comparator<JsonObject> order = key.equals("pName")
                    ? Comparator.comparing(o -> o.get("pName").getAsString())
                    : Comparator.comparingDouble((JsonObject o) -> -o.get(key).getAsDouble());
            found.sort(order);
            return ShopStub.answer("200", "products", found);
        });
        stub.on("str_get_products_by_brands.php", req -> {
            JsonObject brand = stub.find("brands", "id", req.get("id"));
            List<JsonObject> found = new ArrayList<>();
            if (brand == null)
                return ShopStub.answer("برند یافت نشد", "products", found);
            for (JsonElement p : stub.list("products"))
                if (p.getAsJsonObject().get("brand").getAsString().equals(req.get("id")) && ShopStub.forSale(p.getAsJsonObject(), req))
                    found.add(p.getAsJsonObject());
            int from = Math.min(found.size(), req.getInt("page") * 2);
            JsonObject answer = ShopStub.answer("200", "products", found.subList(from, Math.min(found.size(), from + 2)));
            answer.add("brief", brand.get("brief"));
            answer.add("content", brand.get("content"));
            return answer;
        });
        stub.on("str_get_products_by_id.php", req -> {
            JsonObject pro = stub.find("products", "id", req.get("an1d"));
            return pro == null ? ShopStub.answer("محصول یافت نشد", "products", List.of()) : ShopStub.answer("200", "products", List.of(pro));
        });
        stub.on("str_get_Album.php", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement a : stub.list("albums"))
                if (a.getAsJsonObject().get("pid").getAsString().equals(req.get("pId")))
                    list.add(a);
            return ShopStub.answer("200", "list", list);
        });
    }
}
