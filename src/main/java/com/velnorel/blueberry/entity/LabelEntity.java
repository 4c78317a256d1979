/*
 * Serializable record of one label with String fields and a list of PicEntity objects, reached
 * only through getters and setters. Nothing here parses JSON or checks values, so whatever a
 * caller or a deserializer puts in is kept as it is.
 */
package com.velnorel.blueberry.entity;

import java.io.Serializable;
import java.util.List;

public class LabelEntity implements Serializable {
    private String lid;
    private String uid;
    private String name;;
    /**
     * user_num and pic_num are Strings, so any numeric use must parse them first.
     */
    private String user_num;
    private String pic_num;
    private String ishot;
    private String status;
    private String bgurl;
    private String descp;
    private String ctime;
    /**
     * Null until set; serializing a LabelEntity also writes this list, which works only if the
     * list and each PicEntity can be serialized.
     */
    private List<PicEntity> pic;

    public List<PicEntity> getPic() {
        return pic;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show here.
     */
    public void setPic(List<PicEntity> pic) {
        this.pic = pic;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_num() {
        return user_num;
    }

    public String getUid() {
        return uid;
    }

    public String getLid() {
        return lid;
    }

    public String getPic_num() {
        return pic_num;
    }

    public String getName() {
        return name;
    }

    public String getCtime() {
        return ctime;
    }

    public String getIshot() {
        return ishot;
    }

    public String getBgurl() {
        return bgurl;
    }

    public String getDescp() {
        return descp;
    }

    public String getStatus() {
        return status;
    }
}
