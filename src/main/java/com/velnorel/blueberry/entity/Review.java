/*
 * Pairs an int errno with a list of DataEntity records, each a flat set of ten string fields with
 * plain getters and setters. Nothing here parses JSON or checks values.
 */
package com.velnorel.blueberry.entity;

import java.util.List;

/**
 * Neither Review nor DataEntity implements Serializable, unlike the review type nested in
 * PicEntity, so Java serialization of these objects throws NotSerializableException.
 */
public class Review {

    private int errno;
    /**
     * The list is stored and returned as the same reference; setData keeps no copy, and getData
     * gives null until it is set.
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
     * Has the eight fields of PicEntity.ReviewsEntity plus avatar and viplevel, so converting
     * between the two types has to copy fields one by one and drops those two when going to
     * ReviewsEntity.
     */
    public static class DataEntity {

        private String uid;
        private String uname;
        private String atuid_nick;
        private String grp_id;
        private String content;
        private String avatar;
        private String auto_id;
        private String atuid;
        private String ctime;
        private String viplevel;

        public void setAuto_id(String auto_id) {
            this.auto_id = auto_id;
        }

        public void setGrp_id(String grp_id) {
            this.grp_id = grp_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAtuid(String atuid) {
            this.atuid = atuid;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setViplevel(String viplevel) {
            this.viplevel = viplevel;
        }

        public void setAtuid_nick(String atuid_nick) {
            this.atuid_nick = atuid_nick;
        }

        public String getAuto_id() {
            return auto_id;
        }

        public String getGrp_id() {
            return grp_id;
        }

        public String getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public String getAtuid() {
            return atuid;
        }

        public String getCtime() {
            return ctime;
        }

        public String getUname() {
            return uname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getViplevel() {
            return viplevel;
        }

        public String getAtuid_nick() {
            return atuid_nick;
        }
    }
}
