/*
 * Database record for one attraction, persisted by Sugar ORM from its fields: title, brief,
 * position, image address and a liked flag. The empty constructor lets the ORM build instances
 * when reading rows; a newly built bean starts not liked until setLike is called.
 */
package com.db.bean;

import com.orm.SugarRecord;

/**
 * 景点：标题、简介、位置、图片地址，以及是否喜欢
 */
public class TourismBean extends SugarRecord {
    String title;
    String brief;
    String position;
    String image;
    boolean liked;

    public TourismBean() {
    }

    public TourismBean(String title, String brief, String position, String image) {
        this.title = title;
        this.brief = brief;
        this.position = position;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getPosition() {
        return position;
    }

    public String getImage() {
        return image;
    }

    public boolean isLike() {
        return liked;
    }

    public void setLike(boolean like) {
        liked = like;
    }
}
