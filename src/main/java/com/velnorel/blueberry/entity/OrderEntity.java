/*
 * Turns an order response in JSON text into an OrderEntity, which holds an integer error code and
 * a list of DataEntity items. toOrderEntity reads the text twice. First Gson, through the GsonUtil
 * singleton, binds the whole string. Then org.json parses the same string again to walk the "data"
 * array and attach a PicEntity, built from each item's "pic" object, to the list element at the
 * same index. DataEntity is a plain bean of String and Object fields, and its picEntity is filled
 * in only by that second pass. Both classes implement Serializable, so every non-transient field
 * type, PicEntity included, must also be serializable, or Java serialization throws
 * NotSerializableException at runtime.
 */
package com.velnorel.blueberry.entity;

import com.velnorel.blueberry.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单实体类
 */
public class OrderEntity implements Serializable {

    /**
     * Filled by Gson from the parsed text. toOrderEntity never inspects it, so callers have to
     * check it themselves before trusting data.
     */
    private int errno;
    /**
     * Gson fills this list from the "data" array, and it must keep that array's order, because
     * toOrderEntity attaches each pic to getData().get(i) by position. It is null when Gson found
     * no data to bind.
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
     * Expects the text of a JSON object. The Gson result is returned even when the pic pass fails
     * part-way, so the caller may get items with a null PicEntity and no sign that anything went
     * wrong.
     */
    public static OrderEntity toOrderEntity(String entities) {
        //进行实体类组装
        OrderEntity orderEntity = GsonUtil.getInstance().fromJson(entities, OrderEntity.class);
        // A JSONException from unparseable text, a missing or non-array "data" key, or a bad
        // element ends the whole pic pass. Items before the failing index keep the pics already
        // attached, and items from that index on stay null.
        try {
            //获取原始JSON的data的JSON数组
            JSONArray jsonArray = new JSONObject(entities).getJSONArray("data");
            // 遍历拿到pic所对应的实体类， 并且把实体类保存到OrderEntity中
            for (int i = 0; i < jsonArray.length(); i++) {
                // The same index i is used here and in getData().get(i), so the Gson list and this
                // raw array must have the same length and order. For example, with three raw
                // items, the pic of raw item 2 goes to list element 2.
                JSONObject dataJSONObject = (JSONObject) jsonArray.get(i);
                // A data item without a "pic" object keeps a null PicEntity; the items after it
                // are still read.
                JSONObject pic = dataJSONObject.optJSONObject("pic");
                if (pic == null)
                    continue;
                // The conversion of the pic object itself is left to PicEntity; this loop only
                // decides which item receives the result.
                PicEntity picEntity = PicEntity.toEntityPics(pic);
                //把pic实体类设置到OrderEntity对应的data中
                orderEntity.getData().get(i).setPicEntity(picEntity);
            }
        } catch (JSONException e) {
            // The exception is printed and swallowed rather than rethrown, so control falls
            // through to the return below with whatever was attached before the failure.
            e.printStackTrace();
        }
        // This is the Gson-built object, now enriched in place by the loop; no copy is made.
        return orderEntity;
    }

    /**
     * One element of the data list. Gson fills its fields from the item's keys, and picEntity is
     * the one field meant to be set afterwards by toOrderEntity.
     */
    public static class DataEntity implements Serializable {
        private String soid;
        /**
         * Fields declared as Object hold whatever runtime type Gson produced for the JSON value,
         * or null when the key is absent or null, so callers need an instanceof check before
         * casting.
         */
        private Object thirdsoid;
        private String uid;
        private String grp_id;
        private String size;
        private String areaid;
        private String street;
        private String receiver;
        private String identity;
        private String mobile;
        private String buytime;
        private Object paytime;
        private Object thirdsotime;
        private Object canceltime;
        private Object refundtime;
        private Object notifytopaytarifftime;
        private Object paytarifftime;
        private Object paydiffamttime;
        private Object evaluatetime;
        private Object finishtime;
        /**
         * Prices, fees, quantity and amounts are kept as text, so they must be parsed before any
         * arithmetic or ordering. Compared as strings, "10" sorts before "9".
         */
        private String shipprice;
        private String quantity;
        private String price;
        private String fee;
        private String tariff;
        private Object diffamt;
        private String soamt;
        private String refundamt;
        private String cash;
        private String paytype;
        private String tariffpaytype;
        private Object diffpaytype;
        private Object payflowid;
        private Object refundflowid;
        private Object tariffflowid;
        private Object diffpayflowid;
        private Object transflowid;
        private Object thirdtransid;
        /**
         * Status is a String, so comparisons must use equals; the == operator compares references
         * and can fail for equal text read from JSON.
         */
        private String status;
        private String idpicfront;
        private String idpicback;
        private Object opuser;
        private Object optime;
        private Object memo;

        /**
         * Stays null when the item had no "pic" object or when the pic pass stopped before
         * reaching this item's index.
         */
        private PicEntity picEntity;

        public PicEntity getPicEntity() {
            return picEntity;
        }

        /**
         * Called by toOrderEntity once for each item index whose raw JSON carries a "pic" object,
         * so each set replaces any earlier value.
         */
        public void setPicEntity(PicEntity picEntity) {
            this.picEntity = picEntity;
        }

        public void setSoid(String soid) {
            this.soid = soid;
        }

