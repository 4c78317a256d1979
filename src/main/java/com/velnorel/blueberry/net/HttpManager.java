/*
 * Keeps the server endpoint addresses as public static strings that callers read by name when
 * building requests. The fields are not final, so they are not compile-time constants: any code
 * may reassign one at run time, and every later reader sees the new value. The class holds no
 * other state or logic. The values differ in form: a few end in '?', ready for a query string to
 * be appended directly. The login entries use https while most others use http. Two upload entries
 * and Pay point at hosts other than the main API host.
 */
package com.velnorel.blueberry.net;

/**
 * Some fields share a value: Post_ID_Avart and Post_Up hold the same upload address, and
 * Post_Order and Cancle_Order hold the same order address, while Order_Cancel points elsewhere.
 * Because each is its own field, reassigning one leaves the other unchanged. The Get_ and Post_
 * prefixes are part of the names only; nothing in this class ties a field to an HTTP method.
 */
public class HttpManager {

    /**
     * 注册
     */
    public  static String Get_Register = "http://api.shop.example/dp/register";


    /**
     * 领取默认标签
     */
    public  static String Get_Addlabel = "http://api.shop.example/dp/addlabel";

    /**
     * 标签搜索
     */
    public  static String Get_Searchlabel = "http://api.shop.example/dp/searchlabel";

    /**
     * 用户搜索
     */
    public  static String Get_Searchuser = "http://api.shop.example/dp/searchuser";

    /**
     * 获取用户所有收藏文件夹
     */
    public  static String Get_Mycollectfolder = "http://api.shop.example/dp/mycollectfolder";

    /**
     * 品牌搜索
     */
    public  static String Get_Searchbrand = "http://api.shop.example/dp/searchbrand";


    /**
     * 删除群组
     */
    public  static String Get_Delgrp = "http://api.shop.example/dp/delgrp";

    /**
     * 请求注册短信校验码
     */
    public  static String Get_Bindmobvrycode= "http://api.shop.example/dp/bindmobvrycode?";

    /**
     * 绑定手机
     */
    public  static String Get_Bindmob= "http://api.shop.example/dp/bindmob";

    /**
     * 手机解绑
     */
    public  static String Get_Unbindmob= "http://api.shop.example/dp/unbindmob";

    /**
     * 上传意见反馈
     */
    public  static String Get_Commitpic= "http://api.shop.example/dp/commitpic";

    /**
     * Like most entries, this value has no trailing '?', so a query string added to it must supply
     * its own separator.
     */
    public  static String Get_Up2vip= "http://api.shop.example/dp/up2vip";

    /**
     * 更新用户消息
     */
    public  static String Post_Updateuser= "http://api.shop.example/dp/updateuser";



    /**
     * 加关注
     */
    public  static String Get_Addconcern = "http://api.shop.example/dp/addconcern";
    /**
     * 取消关注
     */
    public  static String Get_Delconcern = "http://api.shop.example/dp/delconcern";
    /**
     * 粉丝
     */
    public  static String Get_Listfuns = "http://api.shop.example/dp/listfuns";
    /**
     * 关注
     */
    public  static String Get_Listconcern = "http://api.shop.example/dp/listconcern";

    /**
     * 搜索穿搭
     */
    public  static String Get_Searchpic = "http://api.shop.example/dp/searchpic";

    /**
     * 搜索商品
     */
    public  static String Get_Searchgood= "http://api.shop.example/dp/searchgood";


    /**
     * 搜索可购商品
     */
    public  static String Get_Searchproduct= "http://api.shop.example/dp/searchproduct";


    /**
     * 搜搜收藏文件夹
     */
    public  static String Get_Searchcollectfd= "http://api.shop.example/dp/searchcollectfd";

    /**
     * 评论图片
     */
    public  static String Get_Reviewpic= "http://api.shop.example/dp/reviewpic";

    /**
     * 删除评论
     */
    public  static String Get_Delreviewpic= "http://api.shop.example/dp/delreviewpic";

