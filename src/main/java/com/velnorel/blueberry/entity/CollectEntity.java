/*
 * Serializable record of a collection folder with owner details, display fields and read count. It
 * has getters, setters and a toString that prints most of the fields.
 */
package com.velnorel.blueberry.entity;

import java.io.Serializable;

public class CollectEntity implements Serializable {

    /**
     * Every field is a string and defaults to null until its setter is called.
     */
    private String cfid;
    private String uid;
    private String uname;
    private String avatar;
    private String name;
    private String ctime;
    private String descp;
    /**
     * A count kept as text; parse it before doing arithmetic.
     */
    private String readcount;
    private String bgurl;



    public String getAvatar () {
        return avatar;
    }

    public void setAvatar (String avatar) {
        this.avatar = avatar;
    }

    public String getReadcount () {
        return readcount;
    }

    public void setReadcount (String readcount) {
        this.readcount = readcount;
    }

    public void setCfid(String cfid) {
        this.cfid = cfid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public String getCfid() {
        return cfid;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getName() {
        return name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getDescp() {
        return descp;
    }

    public String getBgurl() {
        return bgurl;
    }





    @Override
    public String toString() {
        // Avatar and readcount are left out of the output, and null fields print as 'null' inside
        // quotes; for example, cfid "7" with everything else null prints "CollectEntity{cfid='7',
        // uid='null', ...}".
        return "CollectEntity{" +
                "cfid='" + cfid + '\'' +
                ", uid='" + uid + '\'' +
                ", uname='" + uname + '\'' +
                ", name='" + name + '\'' +
                ", ctime='" + ctime + '\'' +
                ", descp='" + descp + '\'' +
                ", bgurl='" + bgurl + '\'' +
                '}';
    }
}
