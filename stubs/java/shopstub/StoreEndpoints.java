package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** Stand-in scripts of orders, banner products, stores and the shop owner's product editor. */
class StoreEndpoints {

    static final int PAGE = 10;

    static void register(ShopStub stub) {
        stub.on("str_get_my_orders.php", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : stub.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("customer").getAsString().equals(req.get("c_1d"))
                        && (req.get("state").isEmpty() || o.get("ordstate").getAsString().equals(req.get("state"))))
                    list.add(o);
            }
            return ShopStub.answer("200", "list", list);
        });
        stub.on("str_get_products_by_benner.php", req -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : stub.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("bnr").getAsString().equals(req.get("an1d")) && ShopStub.forSale(p, req))
                    products.add(p);
            }
            return ShopStub.answer("200", "products", products);
        });
        stub.on("str_get_my_store.php", req -> {
            JsonObject store = stub.find("stores", "owner", req.get("c_id"));
            if (store == null || req.getInt("c_id") == 0)
                return ShopStub.success("404");
            JsonObject answer = ShopStub.success("200");
            answer.add("id", store.get("id"));
            answer.add("name", store.get("name"));
            return answer;
        });
        stub.on("str_get_my_store_products.php", req -> {
            JsonArray products = new JsonArray();
            int skip = req.getInt("page") * PAGE;
            for (JsonElement e : stub.list("products")) {
                if (e.getAsJsonObject().get("store").getAsString().equals(req.get("s_id")) && skip-- <= 0 && products.size() < PAGE)
                    products.add(e);
            }
            return ShopStub.answer("200", "products", products);
        });
        stub.on("str_shopkeeper_get_one_product.php", req -> {
            JsonObject product = owned(stub, req.get("pid"), req.get("sid"));
            if (product == null)
                return ShopStub.success("404");
            JsonArray album = new JsonArray();
            for (JsonElement e : stub.list("albums")) {
                if (e.getAsJsonObject().get("pid").getAsString().equals(req.get("pid")))
                    album.add(e);
            }
            JsonObject answer = ShopStub.success("200");
            answer.add("product", product);
            answer.add("album", album);
            return answer;
        });
        stub.on("str_shopkeeper_edit_product.php", req -> {
            JsonObject product = owned(stub, part(req, "pid"), part(req, "sid"));
            if (product == null)
                return ShopStub.message("این محصول در فروشگاه شما نیست.");
            if (part(req, "name").trim().isEmpty())
                return ShopStub.message("نام محصول را وارد کنید.");
            try {
                for (String key : new String[]{"price", "off", "stack"})
                    Double.parseDouble(part(req, key));
            } catch (NumberFormatException ex) {
                return ShopStub.message("قیمت، تخفیف و موجودی را به عدد وارد کنید.");
            }
            product.addProperty("pName", part(req, "name").trim());
            for (String key : new String[]{"price", "off", "stack"})
                product.addProperty(key, Double.parseDouble(part(req, key)));
            return ShopStub.message("200");
        });
        stub.on("str_shopkeeper_add_product_album.php", req -> {
            if (owned(stub, part(req, "pid"), part(req, "sid")) == null)
                return ShopStub.message("این محصول در فروشگاه شما نیست.");
            if (req.files.size() != 1)
                return ShopStub.message("تصویری ارسال نشد.");
            int id = stub.nextId("albums");
            Map.Entry<String, byte[]> file = req.files.entrySet().iterator().next();
            String name = "album" + id + "_" + file.getKey();
            stub.uploads.put(name, file.getValue());
            JsonObject entry = new JsonObject();
            entry.addProperty("pid", part(req, "pid"));
            entry.addProperty("id", "" + id);
            entry.addProperty("img", "img/" + name);
            stub.list("albums").add(entry);
            return ShopStub.message("200");
        });
    }

    /** Retrofit's Gson converter sends the text parts of a part map as JSON strings. */
    static String part(ShopStub.Request req, String key) {
        String value = req.get(key);
        return value.startsWith("\"") ? JsonParser.parseString(value).getAsString() : value;
    }

    static JsonObject owned(ShopStub stub, String pid, String sid) {
        JsonObject product = stub.find("products", "id", pid);
        return product != null && product.get("store").getAsString().equals(sid) ? product : null;
    }
}