        public void setThirdsoid(Object thirdsoid) {
            this.thirdsoid = thirdsoid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setGrp_id(String grp_id) {
            this.grp_id = grp_id;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setBuytime(String buytime) {
            this.buytime = buytime;
        }

        public void setPaytime(Object paytime) {
            this.paytime = paytime;
        }

        public void setThirdsotime(Object thirdsotime) {
            this.thirdsotime = thirdsotime;
        }

        public void setCanceltime(Object canceltime) {
            this.canceltime = canceltime;
        }

        public void setRefundtime(Object refundtime) {
            this.refundtime = refundtime;
        }

        public void setNotifytopaytarifftime(Object notifytopaytarifftime) {
            this.notifytopaytarifftime = notifytopaytarifftime;
        }

        public void setPaytarifftime(Object paytarifftime) {
            this.paytarifftime = paytarifftime;
        }

        public void setPaydiffamttime(Object paydiffamttime) {
            this.paydiffamttime = paydiffamttime;
        }

        public void setEvaluatetime(Object evaluatetime) {
            this.evaluatetime = evaluatetime;
        }

        public void setFinishtime(Object finishtime) {
            this.finishtime = finishtime;
        }

        public void setShipprice(String shipprice) {
            this.shipprice = shipprice;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setTariff(String tariff) {
            this.tariff = tariff;
        }

        public void setDiffamt(Object diffamt) {
            this.diffamt = diffamt;
        }

        public void setSoamt(String soamt) {
            this.soamt = soamt;
        }

        public void setRefundamt(String refundamt) {
            this.refundamt = refundamt;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public void setTariffpaytype(String tariffpaytype) {
            this.tariffpaytype = tariffpaytype;
        }

        public void setDiffpaytype(Object diffpaytype) {
            this.diffpaytype = diffpaytype;
        }

        public void setPayflowid(Object payflowid) {
            this.payflowid = payflowid;
        }

        public void setRefundflowid(Object refundflowid) {
            this.refundflowid = refundflowid;
        }

        public void setTariffflowid(Object tariffflowid) {
            this.tariffflowid = tariffflowid;
        }

        public void setDiffpayflowid(Object diffpayflowid) {
            this.diffpayflowid = diffpayflowid;
        }

        public void setTransflowid(Object transflowid) {
            this.transflowid = transflowid;
        }

        public void setThirdtransid(Object thirdtransid) {
            this.thirdtransid = thirdtransid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setIdpicfront(String idpicfront) {
            this.idpicfront = idpicfront;
        }

        public void setIdpicback(String idpicback) {
            this.idpicback = idpicback;
        }

        public void setOpuser(Object opuser) {
            this.opuser = opuser;
        }

        public void setOptime(Object optime) {
            this.optime = optime;
        }

        public void setMemo(Object memo) {
            this.memo = memo;
        }

        /**
         * The getters from here down return the stored references directly. Changing an object
         * obtained from an Object-typed getter changes this entity's state too.
         */
        public String getSoid() {
            return soid;
        }

        public Object getThirdsoid() {
            return thirdsoid;
        }

        public String getUid() {
            return uid;
        }

        public String getGrp_id() {
            return grp_id;
        }

        public String getSize() {
            return size;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getStreet() {
            return street;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getIdentity() {
            return identity;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBuytime() {
            return buytime;
        }

        public Object getPaytime() {
            return paytime;
        }

        public Object getThirdsotime() {
            return thirdsotime;
        }

        public Object getCanceltime() {
            return canceltime;
        }

        public Object getRefundtime() {
            return refundtime;
        }

        public Object getNotifytopaytarifftime() {
            return notifytopaytarifftime;
        }

        public Object getPaytarifftime() {
            return paytarifftime;
        }

        public Object getPaydiffamttime() {
            return paydiffamttime;
        }

        public Object getEvaluatetime() {
            return evaluatetime;
        }

        public Object getFinishtime() {
            return finishtime;
        }

        public String getShipprice() {
            return shipprice;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getPrice() {
            return price;
        }

        public String getFee() {
            return fee;
        }

        public String getTariff() {
            return tariff;
        }

        public Object getDiffamt() {
            return diffamt;
        }

        public String getSoamt() {
            return soamt;
        }

        public String getRefundamt() {
            return refundamt;
        }

        public String getCash() {
            return cash;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getTariffpaytype() {
            return tariffpaytype;
        }

        public Object getDiffpaytype() {
            return diffpaytype;
        }

        public Object getPayflowid() {
            return payflowid;
        }

        public Object getRefundflowid() {
            return refundflowid;
        }

        public Object getTariffflowid() {
            return tariffflowid;
        }

        public Object getDiffpayflowid() {
            return diffpayflowid;
        }

        public Object getTransflowid() {
            return transflowid;
        }

        public Object getThirdtransid() {
            return thirdtransid;
        }

        public String getStatus() {
            return status;
        }

        public String getIdpicfront() {
            return idpicfront;
        }

        public String getIdpicback() {
            return idpicback;
        }

        public Object getOpuser() {
            return opuser;
        }

        public Object getOptime() {
            return optime;
        }

        /**
         * Like the other Object fields, memo may be null whenever the key is absent or null in the
         * JSON, so check it before use.
         */
        public Object getMemo() {
            return memo;
        }
    }
}
