/*
 * Models a response made of an int errno, a list of content items and a list of users, and builds
 * it from a JSON string in two passes. toDiscovery first lets Gson fill the fields, then walks the
 * same text with org.json. For each item whose type is 7, 8 or 9 and that carries a "pic" object,
 * it builds a PicEntity and stores it on the Gson-built item at the same index. Both passes must
 * see the same array order, because the second pass finds items by position only.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.velnorel.blueberry.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Discovery implements Serializable {

    /**
     * Left at 0 by Gson when the JSON has no errno key.
     */
    private int errno;

    /**
     * Items stay in the order of the JSON "data" array, and toDiscovery relies on that order to
     * attach pictures by index.
     */
    private List<DataEntity> data;

    private List<OpusersEntity> opusers;

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setOpusers(List<OpusersEntity> opusers) {
        this.opusers = opusers;
    }

    public int getErrno() {
        return errno;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public List<OpusersEntity> getOpusers() {
        return opusers;
    }

    public static class DataEntity implements Serializable {
        private String type;
        private String content;
        private String bgurl;
        private String ctime;
        private String opuid;
        /**
         * toDiscovery sets this from the item's "pic" object for types 7, 8 and 9; for other items
         * it keeps whatever the Gson pass left.
         */
        private PicEntity mPic;

        private ArticleEntity article;
        private CollectEntity collect;


        public ArticleEntity getArticle() {
            return article;
        }

        public void setArticle(ArticleEntity article) {
            this.article = article;
        }

        public CollectEntity getCollect() {
            return collect;
        }

        public void setCollect(CollectEntity collect) {
            this.collect = collect;
        }

        public PicEntity getmPic() {
            return mPic;
        }

        public void setmPic(PicEntity mPic) {
            this.mPic = mPic;
        }



        public void setType(String type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setBgurl(String bgurl) {
            this.bgurl = bgurl;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }


        public void setOpuid(String opuid) {
            this.opuid = opuid;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getBgurl() {
            return bgurl;
        }

        public String getCtime() {
            return ctime;
        }

        public String getOpuid() {
            return opuid;
        }

    }

    /**
     * One user entry from the "opusers" array; every field, counts included, is a String as read,
     * so numeric use needs parsing first.
     */
    public static class OpusersEntity implements Serializable {
        private String uid;
        private String name;
        private String avatar;
        private String bgurl;
        private String viplevel;
        private String concern;
        private String funs;
        private String pic_num;
        private String collect_num;
        private String memo;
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

        public void setBgurl(String bgurl) {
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

        public void setMemo(String memo) {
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

        public String getBgurl() {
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

        public String getMemo() {
            return memo;
        }

        public String getConcerned() {
            return concerned;
        }
    }

    /**
     * Returns null on any JSONException from the second pass, for example when "data" is missing,
     * an element lacks "type", or "pic" is not an object; malformed text that Gson itself rejects
     * throws JsonSyntaxException instead, which this catch does not handle.
     */
    public static Discovery toDiscovery(String json) {
        Gson gson = GsonUtil.getInstance();
        Discovery discovery = gson.fromJson(json, Discovery.class);
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String type = object.getString("type");
                // Example: an element {"type":"8","pic":{...}} at index 2 gets its PicEntity set
                // on getData().get(2), while {"type":"3","pic":{...}} is skipped, as is a type 7
                // element with no "pic" key.
                if ((type.equals("7") || type.equals("8") || type.equals("7") || type.equals("9"))&& object.has("pic") ) {
                    JSONObject pic = object.getJSONObject("pic");
                    PicEntity picEntity = PicEntity.toEntityPics(pic);
                    discovery.getData().get(i).setmPic(picEntity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return discovery;
    }
}
