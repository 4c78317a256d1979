/*
 * Serializable response wrapper holding an errno and a list of brand records. Both the wrapper and
 * the nested record implement Serializable, so the whole object can be serialized only if the list
 * implementation and each memo value are serializable as well.
 */
package com.velnorel.blueberry.entity;

import java.io.Serializable;
import java.util.List;

public class BrandEntity implements Serializable {

    /**
     * Stored as received; nothing in this class checks it.
     */
    private int errno;
    /**
     * Null until setData is called; getData returns the same list reference.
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
     * Static nested record, so it can be built without a BrandEntity; all fields default to null.
     */
    public static class DataEntity implements Serializable{
        private String uid;
        private String name;
        private String avatar;
        private String bgurl;
        private String brand_url;
        /**
         * Level and counts are strings, so they must be parsed before any comparison or
         * arithmetic.
         */
        private String viplevel;
        private String concern;
        private String funs;
        /**
         * Typed Object, so it accepts any value; it must itself be serializable for the record to
         * serialize.
         */
        private Object memo;

        public void setUid(String uid) {
            this.uid = uid;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
        public void setBgurl(String bgurl) {
            this.bgurl = bgurl;
        }
        public void setBrand_url(String brand_url) {
            this.brand_url = brand_url;
        }
        public void setViplevel(String viplevel) {
            this.viplevel = viplevel;
        }
        public void setConcern(String concern) {
            this.concern = concern;
        }
        public void setFuns(String funs) {
            this.funs = funs;
        }
        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBgurl() {
            return bgurl;
        }

        public String getBrand_url() {
            return brand_url;
        }

        public String getViplevel() {
            return viplevel;
        }

        public String getConcern() {
            return concern;
        }

        public String getFuns() {
            return funs;
        }

        public Object getMemo() {
            return memo;
        }
    }
}
