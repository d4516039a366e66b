/*
 * greenDAO entity for the stored user, with a getter and setter per field and no logic.
 * LoginPresenter clears the table before inserting a new user, while UserCenterPresenter and
 * WithdrawalsPresenter change balance on the current instance and write it back through
 * UserManager.update.
 */
package com.dalsalor.guardian.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user (from login or register, kept in the USER_DATA_BEAN table). id is the server's user id (the
 * appuserid of requests); balance is text; paypwd is "1" once a pay password is set.
 */
@Entity
public class UserDataBean {

    /**
     * Local row key, distinct from id; when it is left null on insert, greenDAO assigns it.
     */
    @Id
    private Long dbId;
    private String id;
    private String userid;
    private String phone;
    private String nickname;
    /**
     * Kept as the server's text: the presenters write the reply's data into it without parsing it.
     */
    private String balance;
    private String paypwd;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPaypwd() {
        return paypwd;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }
}
