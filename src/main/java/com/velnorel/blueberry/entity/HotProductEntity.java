/*
 * Models a response whose "data" array holds items with ids, String counts, an int praised value,
 * an optional nested good_detail object and a list of picture details. toEntityHotProduct builds
 * the whole tree with a fresh Gson in one pass, mapping JSON keys to fields by their exact names,
 * so the underscored field names are what tie each field to its key. The nested classes only hold
 * data: GoodDetailEntity groups an InfoEntity with a list of BuyEntity, and they are linked to
 * each other only by that nesting.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotProductEntity {

    /**
     * Java default 0 when the JSON omits errno, so 0 cannot tell an absent key from a sent zero.
     */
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
     * Runs the Gson parse and then checks that "data" is the JSON list that the data field holds.
     * A missing "data" list throws JSONException to the caller.
     */
    public static HotProductEntity toEntityHotProduct(String jsonStr) throws JSONException {
        // A new Gson with default settings, so field names must match JSON keys exactly and no
        // custom adapters apply.
        Gson gson = new Gson();
        // The anonymous TypeToken yields the same Type as HotProductEntity.class because the class
        // is not generic; malformed text throws Gson's unchecked JsonSyntaxException here, before
        // the org.json check, and empty input makes Gson return null.
        HotProductEntity hotProductEntity = gson.fromJson(jsonStr, new TypeToken<HotProductEntity>() {
        }.getType());
        // Parses the same text a second time; an empty or non-object string throws JSONException
        // here.
        JSONObject object =new JSONObject(jsonStr);
        // The returned array is discarded; the call matters only for the exception it throws, for
        // example when "data" is absent or holds an object.
        object.getJSONArray("data");
        return hotProductEntity;
    }
    /**
     * One item of the "data" array; Gson fills it field by field and leaves any field whose key is
     * absent at null, or at 0 for praised.
     */
    public static class DataEntity {
        private String uid;
        private String grp_id;
        private String url;
        private String pic_num;
        private String descp;
        private String relation_goods;
        private String praise;
        /**
         * Here and in the next few fields the extra spaces do not change the name, so the JSON
         * keys are still collect, review, hot and recomm_type.
         */
        private String  collect  ;
        private String  review ;
        private String  hot ;
        private String  recomm_type ;

        /**
         * Filled from a nested "good_detail" object; null when the key is missing or JSON null, so
         * callers must check before reading info or buy.
         */
        private GoodDetailEntity good_detail;
        private String bits;
        private String ctime;
        private String readcount;
        private String date;
        /**
         * The only int in DataEntity; Gson reads a JSON number or numeric string into it, and
         * non-numeric text makes the whole parse fail.
         */
        private int praised;

        /**
         * Read from a "picdetail_list" array into PicEntity.PdetailEntity elements by Gson alone;
         * no extra pass adjusts this list afterwards.
         */
        private List<PicEntity.PdetailEntity> picdetail_list;




        /**
         * Returns the list Gson built, not a copy, so changes made by a caller show up in this
         * item.
         */
        public List<PicEntity.PdetailEntity> getPicdetail_list() {
            return picdetail_list;
        }

        public void setPicdetail_list(List<PicEntity.PdetailEntity> picdetail_list) {
            this.picdetail_list = picdetail_list;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setGrp_id(String grp_id) {
            this.grp_id = grp_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setPic_num(String pic_num) {
            this.pic_num = pic_num;
        }

        public void setDescp(String descp) {
            this.descp = descp;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public void setReview(String review) {
            this.review = review;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setGood_detail(GoodDetailEntity good_detail) {
            this.good_detail = good_detail;
        }

        public void setBits(String bits) {
            this.bits = bits;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setRelation_goods(String relation_goods) {
            this.relation_goods = relation_goods;
        }

        public void setReadcount(String readcount) {
            this.readcount = readcount;
        }

        public void setPraised(int praised) {
            this.praised = praised;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setRecomm_type(String recomm_type) {
            this.recomm_type = recomm_type;
        }

        public String getUid() {
            return uid;
        }

        public String getGrp_id() {
            return grp_id;
        }

        public String getUrl() {
            return url;
        }

        public String getPic_num() {
            return pic_num;
        }

        public String getDescp() {
            return descp;
        }

        public String getPraise() {
            return praise;
        }

        public String getCollect() {
            return collect;
        }

        public String getReview() {
            return review;
        }

        public String getHot() {
            return hot;
        }

        public GoodDetailEntity getGood_detail() {
            return good_detail;
        }

        public String getBits() {
            return bits;
        }

        public String getCtime() {
            return ctime;
        }

        public String getRelation_goods() {
            return relation_goods;
        }

        public String getReadcount() {
            return readcount;
        }

        public int getPraised() {
            return praised;
        }

        public String getDate() {
            return date;
        }

        public String getRecomm_type() {
            return recomm_type;
        }

        /**
         * Groups one InfoEntity, an old_price String and a buy list; all three come straight from
         * the nested JSON object with no checks.
         */
        public static class GoodDetailEntity {

            private InfoEntity info;
            private String old_price;

            /**
             * Keeps the order of the JSON array; an empty array gives an empty list and a missing
             * key gives null.
             */
            private List<BuyEntity> buy;

            public void setInfo(InfoEntity info) {
                this.info = info;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public void setBuy(List<BuyEntity> buy) {
                this.buy = buy;
            }

            public InfoEntity getInfo() {
                return info;
            }

            public String getOld_price() {
                return old_price;
            }

            public List<BuyEntity> getBuy() {
                return buy;
            }

            /**
             * Flat set of String fields read from the "info" object; Gson turns a JSON number in
             * any of them into its text, so values arrive as Strings whatever form the JSON uses.
             */
            public static class InfoEntity {
                private String src;
                private String showgood;
                private String streetshot;
                private String grp_id;
                private String cate;
                private String brand;
                private String name;
                private String artno;
                private String time2market;
                /**
                 * desc here is separate from descp on DataEntity; each is tied to its own JSON
                 * key.
                 */
                private String desc;
                private String product_grpid;
                private String cate_id;
                private String brand_id;

                public void setSrc(String src) {
                    this.src = src;
                }

                public void setShowgood(String showgood) {
                    this.showgood = showgood;
                }

                public void setStreetshot(String streetshot) {
                    this.streetshot = streetshot;
                }

                public void setGrp_id(String grp_id) {
                    this.grp_id = grp_id;
                }

                public void setCate(String cate) {
                    this.cate = cate;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setArtno(String artno) {
                    this.artno = artno;
                }

                public void setTime2market(String time2market) {
                    this.time2market = time2market;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setProduct_grpid(String product_grpid) {
                    this.product_grpid = product_grpid;
                }

                public void setCate_id(String cate_id) {
                    this.cate_id = cate_id;
                }

                public void setBrand_id(String brand_id) {
                    this.brand_id = brand_id;
                }

                public String getSrc() {
                    return src;
                }

                public String getShowgood() {
                    return showgood;
                }

                public String getStreetshot() {
                    return streetshot;
                }

                public String getGrp_id() {
                    return grp_id;
                }

                public String getCate() {
                    return cate;
                }

                public String getBrand() {
                    return brand;
                }

                public String getName() {
                    return name;
                }

                public String getArtno() {
                    return artno;
                }

                public String getTime2market() {
                    return time2market;
                }

                public String getDesc() {
                    return desc;
                }

                public String getProduct_grpid() {
                    return product_grpid;
                }

                public String getCate_id() {
                    return cate_id;
                }

                public String getBrand_id() {
                    return brand_id;
                }
            }

            /**
             * One entry of the buy list; most fields are Strings, lowest is an int and addtional
             * is untyped.
             */
            public static class BuyEntity {
                private String autoid;
                private String grp_id;
                private String src;
                /**
                 * price and rmb are both Strings, so comparing them needs parsing first; by string
                 * order "10" would sort before "9".
                 */
                private String price;
                private String rmb;
                private String url;
                /**
                 * Declared as Object, so Gson fills it in generic form: a map for a JSON object, a
                 * list for an array, a Double for a number, otherwise a String or Boolean, and
                 * callers must check the type before casting.
                 */
                private Object addtional;
                private String type;
                private String product_grpid;
                /**
                 * Defaults to 0 when absent; since it is read as an int, a fractional JSON number
                 * here makes Gson throw during the parse.
                 */
                private int lowest;

                public void setAutoid(String autoid) {
                    this.autoid = autoid;
                }

                public void setGrp_id(String grp_id) {
                    this.grp_id = grp_id;
                }

                public void setSrc(String src) {
                    this.src = src;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setRmb(String rmb) {
                    this.rmb = rmb;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setAddtional(Object addtional) {
                    this.addtional = addtional;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setProduct_grpid(String product_grpid) {
                    this.product_grpid = product_grpid;
                }

                public void setLowest(int lowest) {
                    this.lowest = lowest;
                }

                public String getAutoid() {
                    return autoid;
                }

                public String getGrp_id() {
                    return grp_id;
                }

                public String getSrc() {
                    return src;
                }

                public String getPrice() {
                    return price;
                }

                public String getRmb() {
                    return rmb;
                }

                public String getUrl() {
                    return url;
                }

                public Object getAddtional() {
                    return addtional;
                }

                public String getType() {
                    return type;
                }

                public String getProduct_grpid() {
                    return product_grpid;
                }

                public int getLowest() {
                    return lowest;
                }
            }
        }
    }
}