    /**
     * 获取图片评论
     */
    public  static String Get_Listreview= "http://api.shop.example/dp/listreview";

    /**
     * 收藏图片
     */
    public  static String Get_Collectpic= "http://api.shop.example/dp/collectpic";


    /**
     * 取消收藏图片
     */
    public  static String Get_Delcollectpic= "http://api.shop.example/dp/delcollectpic";



    /**
     * 点赞图片
     */
    public  static String Get_Praisepic= "http://api.shop.example/dp/praisepic";

    /**
     *取消点赞图片
     */
    public  static String Get_Cancelpraise= "http://api.shop.example/dp/cancelpraise";


    /**
     * 举报图片
     */
    public  static String Get_Report= "http://api.shop.example/dp/report";

    /**
     * 举报评论
     */
    public  static String Get_Jubao= "http://api.shop.example/dp/jubao";



    /**
     * 点赞评论
     */
    public  static String Get_Praisecollect= "http://api.shop.example/dp/praisecollect";




    /**
     * 增加收藏文件夹
     */
    public  static String Get_Addcollectfolder= "http://api.shop.example/dp/addcollectfolder";

    /**
     * 更新收藏文件夹信息
     */
    public  static String Post_Updatecollectfolder= "http://api.shop.example/dp/updatecollectfolder";

    /**
     * 删除收藏文件夹
     */
    public  static String Get_Delcollectfolder= "http://api.shop.example/dp/delcollectfolder";






    /**
     * 分享穿搭
     */
    public  static String Get_ListPic = "http://api.shop.example/dp/listPic";



    /**
     * 某个用户的分享穿搭
     */
    public  static String Get_UserPic = "http://api.shop.example/dp/userPic";


    /**
     * 收藏夹下图片列表
     */
    public  static String Get_ListcollectList = "http://api.shop.example/dp/listcollectList";





    /**
     * 获取某个群分享
     */
    public  static String Get_Listonegrplist = "http://api.shop.example/dp/listonegrplist";

    /**
     * 获取好友动态
     */
    public  static String Get_Listfriendtrend = "http://api.shop.example/dp/listfriendtrend";

    /**
     * 某个用户的所以文件分享的图片列表
     */
    public  static String Get_Listoppiclist = "http://api.shop.example/dp/listoppiclist";


    /**
     * 获取用户信息
     */
    public  static String Get_Userinfo = "http://api.shop.example/dp/userinfo";


    /**
     * 获取banner
     */
    public  static String Get_Listads = "http://api.shop.example/dp/listads";


    /**
     * 获取全部的专题
     */
    public  static String Get_Oplist = "http://api.shop.example/dp/oplist";


    /**
     * 每日一疑
     */
    public  static String Get_Chicqa= "http://api.shop.example/dp/chicqa";

    /**
     * 每日一疑提交问题答案
     */
    public  static String Get_Chiccmit= "http://api.shop.example/dp/chiccmit";

    /**
     * 添加文章
     */
    public  static String Get_Addarticle= "http://api.shop.example/dp/addarticle";

    /**
     * 获取文章
     */
    public  static String Get_Listarticles= "http://api.shop.example/dp/listarticles";

    /**
     * 某个专题下的文章
     */
    public  static String Get_Listonwarticle= "http://api.shop.example/dp/listonwarticle";


    /**
     * 添加意向
     */
    public  static String Get_Addihave= "http://api.shop.example/dp/addihave";


    /**
     * 删除意向
     */
    public  static String Get_Delihave= "http://api.shop.example/dp/delihave";


    /**
     * 获取用户意向
     */
    public  static String Get_Listihave= "http://api.shop.example/dp/listihave";


    /**
     * 添加心水
     */
    public  static String Get_Addsinglegood= "http://api.shop.example/dp/addsinglegood";


    /**
     * 删除心水
     */
    public  static String Get_Delsinglegood= "http://api.shop.example/dp/delsinglegood";


