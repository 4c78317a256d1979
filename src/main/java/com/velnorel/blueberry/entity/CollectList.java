/*
 * Parses a collection response whose data object carries a "pics" array alongside plain folder
 * fields. Gson first fills the wrapper and the DataEntity string fields. The same text is then
 * parsed again with org.json to pull out "pics", which PicEntity.toEntityPic converts before
 * setPics attaches it. Outside that method, the classes only hold values.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectList {

    private int errno;
    private DataEntity data;

    public void setErrno(int errno) {
        this.errno = errno;
    }


    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getErrno() {
        return errno;
    }


    public DataEntity getData() {
        return data;
    }

    // The "pics" array is parsed separately and attached to the data entity
    public static CollectList toEntityCollect(String src) throws JSONException {
        // A fresh Gson instance is created on every call; none is shared between calls.
        Gson gson=new Gson();
        Type type=new TypeToken<CollectList>(){}.getType();
        // Gson matches JSON keys to field names by default, so "pics" finds no field here because
        // the field is named picslist.
        CollectList collectlist=gson.fromJson(src,type);
        JSONObject collectobject=new JSONObject(src);
        // Throws JSONException when "data" is absent or is not an object, so a response without
        // data never returns.
        JSONObject dataobject=collectobject.getJSONObject("data");
        // Android's org.json coerces the array to its JSON text, and that text is what toEntityPic
        // receives; a missing "pics" key throws JSONException.
        String pics=dataobject.getString("pics");
        List<PicEntity> collectpic=PicEntity.toEntityPic(pics);
        // Here data is known to be an object, so Gson has already created a DataEntity to receive
        // the list.
        collectlist.getData().setPics(collectpic);
        return collectlist;
    }

    /**
     * Not Serializable, unlike CollectEntity; its fields default to null.
     */
    public static class DataEntity {
        private String bgurl;
        private String cfid;
        private String ctime;
        private String descp;
        private String name;
        private String readcount;
        private String uid;
        private String uname;
        private String viplevel;
        private String avatar;
        /**
         * Left null by Gson because of the name mismatch; toEntityCollect is what fills it.
         */
        private List<PicEntity> picslist;

        /**
         * Accessor names use "pics" while the field is picslist; both setPics and getPics refer to
         * the same list.
         */
        public List<PicEntity> getPics() {
            return picslist;
        }

        public void setPics(List<PicEntity> picslist) {
            this.picslist = picslist;
        }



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

        public void setBgurl(String bgurl) {
            this.bgurl = bgurl;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setReadcount(String readcount) {
            this.readcount = readcount;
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

        public String getBgurl() {
            return bgurl;
        }

        public String getCtime() {
            return ctime;
        }

        public String getReadcount() {
            return readcount;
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
    }
}
