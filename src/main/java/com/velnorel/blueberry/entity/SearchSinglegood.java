/*
 * Builds a search result from one response text by parsing it twice. Gson first builds the errno
 * and data objects. Then org.json reads data.brand and data.cate into ordered maps and hands the
 * text of data.pics to PicEntity.toEntityPic. The three results are stored on the Gson-built
 * DataEntity. mtime2market and totalcount are not touched by that step. A JSONException or
 * JsonSyntaxException, including one thrown by the Gson calls inside toEntityPic, makes the
 * factory return null.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velnorel.blueberry.utils.GsonUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchSinglegood {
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

    public static class DataEntity {
        /**
         * The factory fills mbrank and mcate with LinkedHashMap instances, so their entries keep
         * the key iteration order of the JSON objects they came from.
         */
        private Map<String, String> mbrank;
        private Map<String, String> mcate;
        private Map<String, String> mtime2market;

        public Map<String, String> getMbrank() {
            return mbrank;
        }

        public void setMbrank(Map<String, String> mbrank) {
            this.mbrank = mbrank;
        }

        public Map<String, String> getMcate() {
            return mcate;
        }

        public void setMcate(Map<String, String> mcate) {
            this.mcate = mcate;
        }

        public Map<String, String> getMtime2market() {
            return mtime2market;
        }

        public void setMtime2market(Map<String, String> mtime2market) {
            this.mtime2market = mtime2market;
        }

        public List<PicEntity> getMpics() {
            return mpics;
        }

        public void setMpics(List<PicEntity> mpics) {
            this.mpics = mpics;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public int getTotalcount() {
            return totalcount;
        }

        private List<PicEntity> mpics;
        private int totalcount;
    }

    public static SearchSinglegood toSearchSinglegoodEntity(String response) {
        Gson gson = GsonUtil.getInstance();
        SearchSinglegood searchSinglegood;
        try {
            // A response without "data" makes getData() return null, and the setters below throw a
            // NullPointerException. That exception is not caught here; a body that is not JSON
            // gives null.
            searchSinglegood = gson.fromJson(response, SearchSinglegood.class);
            // The same text is parsed again with org.json; the Gson result is kept, and only its
            // DataEntity is changed below.
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            //处理品牌
            JSONObject brand = data.getJSONObject("brand");
            Iterator<String> brandkeys = brand.keys();
            Map<String, String> brandMap = new LinkedHashMap<String, String>();
            while (brandkeys.hasNext()) {
                String key = brandkeys.next();
                // For a brand object {"12":"A","7":"B"} the map gets 12→A and then 7→B, in
                // whatever order the key iterator yields them.
                String value = brand.getString(key);
                brandMap.put(key, value);
            }
            searchSinglegood.getData().setMbrank(brandMap);
            //处理品类
            JSONObject cate = data.getJSONObject("cate");
            Iterator<String> catekeys = cate.keys();
            Map<String, String> cateMap = new LinkedHashMap<String, String>();
            while (catekeys.hasNext()) {
                String key = catekeys.next();
                String value = cate.getString(key);
                cateMap.put(key, value);
            }
            searchSinglegood.getData().setMcate(cateMap);

            // pics is read as text and parsed again by toEntityPic as a JSON array. If that call
            // returns null, mpics is set to null and this method still returns the object rather
            // than null.
            String pics = data.getString("pics");
            List<PicEntity> picEntities = PicEntity.toEntityPic(pics);
            searchSinglegood.getData().setMpics(picEntities);
        } catch (JSONException | JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        return searchSinglegood;
    }
}
