/*
 * Response wrapper with an errno and a list of folder records whose fields are held through plain
 * getters and setters. Neither this class nor its record implements Serializable.
 */
package com.velnorel.blueberry.entity;

import java.util.List;

public class CollectFolder {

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
     * Static, so records can be made without a CollectFolder instance.
     */
    public static class DataEntity {
        private String cfid;
        private String uid;
        private String name;
        private String descp;
        /**
         * Typed Object rather than String, so any value can be stored; cast only after checking
         * its type.
         */
        private Object bgurl;
        private String ctime;
        /**
         * Kept as text, so it must be parsed before any numeric use.
         */
        private String readcount;

        public void setCfid(String cfid) {
            this.cfid = cfid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public void setBgurl(Object bgurl) {
            this.bgurl = bgurl;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setReadcount(String readcount) {
            this.readcount = readcount;
        }

        public String getCfid() {
            return cfid;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getDescp() {
            return descp;
        }

        public Object getBgurl() {
            return bgurl;
        }

        public String getCtime() {
            return ctime;
        }

        public String getReadcount() {
            return readcount;
        }
    }
}
