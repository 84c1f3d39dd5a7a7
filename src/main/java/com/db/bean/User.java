/*
 * Stored user name record; the one-argument constructor saves the new row at once, so creating a
 * User is enough to persist it.
 */
package com.db.bean;

import com.orm.SugarRecord;

/**
 * 用户，主页左侧显示最后存储的用户名
 */
public class User extends SugarRecord {
    String user_name;

    public User() {
    }

    /**
     * 新建的用户立即存储
     */
    public User(String user_name) {
        this.user_name = user_name;
        save();
    }

    public String getUser_name() {
        return user_name;
    }
}
