/*
 * Parses a JSON reply into a list of Square items and holds each item's fields as plain bean
 * properties. toEntitySquare reads the top-level "data" array and lets Gson fill each element by
 * field name. For types "6" and "7" it then rebuilds the picture's detail list by hand from the
 * raw JSON before adding the item. Collect, label and pic are nested entity objects, and every
 * other field is held as a string.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, so a whole Square can be put into an Intent or Bundle extra.
 */
public class Square implements Serializable{
    private CollectEntity collect;

    public CollectEntity getCollect() {
        return collect;
    }

    public void setCollect(CollectEntity collect) {
        this.collect = collect;
    }

    public LabelEntity getLabel() {
        return label;
    }

    public void setLabel(LabelEntity label) {
        this.label = label;
    }

    private LabelEntity label;

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public void setColumnid(String columnid) {
        this.columnid = columnid;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setPic(PicEntity pic) {
        this.pic = pic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setBgurl(String bgurl) {
        this.bgurl = bgurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPeriod() {
        return period;
    }

    public String getLid() {
        return lid;
    }

    public String getColumnid() {
        return columnid;
    }

    public String getRank() {
        return rank;
    }

    public String getCtime() {
        return ctime;
    }

    public PicEntity getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getDescp() {
        return descp;
    }

    public String getBgurl() {
        return bgurl;
    }

    public String getStatus() {
        return status;
    }

    private String period;
    private String lid;
    private String columnid;
    private String rank;
    private String ctime;
    private PicEntity pic;
    private String type;
    private String content;
    private String descp;
    private String bgurl;
    private String status;


    /**
     * Returns one Square per element of the root "data" array, in array order. It returns null
     * rather than a partial list when the text is not valid JSON or has no "data" array, so
     * callers must check for null. An empty "data" array gives an empty list.
     */
    public static List<Square> toEntitySquare(String json){
        Gson gson = new Gson();
        List<Square> squareList = new ArrayList<>();
        Square square;
        try {
            JSONObject root = new JSONObject(json);
            JSONArray jsA = root.getJSONArray("data");
            JSONObject jsonObject,jsPic,jsDetail;
            for (int i=0; i<jsA.length(); i++) {
                jsonObject = jsA.getJSONObject(i);
                // Gson maps keys onto fields by their Java names, so a key such as "descp" fills
                // descp, and keys with no matching field are ignored.
                square = gson.fromJson(jsonObject.toString(), new TypeToken<Square>(){}.getType());
                // Only types "6" and "7" get their detail list rebuilt; a type such as "2" or "5"
                // is added exactly as Gson produced it.
                if (!square.getType().equals("2") && (square.getType().equals("7") || square.getType().equals("6"))) {
                    // pdetail arrives as an object keyed by index; flatten it into a list
                    if (jsonObject.has("pic")) {
                        jsPic = jsonObject.getJSONObject("pic");
                        // getJSONObject throws JSONException if pdetail is missing or is not an
                        // object, which ends the whole parse with a null result, not just this
                        // item.
                        jsDetail = jsPic.getJSONObject("pdetail");
                        Iterator<String> iterator = jsDetail.keys();
                        String key;
                        ArrayList<PicEntity.PdetailEntity> pdetailEntityArrayList = new ArrayList<PicEntity.PdetailEntity>();
                        while (iterator.hasNext()) {
                            key = iterator.next();
                            // Each value under pdetail is parsed on its own, and entries are
                            // appended in the order keys() yields them, which becomes the order of
                            // the rebuilt list.
                            PicEntity.PdetailEntity pdetailEntity = gson.fromJson(jsDetail.getJSONObject(key).toString(), new TypeToken<PicEntity.PdetailEntity>() {
                            }.getType());
                            pdetailEntityArrayList.add(pdetailEntity);
                        }
                        // Replaces whatever pdetail Gson set on the pic object; getPic() is
                        // non-null here because a "pic" object was present, and getJSONObject
                        // would have thrown otherwise.
                        square.getPic().setPdetail(pdetailEntityArrayList);
                    }
                }
                squareList.add(square);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            squareList = null;

        }
        return squareList;

    }

}
