/*
 * Serializable holder for a response with an int errno and a list of records, each a flat set of
 * String fields with getters and setters. Both the outer class and DataEntity implement
 * Serializable, so a whole response can be written to a Java object stream as long as the list it
 * holds can be serialized.
 */
package com.velnorel.blueberry.entity;

import java.io.Serializable;
import java.util.List;

public class HotLable implements Serializable{

    private int errno;

    /**
     * Stays null until something sets it, so callers should check before iterating.
     */
    private List<DataEntity> data;

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Declares no serialVersionUID, so the JVM computes one from the class shape and any change to
     * its fields makes earlier serialized copies unreadable.
     */
    public static class DataEntity implements Serializable {
        private String lid;
        private String name;
        private String uid;
        private String bgurl;
        private String ishot;
        private String descp;
        private String status;
        /**
         * Every field, including user_num, pic_num and readcount, is a String, so a caller that
         * needs a number must parse it and handle null or non-numeric text.
         */
        private String user_num;
        private String pic_num;
        private String ctime;
        private String readcount;

        public void setLid(String lid) {
            this.lid = lid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setBgurl(String bgurl) {
            this.bgurl = bgurl;
        }

        public void setIshot(String ishot) {
            this.ishot = ishot;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }

        public void setPic_num(String pic_num) {
            this.pic_num = pic_num;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setReadcount(String readcount) {
            this.readcount = readcount;
        }

        public String getLid() {
            return lid;
        }

        public String getName() {
            return name;
        }

        public String getUid() {
            return uid;
        }

        public String getBgurl() {
            return bgurl;
        }

        public String getIshot() {
            return ishot;
        }

        public String getDescp() {
            return descp;
        }

        public String getStatus() {
            return status;
        }

        public String getUser_num() {
            return user_num;
        }

        public String getPic_num() {
            return pic_num;
        }

        public String getCtime() {
            return ctime;
        }

        public String getReadcount() {
            return readcount;
        }
    }
}
