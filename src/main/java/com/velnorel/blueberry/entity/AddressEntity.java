/*
 * Holds a response made of a numeric errno and a list of address records. Each record is a set of
 * fields with plain getters and setters and no logic. Only the nested record type is Serializable,
 * so single records can be written with Java serialization but the outer wrapper cannot.
 */
package com.velnorel.blueberry.entity;

import java.io.Serializable;
import java.util.List;

public class AddressEntity {

    /**
     * Stored as received; nothing here interprets the status code.
     */
    private int errno;
    /**
     * Stays null until setData is called; the getter returns this same list reference.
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
     * Being static, records can be created without an outer AddressEntity, and every field starts
     * as null.
     */
    public static class DataEntity implements Serializable{
        private String ctime;
        private String briefname;
        private String areaid;
        /**
         * Mobile and identity are strings, so leading zeros and any formatting are kept unchanged.
         */
        private String mobile;
        private String identity;
        private String street;
        private String receiver;
        private String id;
        private String uid;
        /**
         * Typed Object rather than String, so any value can be stored here; readers must check its
         * type before casting.
         */
        private Object idpicfront;
        private Object idpicback;

        /**
         * Setters assign directly with no validation, so null or empty values are stored as given.
         */
        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
        public void setBriefname(String briefname) {
            this.briefname = briefname;
        }
        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public void setIdentity(String identity) {
            this.identity = identity;
        }
        public void setStreet(String street) {
            this.street = street;
        }
        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setUid(String uid) {
            this.uid = uid;
        }
        public void setIdpicfront(Object idpicfront) {
            this.idpicfront = idpicfront;
        }
        public void setIdpicback(Object idpicback) {
            this.idpicback = idpicback;
        }

        public String getCtime() {
            return ctime;
        }

        public String getBriefname() {
            return briefname;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdentity() {
            return identity;
        }

        public String getStreet() {
            return street;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public Object getIdpicfront() {
            return idpicfront;
        }

        public Object getIdpicback() {
            return idpicback;
        }
    }
}
