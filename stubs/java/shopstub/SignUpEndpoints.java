package shopstub;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Sign-up: SMS codes (printed instead of sent), code check, customer, profile. */
public class SignUpEndpoints {

    /** The last code sent to each phone. */
    public static final Map<String, String> codes = new HashMap<>();

    static void register(ShopStub stub) {
        for (String suffix : new String[]{"", "_representation"}) {
            stub.on("str_3nd_foneaa" + suffix + ".php", req -> {
                String phone = req.get("fona");
                if (!phone.matches("09\\d{9}"))
                    return ShopStub.message("شماره موبایل نامعتبر است");
                String code = String.format("%04d", new Random().nextInt(10000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                JsonObject c = stub.find("customers", "mobile", phone);
                return ShopStub.message(c != null && !c.get("name").getAsString().isEmpty() ? "200" : "100");
            });
            stub.on("str_cnfrm_kodeaa" + suffix + ".php", req -> {
                String phone = req.get("fona");
                if (!req.get("koda").equals(codes.get(phone)))
                    return ShopStub.message("کد وارد شده صحیح نیست");
                codes.remove(phone);
                JsonObject c = stub.find("customers", "mobile", phone);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("id", String.valueOf(stub.nextId("customers")));
                    c.addProperty("mobile", phone);
                    c.addProperty("name", "");
                    c.addProperty("omkhor", 0);
                    c.addProperty("blacklist", 0);
                    c.addProperty("token", "");
                    stub.list("customers").add(c);
                }
                return ShopStub.message(c.get("id").getAsString());
            });
            stub.on(suffix.isEmpty() ? "str_get_vizitor_customer.php" : "str_get_customer_representation.php", req -> {
                JsonObject c = stub.find("customers", "mobile", req.get("phoneade"));
                JsonObject out = c == null ? new JsonObject() : c.deepCopy();
                out.addProperty("success", c == null ? "مشتری پیدا نشد" : "200");
                return out;
            });
            stub.on("str_3elf_3ditt" + suffix + ".php", req -> {
                JsonObject c = stub.find("customers", "id", req.get("cid"));
                if (c == null)
                    return ShopStub.message("مشتری پیدا نشد");
                c.addProperty("name", req.get("mane"));
                c.addProperty("mobile", req.get("mobl"));
                c.addProperty("phone", req.get("dell"));
                c.addProperty("address", req.get("adr3"));
                c.addProperty("postal", req.get("postal"));
                c.addProperty("birth", req.get("birth"));
                c.addProperty("sex", req.getInt("sex"));
                c.addProperty("city", req.getInt("city"));
                return ShopStub.message("200");
            });
        }
    }
}
