/*
 * Models a picture post as a Serializable data holder that is also a RecyclerViewAdapter.Item.
 * Nested types cover picture details with their label entries, a goods detail with product info
 * and buy offers, users who praised the post, and reviews. The two static factories work the same
 * way: Gson fills the flat fields from each JSON object, then org.json walks the key-indexed
 * "pdetail" object, turns each value into a PdetailEntity and stores the list through setPdetail.
 * toEntityPic takes JSON array text and gives null on any JSONException. toEntityPics takes a
 * single JSONObject and still returns the Gson-built entity when the pdetail step fails. Apart
 * from BuyEntity.getPrice, the accessors read and write fields with no checks.
 */
package com.velnorel.blueberry.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnorel.blueberry.base.RecyclerViewAdapter;
import com.velnorel.blueberry.utils.GsonUtil;
import com.velnorel.blueberry.utils.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each nested type held in the fields (reviews, praising users, details with their labels, goods
 * detail with info and offers) also implements Serializable, which Java serialization of a whole
 * PicEntity needs; getType and toString are the two overrides.
 */
public class PicEntity implements Serializable, RecyclerViewAdapter.Item {

    private String collect_memo;
    private String readcount;
    private String recomm_type;
    private String relation_goods;

    private List<ReviewsEntity> reviews;
    private List<PraiseduserEntity> praiseduser;

    /**
     * One backing list serves both the pdetail and pdetailEntityList accessor pairs. The factories
     * fill it from the key-indexed "pdetail" JSON object, so its order is the key iteration order
     * of that object and the keys themselves are not kept.
     */
    private List<PdetailEntity> pdetailEntityList;
    private Good_detailEntity good_detail;

    public void setCollect_memo(String collect_memo) {
        this.collect_memo = collect_memo;
    }

    public void setReadcount(String readcount) {
        this.readcount = readcount;
    }

    /**
     * The accessors are named RecommeType but read and write the field recomm_type.
     */
    public void setRecommeType(String recommentType) {
        this.recomm_type = recommentType;
    }

    public void setRelation_goods(String relation_goods) {
        this.relation_goods = relation_goods;
    }

    public void setReviews(List<ReviewsEntity> reviews) {
        this.reviews = reviews;
    }

    public void setPraiseduser(List<PraiseduserEntity> praiseduser) {
        this.praiseduser = praiseduser;
    }

    public void setPdetailEntityList(List<PdetailEntity> pdetailEntityList) {
        this.pdetailEntityList = pdetailEntityList;
    }

    public void setGood_detail(Good_detailEntity good_detail) {
        this.good_detail = good_detail;
    }

    /**
     * Writes the same field as setPdetailEntityList; the two factories call this one after
     * building the list by hand.
     */
    public void setPdetail(List<PdetailEntity> pdetailEntityList) {
        this.pdetailEntityList = pdetailEntityList;
    }

    public String getCollect_memo() {
        return collect_memo;
    }

    public String getReadcount() {
        return readcount;
    }

    public String getRecommeType() {
        return recomm_type;
    }

    public String getRelation_goods() {
        return relation_goods;
    }

    public List<ReviewsEntity> getReviews() {
        return reviews;
    }

    public List<PraiseduserEntity> getPraiseduser() {
        return praiseduser;
    }

    public List<PdetailEntity> getPdetailEntityList() {
        return pdetailEntityList;
    }

    public Good_detailEntity getGood_detail() {
        return good_detail;
    }

    /**
     * Returns the same list reference as getPdetailEntityList, so a change made through either
     * getter is seen by both.
     */
    public List<PdetailEntity> getPdetail() {
        return pdetailEntityList;
    }

    /**
     * praised is the one int among these post fields; every other field here is a String.
     */
    private int praised;
    private String uname;
    private String uavatar;
    private String grp_id;
    private String bits;
    private String hot;
    private String url;
    private String praise;
    private String descp;
    private String uid;
    private String review;
    private String pic_num;
    private String ctime;
    private String uviplevel;
    private String collect;

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUavatar(String uavatar) {
        this.uavatar = uavatar;
    }

    public void setGrp_id(String grp_id) {
        this.grp_id = grp_id;
    }

