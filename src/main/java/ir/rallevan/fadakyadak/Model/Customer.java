/*
 * Customer profile reply. MainActivity's GetCustomer uses it only when success is "200", and then
 * passes it to ActivityPhone.FillUserInfo. Contact and address fields, birth and token are
 * strings, while sex, city, omkhor and blacklist are ints. It offers getters only, so no value can
 * be changed through it after it is filled.
 */
package ir.rallevan.fadakyadak.Model;

public class Customer {
    private String success;
    private String id;
    private String name;
    private String mobile;
    private String phone;
    private String address;
    private String postal;
    private String birth;
    private int sex;
    private int city;
    private int omkhor;
    private int blacklist;
    private String token;

    public String getSuccess() {
        return success;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getPostal() {
        return postal;
    }

    public String getBirth() {
        return birth;
    }

    public int getSex() {
        return sex;
    }

    public int getCity() {
        return city;
    }

    public int getOmkhor() {
        return omkhor;
    }

    public int getBlacklist() {
        return blacklist;
    }

    public String getToken() {
        return token;
    }
}
