/*
 * Builds a message list from JSON in two passes: a default Gson fills the plain fields of each
 * DataEntity, then an org.json walk over the same "data" array attaches a PicEntity to each
 * element that has a "pic" key. The attachment goes by index, so the Gson list and the JSON array
 * must keep the same order and length.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageEntity {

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

    /**
     * Throws JSONException when "data" is missing or a "pic" value is not an object; malformed
     * text throws Gson's JsonSyntaxException first.
     */
    public static MessageEntity toEntityMessage(String jsonStr) throws JSONException {
        Gson gson = new Gson();
        MessageEntity messageEntity = gson.fromJson(jsonStr, new TypeToken<MessageEntity>() {
        }.getType());
        JSONObject object = new JSONObject(jsonStr);
        JSONArray dataArray = object.getJSONArray("data");
        for (int i = 0; i < dataArray.length(); i++) {
            // get(i) is cast to JSONObject, so an element that is not an object throws
            // ClassCastException. Elements without "pic" keep picEntity null; for example
            // [{"type":"1"},{"pic":{...}}] sets a picture only on index 1.
            if (((JSONObject) dataArray.get(i)).has("pic")) {
                JSONObject picObj = ((JSONObject) dataArray.get(i)).getJSONObject("pic");
                // PicEntity.toEntityPics does the picture parsing; this method only routes each
                // "pic" object to it.
                PicEntity picEntity = PicEntity.toEntityPics(picObj);
                messageEntity.getData().get(i).setPicEntity(picEntity);
            }
        }
        return messageEntity;
    }

    /**
     * One element of "data"; every field but picEntity is a String read from the key of the same
     * name.
     */
    public static class DataEntity {
        private String autoid;
        private String uid;
        private String opuid;
        private String type;
        private String obj;
        private String status;
        private String ctime;
        private String content;
        private String avatar;
        private String name;
        /**
         * Gson leaves this null because the JSON key is "pic", not "picEntity"; only
         * toEntityMessage fills it.
         */
        private PicEntity picEntity;

        public void setAutoid(String autoid) {
            this.autoid = autoid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setOpuid(String opuid) {
            this.opuid = opuid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setObj(String obj) {
            this.obj = obj;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAutoid() {
            return autoid;
        }

        public String getUid() {
            return uid;
        }

        public String getOpuid() {
            return opuid;
        }

        public String getType() {
            return type;
        }

        public String getObj() {
            return obj;
        }

        public String getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }

        public String getContent() {
            return content;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public PicEntity getPicEntity() {
            return picEntity;
        }

        public void setPicEntity(PicEntity picEntity) {
            this.picEntity = picEntity;
        }

        @Override
        public String toString() {
            // Includes picEntity through its own toString, so the output depends on how PicEntity
            // prints.
            return "DataEntity{" +
                    "autoid='" + autoid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", opuid='" + opuid + '\'' +
                    ", type='" + type + '\'' +
                    ", obj='" + obj + '\'' +
                    ", status='" + status + '\'' +
                    ", ctime='" + ctime + '\'' +
                    ", content='" + content + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", name='" + name + '\'' +
                    ", picEntity=" + picEntity +
                    '}';
        }

    }
}