    public void setBits(String bits) {
        this.bits = bits;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setPic_num(String pic_num) {
        this.pic_num = pic_num;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setUviplevel(String uviplevel) {
        this.uviplevel = uviplevel;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getPraised() {
        return praised;
    }

    public String getUname() {
        return uname;
    }

    public String getUavatar() {
        return uavatar;
    }

    public String getGrp_id() {
        return grp_id;
    }

    public String getBits() {
        return bits;
    }

    public String getHot() {
        return hot;
    }

    public String getUrl() {
        return url;
    }

    public String getPraise() {
        return praise;
    }

    public String getDescp() {
        return descp;
    }

    public String getUid() {
        return uid;
    }

    public String getReview() {
        return review;
    }

    public String getPic_num() {
        return pic_num;
    }

    public String getCtime() {
        return ctime;
    }

    public String getUviplevel() {
        return uviplevel;
    }

    public String getCollect() {
        return collect;
    }

    /**
     * Each instance comes from one value of the key-indexed pdetail object in the factories; the
     * key is dropped and only the value's fields are kept.
     */
    public static class PdetailEntity implements Serializable {

        /**
         * This six-argument constructor is the only one, so code creating a PdetailEntity by hand
         * must supply every value, including the lbdetail list.
         */
        public PdetailEntity(String pic_id, String pext, String grp_id, String px, String py, List<LbdetailEntity> lbdetail) {
            this.pic_id = pic_id;
            this.pext = pext;
            this.grp_id = grp_id;
            this.px = px;
            this.py = py;
            this.lbdetail = lbdetail;
        }

        private String pic_id;
        private String pext;
        private String grp_id;
        private String px;
        private String py;

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public void setPext(String pext) {
            this.pext = pext;
        }

        public void setGrp_id(String grp_id) {
            this.grp_id = grp_id;
        }

        public void setPx(String px) {
            this.px = px;
        }

        public void setPy(String py) {
            this.py = py;
        }

        public void setLbdetail(List<LbdetailEntity> lbdetail) {
            this.lbdetail = lbdetail;
        }

        private List<LbdetailEntity> lbdetail;

        public String getPic_id() {
            return pic_id;
        }

        public String getPext() {
            return pext;
        }

        public String getGrp_id() {
            return grp_id;
        }

        public String getPx() {
            return px;
        }

        public String getPy() {
            return py;
        }

        public List<LbdetailEntity> getLbdetail() {
            return lbdetail;
        }

        /**
         * Entries of a PdetailEntity's lbdetail list. The only constructor takes all four values,
         * and every field, x and y included, is held as a String, so any numeric use needs parsing
         * first.
         */
        public static class LbdetailEntity implements Serializable {

            private String lname;
            private String lid;
            private String x;
            private String y;

            public LbdetailEntity(String lname, String lid, String x, String y) {
                this.lname = lname;
                this.lid = lid;
                this.x = x;
                this.y = y;
            }

            public void setLname(String lname) {
                this.lname = lname;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public void setX(String x) {
                this.x = x;
            }

            public void setY(String y) {
                this.y = y;
            }

            public String getLname() {
                return lname;
            }

            public String getLid() {
                return lid;
            }

            public String getX() {
                return x;
            }

            public String getY() {
                return y;
            }

            @Override
            public String toString() {
                return "LbdetailEntity{" +
                        "lname='" + lname + '\'' +
                        ", lid='" + lid + '\'' +
                        ", x='" + x + '\'' +
                        ", y='" + y + '\'' +
                        '}';
            }
        }
    }

    /**
     * Groups one InfoEntity, a list of BuyEntity offers, old_price_rmb and a float rate. It
     * defines no toString, so PicEntity.toString prints it in Object's default class-and-hash
     * form.
     */
    public static class Good_detailEntity implements Serializable {

        private InfoEntity info;

        /**
         * Declared as ArrayList rather than List, so setBuy accepts only ArrayList instances and
         * getBuy returns that concrete type.
         */
        private ArrayList<BuyEntity> buy;
        private String old_price_rmb;

        /**
         * The accessor pair is named OldPriceRmb but works on the field old_price_rmb.
         */
        public String getOldPriceRmb() {
            return old_price_rmb;
        }

        public void setOldPriceRmb(String oldPriceRmb) {
            this.old_price_rmb = oldPriceRmb;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        private float rate;

        public void setBuy(ArrayList<BuyEntity> buy) {
            this.buy = buy;
        }

        public void setInfo(InfoEntity info) {
            this.info = info;
        }

        public ArrayList<BuyEntity> getBuy() {
            return buy;
        }

        public InfoEntity getInfo() {
            return info;
        }

        /**
         * Non-static inner class: each instance is bound to an enclosing Good_detailEntity and
         * must be created as outer.new InfoEntity(). Serializing an InfoEntity also writes that
         * enclosing object.
         */
        public class InfoEntity implements Serializable {

            private String product_grpid;
            private String cate;
            private String grp_id;
            private String name;
            private String artno;
            private String cate_id;
            private String streetshot;
            private String showgood;
            private String brand;
            private String time2market;
            private String desc;
            private String brand_id;

            public void setStreetshot(String streetshot) {
                this.streetshot = streetshot;
            }

            public void setCate(String cate) {
                this.cate = cate;
            }

            public void setProduct_grpid(String product_grpid) {
                this.product_grpid = product_grpid;
            }

            public void setGrp_id(String grp_id) {
                this.grp_id = grp_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setArtno(String artno) {
                this.artno = artno;
            }

            public void setCate_id(String cate_id) {
                this.cate_id = cate_id;
            }

            public void setShowgood(String showgood) {
                this.showgood = showgood;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public void setTime2market(String time2market) {
                this.time2market = time2market;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public String getStreetshot() {
                return streetshot;
            }

            public String getCate() {
                return cate;
            }

            public String getProduct_grpid() {
                return product_grpid;
            }

            public String getGrp_id() {
                return grp_id;
            }

            public String getName() {
                return name;
            }

            public String getArtno() {
                return artno;
            }

            public String getCate_id() {
                return cate_id;
            }

            public String getShowgood() {
                return showgood;
            }

            public String getBrand() {
                return brand;
            }

            public String getTime2market() {
                return time2market;
            }

            public String getDesc() {
                return desc;
            }

            public String getBrand_id() {
                return brand_id;
            }
        }

        /**
         * Static nested class, unlike InfoEntity, so it can be created without a Good_detailEntity
         * instance.
         */
        public static class BuyEntity implements Serializable {

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            private String status;
            private String picurl;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            private String addtional;
            private String product_grpid;
            private String src;
            private String price;
            private String rmb;
            private String autoid;
            private String grp_id;
            private String type;
            /**
             * lowest is the one int field of an offer; every other field here is a String.
             */
            private int lowest;
            private String url;

            public void setAddtional(String addtional) {
                this.addtional = addtional;
            }

            public void setProduct_grpid(String product_grpid) {
                this.product_grpid = product_grpid;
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

            public void setAutoid(String autoid) {
                this.autoid = autoid;
            }

            public void setGrp_id(String grp_id) {
                this.grp_id = grp_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setLowest(int lowest) {
                this.lowest = lowest;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAddtional() {
                return addtional;
            }

            public String getProduct_grpid() {
                return product_grpid;
            }

            public String getSrc() {
                return src;
            }

            /**
             * Returns display text rather than the raw price field: rmb decides the result, and
             * price is used only when it matches rmb. Needs a non-null rmb, and when rmb is not
             * empty, a non-null price of at least one character, because substring(1, length)
             * throws on an empty string.
             */
            public String getPrice() {

                // An empty rmb returns a fixed placeholder text before price is read, so price may
                // be null or empty in that case.
                if (rmb.equals("")) {
                    return "暂无报价";
                }
                //比较rmb和price
                if (rmb.equals(price.substring(1, price.length()))) {
                    return price;
                } else {
                    return "¥" + rmb;
                }
            }

            public String getRmb() {
                return rmb;
            }

            public String getAutoid() {
                return autoid;
            }

            public String getGrp_id() {
                return grp_id;
            }

            public String getType() {
                return type;
            }

            public int getLowest() {
                return lowest;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Prints the raw price field, not the getPrice result, and leaves out status; picurl
             * is appended last.
             */
            @Override
            public String toString() {
                return "BuyEntity{" +
                        "addtional='" + addtional + '\'' +
                        ", product_grpid='" + product_grpid + '\'' +
                        ", src='" + src + '\'' +
                        ", price='" + price + '\'' +
                        ", rmb='" + rmb + '\'' +
                        ", autoid='" + autoid + '\'' +
                        ", grp_id='" + grp_id + '\'' +
                        ", type='" + type + '\'' +
                        ", lowest=" + lowest +
                        ", url='" + url + '\'' +
                        ", picurl='" + picurl + '\'' +
                        '}';
            }
        }
    }

    public static class PraiseduserEntity implements Serializable {

        private String uid;
        private String avatar;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Has the same eight string fields as Review.DataEntity, which adds avatar and viplevel. This
     * one is Serializable and that one is not, so the two types are not interchangeable.
     */
    public static class ReviewsEntity implements Serializable {

        private String uid;
        private String uname;
        private String atuid_nick;
        private String grp_id;
        private String content;
        private String auto_id;
        private String atuid;
        private String ctime;

        public String getAtuid_nick() {
            return atuid_nick;
        }

        public void setAtuid_nick(String atuid_nick) {
            this.atuid_nick = atuid_nick;
        }

        public String getAuto_id() {
            return auto_id;
        }

        public void setAuto_id(String auto_id) {
            this.auto_id = auto_id;
        }

        public String getGrp_id() {
            return grp_id;
        }

        public void setGrp_id(String grp_id) {
            this.grp_id = grp_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAtuid() {
            return atuid;
        }

        public void setAtuid(String atuid) {
            this.atuid = atuid;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }

    /**
     * Every PicEntity reports the constant 2 through RecyclerViewAdapter.Item, whatever its field
     * values.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Leaves out collect_memo, readcount, recomm_type, relation_goods and the reviews, praiseduser
     * and pdetail lists. good_detail is printed with Good_detailEntity's default Object form
     * inside quotes.
     */
    @Override
    public String toString() {
        return "PicEntity{" +
                "praised=" + praised +
                ", good_detail='" + good_detail + '\'' +
                ", uname='" + uname + '\'' +
                ", uavatar='" + uavatar + '\'' +
                ", grp_id='" + grp_id + '\'' +
                ", bits='" + bits + '\'' +
                ", hot='" + hot + '\'' +
                ", url='" + url + '\'' +
                ", praise='" + praise + '\'' +
                ", descp='" + descp + '\'' +
                ", uid='" + uid + '\'' +
                ", review='" + review + '\'' +
                ", pic_num='" + pic_num + '\'' +
                ", ctime='" + ctime + '\'' +
                ", uviplevel='" + uviplevel + '\'' +
                ", collect='" + collect + '\'' +
                '}';
    }

    /**
     * 将JSON数组解析为图片实体列表，解析失败时返回null
     */
    public static List<PicEntity> toEntityPic(String album_entity) {
        Gson gson = GsonUtil.getInstance();
        List<PicEntity> picEntityList = new ArrayList<PicEntity>();
        JSONObject jsonObject = null;
        try {
            // The whole text is parsed as a JSONArray first. Input that is not an array, such as a
            // single object, throws JSONException here and the method returns null, while "[]"
            // gives an empty list, not null.
            JSONArray jsA = new JSONArray(album_entity);
            for (int i = 0; i < jsA.length(); i++) {
                jsonObject = jsA.getJSONObject(i);
                // An anonymous TypeToken of a non-generic class resolves to PicEntity itself, the
                // same as passing PicEntity.class. A JsonSyntaxException from Gson is unchecked
                // and not caught in this method, so it reaches the caller.
                PicEntity picEntity = gson.fromJson(jsonObject.toString(), new TypeToken<PicEntity>() {
                }.getType());
                //pdetail是按键索引的对象，逐项解析成列表
                JSONObject jsDetail = jsonObject.getJSONObject("pdetail");
                Iterator<String> iterator = jsDetail.keys();
                ArrayList<PdetailEntity> pdetailEntityArrayList = new ArrayList<PdetailEntity>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each value under pdetail must itself be an object; a string or number value
                    // here also ends the parse with null.
                    JSONObject jsonDetailOne = jsDetail.getJSONObject(key);
                    PdetailEntity pdetailEntity = gson.fromJson(jsonDetailOne.toString(), new TypeToken<PdetailEntity>() {
                    }.getType());
                    pdetailEntityArrayList.add(pdetailEntity);
                }
                // Replaces whatever Gson left in the list field with the list built here, so on
                // success the pdetail data comes from this loop.
                picEntity.setPdetail(pdetailEntityArrayList);
                picEntityList.add(picEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            T.showShort("xxx");
            // Callers must handle null here, which differs from the empty list returned for an
            // empty array.
            return null;
        }
        return picEntityList;
    }

    /**
     * Single-object variant of toEntityPic with different failure handling. A JSONException from
     * the pdetail step is only printed, and the Gson-built entity is returned with its list field
     * as Gson left it, so the result is not null after a JSON error.
     */
    public static PicEntity toEntityPics(JSONObject pic) {
        Gson gson = GsonUtil.getInstance();
        PicEntity picEntity = new PicEntity();
        try {
            picEntity = gson.fromJson(pic.toString(), new TypeToken<PicEntity>() {

            }.getType());
            // Same key-by-key walk as in toEntityPic. A pic object with no pdetail, or a
            // non-object pdetail, jumps to the catch below after Gson has already filled the flat
            // fields.
            JSONObject jsDetail = pic.getJSONObject("pdetail");
            Iterator<String> iterator = jsDetail.keys();
            ArrayList<PdetailEntity> pdetailEntityArrayList = new ArrayList<PdetailEntity>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject jsonDetailOne = jsDetail.getJSONObject(key);
                PdetailEntity pdetailEntity = gson.fromJson(jsonDetailOne.toString(), new TypeToken<PdetailEntity>() {
                }.getType());
                pdetailEntityArrayList.add(pdetailEntity);
            }
            picEntity.setPdetail(pdetailEntityArrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return picEntity;
    }

}
