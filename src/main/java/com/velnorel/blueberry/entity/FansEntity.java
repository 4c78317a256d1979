/*
 * Holds a response made of an int errno and a list of user entries, each with an id, avatar,
 * level, name and a concerned value, all kept as Strings. Both classes override toString, and the
 * outer one prints the list through the entries' own toString, so a whole parsed response reads
 * clearly in logs.
 */
package com.velnorel.blueberry.entity;

import java.util.List;

public class FansEntity {

    private int errno;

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

    @Override
    public String toString() {
        // String concatenation calls the list's toString, so a null list prints as "null" and each
        // entry prints in the DataEntity format below.
        return "FansEntity{" +
                "errno=" + errno +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {
        private String cuid;
        private String avatar;
        private String viplevel;
        private String name;
        /**
         * Kept as a String exactly as received; the class never interprets its value.
         */
        private String concerned;

        public void setCuid(String cuid) {
            this.cuid = cuid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setViplevel(String viplevel) {
            this.viplevel = viplevel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setConcerned(String concerned) {
            this.concerned = concerned;
        }

        public String getCuid() {
            return cuid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getViplevel() {
            return viplevel;
        }

        public String getName() {
            return name;
        }

        public String getConcerned() {
            return concerned;
        }

        @Override
        public String toString() {
            return "DataEntity{" +
                    "cuid='" + cuid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", viplevel='" + viplevel + '\'' +
                    ", name='" + name + '\'' +
                    ", concerned='" + concerned + '\'' +
                    '}';
        }
    }
}