    /**
     * 获取用户心水
     */
    public  static String Get_Listsinglegood= "http://api.shop.example/dp/listsinglegood";

    /**
     * 获取热门关键词
     */
    public  static String Get_Listhotkeyword= "http://api.shop.example/dp/listhotkeyword";




    /**
     * 热门标签
     */
    public  static String Get_Listhotlabel= "http://api.shop.example/dp/listhotlabel";


    /**
     * 获取全部品牌
     */
    public  static String Get_Listallbrand= "http://api.shop.example/dp/listallbrand";


    /**
     * 全球最新
     */
    public  static String Get_Listglobalnew= "http://api.shop.example/dp/listglobalnew";



    /**
     * 大拍top
     */
    public  static String Get_Listdptop= "http://api.shop.example/dp/listdptop";


    /**
     * 广场
     */
    public  static String Get_Listsquare= "http://api.shop.example/dp/listsquare";


    /**
     * 街拍
     */
    public  static String Get_Liststreetshot= "http://api.shop.example/dp/liststreetshot";


    /**
     * 提交特价
     */
    public  static String Get_Submitprice= "http://api.shop.example/dp/submitprice";


    /**
     * 删除特价
     */
    public  static String Get_Delsubmitprice= "http://api.shop.example/dp/delsubmitprice";


    /**
     * 获取常量
     */
    public  static String Get_Const= "http://api.shop.example/dp/const";


    /**
     * QQ登录
     */
    public  static String Get_QQ_Login = "https://api.shop.example/dp/qqlogin?";


    /**
     * 微博登录
     */
    public  static String Get_WEIBO_Login= "https://api.shop.example/dp/wblogin?";


    /**
     * 微信登录
     */
    public  static String Get_WX_Login= "https://api.shop.example/dp/wxlogin?";




    /**
     *手机登录
     */
    public  static String Get_MOBILE_Login= "https://api.shop.example/dp/moblogin?";


    /**
     * 消息
     */
    public  static String Get_Message = "http://api.shop.example/dp/listnotify";

    /**
     * 新消息数目
     */
    public  static String Get_Message_Num= "http://api.shop.example/dp/unreadnotifycount";


    /**
     * 热卖商品
     */
    public  static String Get_HotProduct = "http://api.shop.example/dp/listhotproduct";



    /**
     * 获得所有地区
     */
    public static  String Get_Addr = "http://api.shop.example/dp/area";


    /**
     * 修改地址
     */

    public static  String Post_Update_Addr = "http://api.shop.example/dp/upaddr";


    /**
     * 增加地址
     */
    public static  String Post_Add_Addr = "http://api.shop.example/dp/addaddr";

    /**
     * 删除地址
     */
    public static  String Get_Remove_Addr = "http://api.shop.example/dp/rmvaddr";


    /**
     * 我的地址
     */
    public static  String Get_My_Addr = "http://api.shop.example/dp/myaddr";


    /**
     * 上传头像
     */
    public  static String Post_ID_Avart = "http://img.shop.example/up.php?";

    /**
     * 上传分享穿搭
     */
    public  static String Post_Up = "http://img.shop.example/up.php?";


    /**
     * 订单
     */
    public static  String Post_Order = "http://api.shop.example/dp/order";

    /**
     * 支付
     */
    public static  String Pay = "http://pay.shop.example/gw/url?";


    /**
     * 获取订单
     */
    public static  String Order= "http://api.shop.example/dp/listorder";

    /**
     * 取消订单
     */
    public static  String Cancle_Order = "http://api.shop.example/dp/order";

    /**
     * 物流信息
     */
    public static String List_Shipflow = "http://api.shop.example/dp/listShipflow";


    /**
     * 取消订单
     */
    public static  String Order_Cancel = "http://api.shop.example/dp/cancelorder";



    /**
     * 发现
     */
    public static  String Get_listdiscovery = "http://api.shop.example/dp/listdiscovery";


    /**
     * emall
     */
    public static  String Get_emall = "http://api.shop.example/dp/emall";

}
