/*
 * Holds a user-profile reply: an integer errno and a list of DataEntity records, each a bean of
 * profile fields with getters, setters and a toString that lists every field. Counts such as
 * concern, funs, pic_num and collect_num are kept as strings, so callers must parse them before
 * doing arithmetic. mobile, bgurl and memo are typed Object and can hold any value assigned to
 * them.
 */
package com.velnorel.blueberry.entity;

import java.util.List;

/**
 * 用户基本信息数据
 */
public class UserInfo  {

    /**
     * Plain int, so it reads 0 when it has never been set.
     */
    private int errno;

    /**
     * Null until setData is called, so check it before iterating.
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
     * Static nested class, so instances can be created without an enclosing UserInfo.
     */
    public static class DataEntity {
        private String uid;
        private String name;
        private String avatar;
        /**
         * Typed Object rather than String, so a caller must check its runtime type before treating
         * it as text.
         */
        private Object mobile;
        private Object bgurl;
        private String viplevel;
        private String concern;
        private String funs;
        private String pic_num;
        private String collect_num;
        private Object memo;
        /**
         * Held as a String, not a boolean, so any test of it must compare text.
         */
        private String concerned;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setBgurl(Object bgurl) {
            this.bgurl = bgurl;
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

        public void setPic_num(String pic_num) {
            this.pic_num = pic_num;
        }

        public void setCollect_num(String collect_num) {
            this.collect_num = collect_num;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        public void setConcerned(String concerned) {
            this.concerned = concerned;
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

        public Object getMobile() {
            return mobile;
        }

        public Object getBgurl() {
            return bgurl;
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

        public String getPic_num() {
            return pic_num;
        }

        public String getCollect_num() {
            return collect_num;
        }

        public Object getMemo() {
            return memo;
        }

        public String getConcerned() {
            return concerned;
        }

        /**
         * String fields are wrapped in single quotes and Object fields are not: uid "7" with memo
         * null prints as uid='7' and memo=null, and a null String field prints as 'null' inside
         * quotes.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "uid='" + uid + '\'' +
                    ", name='" + name + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", mobile=" + mobile +
                    ", bgurl=" + bgurl +
                    ", viplevel='" + viplevel + '\'' +
                    ", concern='" + concern + '\'' +
                    ", funs='" + funs + '\'' +
                    ", pic_num='" + pic_num + '\'' +
                    ", collect_num='" + collect_num + '\'' +
                    ", memo=" + memo +
                    ", concerned='" + concerned + '\'' +
                    '}';
        }
    }

}
