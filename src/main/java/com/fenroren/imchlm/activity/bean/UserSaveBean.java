package com.fenroren.imchlm.activity.bean;

/**
 * The logged-in account as saved by BaseApplication.setUser: the phone and the salted password hash sent at login.
 */
public class UserSaveBean {

    private String phone;
    private String password;

    public UserSaveBean() {
    }

    public UserSaveBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
