/*
 * Serializable record for one article, with nine string fields and matching setters and getters
 * that store values without validation or other behavior.
 */
package com.velnorel.blueberry.entity;

import java.io.Serializable;

public class ArticleEntity implements Serializable {
        private String aid;
        private String columnname;
        private String title;
        /**
         * Kept as a string, so callers must parse it before doing arithmetic, and a null value
         * stays null.
         */
        private String readnum;
        private String author;
        private String bgurl;
        private String uid;
        /**
         * Independent of author; neither setter changes the other field.
         */
        private String author_name;
        /**
         * Stored as given; no date format is enforced.
         */
        private String ctime;

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setColumnname(String columnname) {
        this.columnname = columnname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getAid() {
        return aid;
    }

    public String getColumnname() {
        return columnname;
    }

    public String getTitle() {
        return title;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getAuthor() {
        return author;
    }

    public String getBgurl() {
        return bgurl;
    }

    public String getUid() {
        return uid;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getCtime() {
        return ctime;
    }
}
