/*
 * Wraps the app's server calls as methods that each return a Flowable of ResponseBean, built by
 * adding a fixed path to NetUtils.getBaseUrl() and passing it, with an optional parameter map, to
 * the singleton RetrofitManager's Apiservice through sendGet, sendPost or sendObjectPost. Every
 * such chain composes RxSchedulerHelper.io_main() first and handleResultErr() second, except
 * getOpenId and getWeChatInfo, which stop after io_main(). The class has no fields, so calls share
 * no state and need no set order; callers subscribe to what is returned. getAllAreas is the one
 * local operation: it reads the bundled city.json, parses it with parseData and regroups the flat
 * records into province, city and district lists whose indices line up.
 */
package com.norvevia.sellauction.model;

import com.google.gson.reflect.TypeToken;
import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.net.NetUtils;
import com.norvevia.common.net.RetrofitManager;
import com.norvevia.common.rx.RxSchedulerHelper;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.entity.AddressBean;
import com.norvevia.sellauction.entity.AddressParent;
import com.norvevia.sellauction.entity.AddressProvince;
import com.norvevia.sellauction.utils.SellFileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商城
 */
public class SellModel {
    /**
     * Posts the caller's order fields to the path spelled submintOrder; the path string must match
     * the server route character for character, so it stays as written. io_main() is composed
     * before handleResultErr(), so the result check wraps the already transformed stream; the same
     * order is used in every server call below.
     */
    public Flowable<ResponseBean> submitOrder(Map<String, String> map){ //  确认订单
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "submintOrder", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Merged-payment counterpart of submitOrder: same Map<String, String> shape and the same POST
     * verb, but the path newsuborder, so fields shared by both must be built for each call.
     */
    public Flowable<ResponseBean> submitOrderMerge(Map<String, String> map){//合并支付确认订单

        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "newsuborder", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Uses sendGet with the map where the order submits use sendPost; the verb picks a different
     * Apiservice method, so switching it changes the request, not just the name.
     */
    public Flowable<ResponseBean> getOrderDiscounts(Map<String, String> map){ // 获取订单优惠券
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "choosecoupon", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Reads the merged-payment goods list from getmergegoods with the caller's map;
     * submitOrderMerge and mergeppay are the other calls in this class that carry the
     * merged-payment path names.
     */
    public Flowable<ResponseBean> mergeGoodsList(Map<String, String> map){//合并支付商品列表
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "getmergegoods", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Stock check done with a GET to goodscheck before any stock is reduced; it changes nothing
     * itself, so it can be called again if the user retries.
     */
    public Flowable<ResponseBean> goodsCheck(Map<String, String> map){//进入减库存之前查询是否还有库存，没有库存提示已被购买
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "goodscheck", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Claims a coupon by GET to getcoupon; the map must identify the coupon, because no argument
     * other than the map is sent.
     */
    public Flowable<ResponseBean> getCoupon(Map<String, String> map){ //优惠券领取
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "getcoupon", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Takes no map and uses the one-argument sendGet overload, so the user's coupon list from
     * mycoupons is chosen by the server from the session rather than from parameters sent here.
     */
    public Flowable<ResponseBean> getMyDiscounts(){ // 优惠券列表
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "mycoupons")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Redeems a code by POST to duihuan; the code travels in the map, and handleResultErr()
     * decides whether a failed redemption reaches the subscriber as an error.
     */
    public Flowable<ResponseBean> getExchangeCode(Map<String, String> map){ //  兑换码兑换
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "duihuan", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Parameterless GET to couponctlist; the campaign list differs from getMyDiscounts only in
     * path, since both use the one-argument sendGet.
     */
    public Flowable<ResponseBean> getDiscounts(){ // 优惠券活动列表
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "couponctlist")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Fetches home-page content from otherindex with no parameters; getNewBanner is a separate
     * call to a different path, not a refresh of this one.
     */
    public Flowable<ResponseBean> getBanner(){// 首页定制
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "otherindex")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Parameterless GET to getNewbanner; the capital N is part of the path string and must match
     * the server route.
     */
    public Flowable<ResponseBean> getNewBanner(){// 更换首页定制
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "getNewbanner")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Requests a login verification code by POST to apploginverifyCode; smsSend posts to sms_send
     * instead, so the two are not interchangeable.
     */
    public Flowable<ResponseBean> getSmsCode(Map<String, String> map){//获取验证码
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "apploginverifyCode", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Binds a phone number by POST to bind_mobile; bindMobilenew, bindMobiles, otherbind and
     * wxloginBindmobile each post to their own path, so the caller chooses the endpoint by
     * choosing the method.
     */
    public Flowable<ResponseBean> bindMobile(Map<String, String> map){//其他方式登录绑定手机号
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "bind_mobile", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Same map-based POST as bindMobile; only the path bind_mobilenew differs.
     */
    public Flowable<ResponseBean> bindMobilenew(Map<String, String> map){//其他方式登录绑定手机号new
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "bind_mobilenew", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    /**
     * Logs in by POST to apploginv with the caller's credentials map; this class stores nothing
     * from the reply, so keeping the session is left to the subscriber.
     */
    public Flowable<ResponseBean> goLogin(Map<String, String> map){//登录
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "apploginv", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Notice list by GET to notice_list; paging or filter values, if any, must be in the map
     * because nothing else is sent.
     */
    public Flowable<ResponseBean> noticeList(Map<String, String> map){//公告列表
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "notice_list", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    /**
     * Notice detail by GET to notice_detail; noticeDetailXieyi has the same shape but reads from
     * xieyi.
     */
    public Flowable<ResponseBean> noticeDetail(Map<String, String> map){//公告详情
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "notice_detail", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    /**
     * Parameterless GET to newgoods.
     */
    public Flowable<ResponseBean> newGoods(){//新品上市
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "newgoods")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //入驻检查保证金
    public Flowable<ResponseBean> enterCheckMargin(){//入驻检查保证金
        // Margin check by parameterless GET to jianchabaozhengjin; deductMarginEntry is the
        // separate call that passes a map to koumoney.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "jianchabaozhengjin")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //扣保证金入驻
    public Flowable<ResponseBean> deductMarginEntry(Map<String, String> map){//扣保证金入驻
        // Uses sendGet even though the call deducts a margin, so the request goes out through the
        // same Apiservice method as the read-only lookups.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "koumoney", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> serarchFace(Map<String, String> map){//人脸识别搜寻相同人脸
        // Posts face data to the path spelled serarch_face as it stands; humanface posts to a
        // different path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "serarch_face", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> goodsList(Map<String, String> map){//商品列表
        // Goods list by POST to goods_list; searchGoods posts to goods_listk instead, so search
        // and plain listing are separate routes.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "goods_list", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> goodsDetail(Map<String, String> map){//商品详情
        // Goods detail by POST, while most detail lookups in this class, such as buyOrderDetail,
        // use GET.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "goods_detail", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> buyOrderList(Map<String, String> map){//买家订单列表
        // Buyer order list by GET to buy_order_list; the seller side is sellOrderList with its own
        // path.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "buy_order_list", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> cancelOrder(Map<String, String> map){//取消订单
        // Cancels an order with a GET to cancel_order; the order must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "cancel_order", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> returnGoods(Map<String, String> map){//提交售后申请:退货退款、退款
        // After-sales request by GET to the path spelled sbumitrate, kept as written because it
        // must match the server route.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "sbumitrate", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    public Flowable<ResponseBean> buyOrderDetail(Map<String, String> map){//买家订单详情
        // Buyer order detail by GET to buy_order_detail; the order id must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "buy_order_detail", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> systemSettings( ){//最新系统版本信息
        // Parameterless GET to settings; versionupdate is a separate parameterless POST to
        // versionupdate.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "settings")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> sellOrderList(Map<String, String> map){//卖家订单列表
        // Seller order list by GET to sell_order_list, mirroring buyOrderList with a different
        // path.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "sell_order_list", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> rateorder(Map<String, String> map){//评价
        // Submits a review with a GET to rateorder, so the review content travels in the map
        // through sendGet.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "rateorder", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> sellOrderDetail(Map<String, String> map){//卖家订单详情
        // Seller order detail by GET to sell_order_detail, mirroring buyOrderDetail.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "sell_order_detail", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> addressLists(Map<String, String> map){//地址列表
        // Saved-address list from the server by GET to address_lists; unrelated to getAllAreas,
        // which builds region picker data locally.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "address_lists", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> addressDel(Map<String, String> map){//地址删除
        // Deletes an address with a GET to address_del; the address must be identified in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "address_del", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());

    }
    /**
     * Builds the province, city and district picker data from the bundled city.json rather than
     * the server, and emits it as one AddressParent. The work runs inside Flowable.create, so
     * nothing is read until a subscriber arrives; any exception thrown there is routed by create
     * to the subscriber's onError. BUFFER backpressure keeps the single item until the subscriber
     * requests it. The result holds parallel lists: provinces.get(i), cities.get(i) and dis.get(i)
     * belong to one province, and dis.get(i).get(j) holds the districts of cities.get(i).get(j).
     */
    public Flowable<AddressParent> getAllAreas() {
        return Flowable
                .create((FlowableOnSubscribe<AddressParent>) emitter -> {

                    // Reads the asset through the application-wide context from MApplication, so
                    // the call does not need an Activity; the raw text goes straight to parseData.
                    String jsonStr = SellFileUtil.getJson(MApplication.getAppContext(),"city.json");
                    // If parsing throws, parseData returns its empty list, so the loops below do
                    // nothing and the emitted AddressParent has three empty lists.
                    ArrayList<AddressBean> chinaArea = parseData(jsonStr);
                    // These three accumulators grow together, one entry per province, which is
                    // what keeps their indices aligned for a cascading picker.
                    List<AddressProvince> provinces = new ArrayList<>();
                    //城市
                    List<List<AddressProvince.AddressCity>> Cities = new ArrayList<>();
                    //区
                    List<List<List<AddressProvince.AddressDis>>> Dis = new ArrayList<>();
                    // Scans every record; only records whose pid is "0" become provinces. The
                    // whole list is scanned again for each province and once more for each city,
                    // so the work is about record count × (1 + provinces + cities) comparisons;
                    // for example 3000 records with 30 provinces and 300 cities means about 3000 ×
                    // 331 ≈ 1 million checks.
                    for (int i = 0; i < chinaArea.size(); i++) {
//添加省份
                        AddressBean aData = chinaArea.get(i);
                        // A fresh AddressProvince is made for every record but only filled and
                        // kept when the record is top level; the others are simply dropped.
                        AddressProvince pro = new AddressProvince();
                        // Top level is marked by the string "0" in pid; calling equals on the
                        // literal means a record with a null pid is skipped here instead of
                        // throwing.
                        if ("0".equals(aData.pid)) {
                            pro.pid = aData.pid;
                            pro.id = aData.id;
                            pro.name = aData.name;
                            pro.lng = aData.lng;
                            pro.lat = aData.lat;
                            // first is copied for provinces and, below, for cities; districts are
                            // filled without it.
                            pro.first = aData.first;
                            //添加城市
                            List<AddressProvince.AddressCity> cities = new ArrayList<>();
                            // DisEach collects one district list per city of this province, in the
                            // same order the cities are added to cities.
                            List<List<AddressProvince.AddressDis>> DisEach = new ArrayList<>();
                            // Cities are the records whose pid equals this province's id, kept in
                            // file order; pro.id is dereferenced, so a top-level record must have
                            // a non-null id.
                            for (int j = 0; j < chinaArea.size(); j++) {
                                AddressBean bData = chinaArea.get(j);
                                AddressProvince.AddressCity city = new AddressProvince.AddressCity();
                                if (pro.id.equals(bData.pid)) {
                                    city.pid = bData.pid;
                                    city.id = bData.id;
                                    city.name = bData.name;
                                    city.lng = bData.lng;
                                    city.lat = bData.lat;
                                    city.first = bData.first;
                                    // The city is added before its districts are gathered; the
                                    // district list is then appended to DisEach at the same
                                    // position.
                                    cities.add(city);
                                    //添加地区
                                    List<AddressProvince.AddressDis> Diss = new ArrayList<>();
                                    // Districts are the records whose pid equals the city id;
                                    // cData.pid is dereferenced, so every record in the file needs
                                    // a non-null pid or this throws and the Flowable ends with an
                                    // error.
                                    for (int k = 0; k < chinaArea.size(); k++) {
                                        AddressBean cData = chinaArea.get(k);
                                        AddressProvince.AddressDis dis = new AddressProvince.AddressDis();
                                        if (cData.pid.equals(city.id)) {
                                            dis.pid = cData.pid;
                                            dis.id = cData.id;
                                            dis.name = cData.name;
                                            dis.lng = cData.lng;
                                            dis.lat = cData.lat;
                                            Diss.add(dis);
                                        }
                                    }
                                    // Added even when empty, so a city without districts still
                                    // takes its slot in DisEach and city and district indices stay
                                    // aligned.
                                    DisEach.add(Diss);
                                }
                            }
                            // Dis, Cities and provinces are appended together for the same
                            // province; adding to one without the others would shift every later
                            // index. Example: records {pid "0", id "1"}, {pid "1", id "11"}, {pid
                            // "11", id "111"} give provinces [1], cities [[11]] and dis [[[111]]].
                            Dis.add(DisEach);

                            Cities.add(cities);
                            provinces.add(pro);
                        }
                    }
                    // Only three levels are gathered; a record whose parent is a district is never
                    // attached anywhere.
                    AddressParent ap = new AddressParent();
                    ap.provinces = provinces;
                    ap.cities = Cities;
                    ap.dis = Dis;
                    // Emits the one AddressParent built from the whole file to the subscriber.
                    emitter.onNext(ap);
                }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulerHelper.io_main());
    }
    /**
     * 解析城市列表
     */
    public ArrayList<AddressBean> parseData(String jsonData) {
        // Starts as an empty list so that a parse failure still returns a usable empty result to
        // getAllAreas.
        ArrayList<AddressBean> detail = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the List<AddressBean> element type at
            // runtime, which fromJson needs to build AddressBean objects rather than generic maps.
            detail = GsonUtils.getInstance().fromJson(jsonData, new TypeToken<List<AddressBean>>() {
            }.getType());
        } catch (Exception e) {
            // The error is only printed; callers cannot tell a failed parse from a file with no
            // records.
            e.printStackTrace();
        }
        return detail;
    }
    public Flowable<ResponseBean> addressAdd(Map<String, String> map){//地址添加
        // Adds an address by POST to address_add; addressUpdate posts the same kind of map to
        // address_update.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "address_add", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> addressUpdate(Map<String, String> map){//地址更新
        // Updates an address by POST; the map must carry the id of the address being changed as
        // well as its new fields.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "address_update", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> addressDefaults(Map<String, String> map){//设置默认地址
        // Marks a default address with a GET to address_defaults; getdefaultaddress reads it back
        // without a map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "address_defaults", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> getdefaultaddress(){//获取默认地址
        // Parameterless GET to getdefaultaddress, so the server picks the address from the
        // session.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "getdefaultaddress")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> mybalance(Map<String, String> map){//账户余额
        // Balance query sent as POST to mybalance with a map, unlike most other reads here, which
        // use GET.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "mybalance", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> myRecharge(Map<String, String> map){//账户充值
        // Recharge request by POST to chongzhib; the amount and payment choice must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "chongzhib", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> bankcode(){//是否绑定银行卡
        // Parameterless GET to bankcode; addBank posts to isbank, a different path, even though
        // both carry the same trailing comment.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "bankcode")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> addBank(Map<String, String> map){//是否绑定银行卡
        // Posts bank-card details to isbank; the map carries every field, since no other argument
        // is sent.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "isbank", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> smsSend(Map<String, String> map){//发送短信验证码
        // General SMS code by POST to sms_send; login codes go through getSmsCode to
        // apploginverifyCode.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "sms_send", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> realBingidcard(Map<String, String> map){//实名认证
        // Posts to the same bingidcard path as bingidcard further down; the two methods build
        // identical requests.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "bingidcard", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> humanface(Map<String, String> map){//人脸识别
        // Face verification by POST to humanface; serarchFace posts to a separate path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "humanface", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> sharelist(){//业务分享
        // Parameterless GET to sharelist.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "sharelist")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> shareCommission(Map<String, String> map){//佣金提现
        // Commission withdrawal by POST to withdrawcommission; the records are read through
        // moneydetails, which GETs getcommission.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "withdrawcommission", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> moneydetails(Map<String, String> map){//佣金明细
        // Commission records by GET to getcommission, paired with shareCommission, which posts
        // withdrawals.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "getcommission", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> shareFriends(Map<String, String> map){//我的好友
        // Paths from here that start with share/ sit one level below the base URL, so the base
        // must end in a separator for the join to work.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "share/share_friends", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> shareFriendsTwo(Map<String, String> map){//最新三级下线成员列表
        // Same share/ prefix as shareFriends, with a different last segment and the same map-based
        // GET.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "share/share_friends_two", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> shareDetail(Map<String, String> map){//单个下线所有充值信息
        // Per-member detail under share/; the member must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "share/share_detail", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> agreementDetailList(Map<String, String> map){//协议
        // Agreement list by GET to detaillist; noticeDetailXieyi reads a single agreement from
        // xieyi.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "detaillist", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> getUserInfo(Map<String, String> map){//我的个人信息
        // Profile read by GET to getUserInfoapp; temporarys carries the same trailing comment but
        // requests a different path.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "getUserInfoapp", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean> temporarys(Map<String, String> map){//我的个人信息
        // GET to temporarys with the caller's map; the trailing comment repeats getUserInfo's, but
        // the path differs.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "temporarys", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //我的兑换码
    public Flowable<ResponseBean> myRedNum(){
        // Parameterless GET to rednum.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "rednum")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //签到领取积分
    public Flowable<ResponseBean> signInPoints(){
        // Sign-in reward claimed with a parameterless GET to lingqu, so the request has no body or
        // map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "lingqu")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //积分记录
    public Flowable<ResponseBean> pointsRecorded(Map<String, String> map){
        // Points history by GET to exchange_log; paging values, if any, go in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "exchange_log", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //我的转赠
    public Flowable<ResponseBean> myTransfer(Map<String, String> map){
        // Transfer records by POST to myTransfer; the capital T is part of the path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "myTransfer", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //获取权益卡信息
    public Flowable<ResponseBean> getQuanYiCard(){
        // Parameterless GET to quanyi.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "quanyi")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //生成信息
    public Flowable<ResponseBean> employcard(Map<String, String> map){
        // GET to employcard with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "employcard", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    // 升级记录
    public Flowable<ResponseBean> kadetail(Map<String, String> map){
        // Upgrade records by GET to kadetail with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "kadetail", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //提交转赠码
    public Flowable<ResponseBean> submitExchangeCard(Map<String, String> map){
        // Submits a transfer code with a GET to qrdh, so the code travels in the map through
        // sendGet.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "qrdh", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //我的会员等级
    public Flowable<ResponseBean> membershipLevel(){
        // Parameterless GET to hui_yuan.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "hui_yuan")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分商城商品列表
    public Flowable<ResponseBean> integralgoods(Map<String, String> map){
        // Points-mall goods by GET to integralgoods; integralcate lists categories with no map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "integralgoods", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分商城商品分类
    public Flowable<ResponseBean> integralcate( ){
        // Parameterless GET to integralcate.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "integralcate")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分商城商品详情
    public Flowable<ResponseBean> integraldetails(Map<String, String> map){
        // Points-mall goods detail by GET to integraldetails; the goods id must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "integraldetails", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //购物车商品数量
    public Flowable<ResponseBean> cartcount( ){
        // Cart count by parameterless GET to cartcount; the cart list itself comes from
        // integralcart.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "cartcount")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //购物车列表
    public Flowable<ResponseBean> integralcart( ){
        // Parameterless GET to integralcart.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "integralcart")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //购物车修改商品数量

    public Flowable<ResponseBean> integralcateupdate(Map<String, String> map){
        // Quantity change sent as a GET to integralcateupdate, despite changing data.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "integralcateupdate",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //添加购物车

    public Flowable<ResponseBean> addCart(Map<String, String> map){
        // Adds to the cart with a GET to addcart, while deleteCart removes with a POST.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "addcart",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //删除购物车

    public Flowable<ResponseBean> deleteCart(Map<String, String> map){
        // Cart removal by POST to deletecart; the items must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "deletecart",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> addbuy(Map<String, String> map){
        // POST to addbuy with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "addbuy",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分兑换订单列表
    public Flowable<ResponseBean> integralorder(Map<String, String> map){
        // Points order list by GET, while the order detail below is fetched by POST.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "integralorder", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分兑换订单详情
    public Flowable<ResponseBean> integralorderdetail(Map<String, String> map){
        // Points order detail by POST to integralorderdetail; the order must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integralorderdetail",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //积分兑换成功弹窗
    public Flowable<ResponseBean> integralOrderSuccess(Map<String, String> map){
        // POST to integralordersuccess, the data for the success dialog after a points exchange.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integralordersuccess",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //查看物流
    public Flowable<ResponseBean> expressLook(Map<String, String> map){
        // Logistics lookup by POST to expressLook; the capital L is part of the path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "expressLook",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //取消积分兑换订单
    public Flowable<ResponseBean> integralcacle(Map<String, String> map){
        // Cancels a points order by POST to the path spelled integralcacle, kept as written to
        // match the route.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integralcacle",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //删除积分兑换订单
    public Flowable<ResponseBean> integraldelete(Map<String, String> map){
        // Deletes a points order by POST to integraldelete; integralcacle cancels instead.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integraldelete",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //积分充值
    public Flowable<ResponseBean> integralorderpay(Map<String, String> map){
        // Shares its trailing comment with integralpay, but posts to integralorderpay, a separate
        // path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integralorderpay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //删除积分地址
    public Flowable<ResponseBean> integraldeleteaddressedit(Map<String, String> map){
        // POST to integraldeleteaddressedit with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integraldeleteaddressedit",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分充值
    public Flowable<ResponseBean> integralpay(Map<String, String> map){
        // Posts to integralpay; compare integralorderpay, which carries the same comment and a
        // different path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integralpay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //提货卡
    public Flowable<ResponseBean> tihuo(Map<String, String> map){
        // POST to tihuo; tihuodetail reads one card's detail from its own path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "tihuo",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }



    //判断合拍页面标识
    public Flowable<ResponseBean> mergeisgone(Map<String, String> map){
        // POST to newpurchasev with the caller's map; the returned ResponseBean is all the caller
        // receives.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "newpurchasev",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //新用户标识
    public Flowable<ResponseBean> isNewUser(Map<String, String> map){
        // GET to newpurchasenew, whereas mergeisgone posts to newpurchasev.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "newpurchasenew",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //提货卡详情
    public Flowable<ResponseBean> tihuodetail(Map<String, String> map){
        // Card detail by POST to tihuodetail; the card must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "tihuodetail",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //确认组拍
    public Flowable<ResponseBean> zhongpai(Map<String, String> map){
        // POST to zhongpai; zppaipay is the separate payment call.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "zhongpai",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //绑定手机号（分享）
    public Flowable<ResponseBean> bindMobiles(Map<String, String> map){//绑定手机号
        // Fourth phone-binding route, posting to bind_mobiles; compare bindMobile and
        // bindMobilenew.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl()+ "bind_mobiles", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

//转拍支付
    public Flowable<ResponseBean> zhuanPaipay(Map<String, String> map){
        // Payment by POST to zhuan_paipay; each payment flow in this class has its own path and
        // method.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "zhuan_paipay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //组拍支付
    public Flowable<ResponseBean> zppaipay(Map<String, String> map){
        // Payment by POST to zppaipay, separate from zpnewpay further down.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "zppaipay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

//合拍
    public Flowable<ResponseBean> sureOrder(Map<String, String> map){
        // POST to sure_order with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "sure_order",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> sendQueryUrl(String url) {

        // Takes a complete URL rather than a path, so the caller supplies the base; the reply
        // still passes through handleResultErr() like the path-based calls.
        return RetrofitManager.getSingleton().Apiservice().sendGet(url)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //新版提货卡支付方式
    public Flowable<ResponseBean> newpay(Map<String, String> map){
        // POST to newpay; the payment choice must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "newpay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //安全设置
    public Flowable<ResponseBean> safetydetail( ){
        // Parameterless POST through the one-argument sendPost overload, so no form map is sent.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "safetydetail")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //是否实名
    public Flowable<ResponseBean> verifyidcard( Map<String, String> map){
        // POST to verifyidcard with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "verifyidcard",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //设置密码
    public Flowable<ResponseBean> setpasswd( Map<String, String> map){
        // Sets a password by POST to setpasswd; checkpasswd, changepasswd and changepasswdv are
        // the separate check and change calls.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "setpasswd",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //发送邮箱验证码
    public Flowable<ResponseBean> sendEmile( Map<String, String> map){
        // Sends an email code by POST to the path spelled sendEmile; checkemilecode verifies it on
        // its own path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "sendEmile",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //校验密码
    public Flowable<ResponseBean> checkpasswd( Map<String, String> map){
        // POST to checkpasswd; the password to check travels in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "checkpasswd",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //修改密码
    public Flowable<ResponseBean> changepasswd( Map<String, String> map){
        // POST to changepasswd; changepasswdv is a separate route with the same map shape.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "changepasswd",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //校验邮箱验证码
    public Flowable<ResponseBean> checkemilecode( Map<String, String> map){
        // Verifies an email code by POST to the path spelled checkemilecode, paired with
        // sendEmile.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "checkemilecode",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //绑定新手机号
    public Flowable<ResponseBean> changemobile( Map<String, String> map){
        // POST to changemobile; the new number and any code must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "changemobile",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> province(){
        // Reads a JSON file from under the base URL and treats it as a ResponseBean like any API
        // reply; getAllAreas instead reads the local city.json.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "newauction/js/province.json")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //指定提货积分数
    public Flowable<ResponseBean> purchase(Map<String, String> map){
        // POST to purchase with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "purchase",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //业绩统计
    public Flowable<ResponseBean> rechargeapp(Map<String, String> map){
        // Statistics under the share/ prefix by POST; rechargeappdetail gives the breakdown.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "share/rechargeapp",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //业绩详情
    public Flowable<ResponseBean> rechargeappdetail(Map<String, String> map){
        // POST to share/rechargeappdetail; the record to expand must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "share/rechargeappdetail",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //我的佣金
    public Flowable<ResponseBean> commissionapp(Map<String, String> map){
        // Despite the method name, this reads from getaward, not from a share/ path like
        // commissionappdetail.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "getaward",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //我的佣金详情
    public Flowable<ResponseBean> commissionappdetail(Map<String, String> map){
        // Commission detail by GET under share/, unlike commissionapp, which has no prefix.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "share/commissionappdetail",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //资金明细
    public Flowable<ResponseBean> balanceLogapp(Map<String, String> map){
        // GET to balance_logapp; paging values, if any, go in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "balance_logapp",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //我的额度
    public Flowable<ResponseBean> moneyapp(Map<String, String> map){
        // GET to moneyapp with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "moneyapp",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //我的消息
    public Flowable<ResponseBean> getMessage(Map<String, String> map){
        // Message list by GET to getMessage; getMessageDetail reads one message.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "getMessage",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //消息详情
    public Flowable<ResponseBean> getMessageDetail(Map<String, String> map){
        // GET to getMessageDetail; the message must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "getMessageDetail",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //七牛token
    public Flowable<ResponseBean> getQiniutoken(){
        // Parameterless GET to getQiniutoken; the token in the reply is used by upload code
        // outside this class.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "getQiniutoken")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //意见反馈
    public Flowable<ResponseBean> feedback(Map<String, Object> map){
        // Uses sendObjectPost with a Map<String, Object>, so values need not be strings, unlike
        // the Map<String, String> posts elsewhere.
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(NetUtils.getBaseUrl() + "feedback",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getOpenId(String code){
        // Calls an external OAuth access-token endpoint through an absolute URL, so
        // NetUtils.getBaseUrl() is not used; code is appended to the query string as given. The
        // chain skips handleResultErr(), so the reply reaches the subscriber without the result
        // check used for the app's own endpoints.
        return RetrofitManager.getSingleton().Apiservice().sendGet("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="+code+"&grant_type=authorization_code")
                .compose(RxSchedulerHelper.io_main());
    }

    public Flowable<ResponseBean> getWeChatInfo(String openId, String sessionKey){
        // sessionKey goes out as the access_token value and openId as openid; like getOpenId, the
        // reply bypasses handleResultErr(), so the caller must read errors from the ResponseBean
        // itself.
        return RetrofitManager.getSingleton().Apiservice().sendGet("https://api.weixin.qq.com/sns/userinfo?access_token="+sessionKey+"&openid="+openId)
                .compose(RxSchedulerHelper.io_main());
    }
    //微信登陆
    public Flowable<ResponseBean> loginwx(Map<String, Object> map){
        // Same sendObjectPost route as feedback, so the login map may hold non-string values.
        return RetrofitManager.getSingleton().Apiservice().sendObjectPost(NetUtils.getBaseUrl() + "wxlogin",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
// 微信登陆绑定手机号
    public Flowable<ResponseBean> wxloginBindmobile(Map<String, String> map){
        // String-map POST to wxloginBindmobile; the other phone-binding routes are separate
        // methods above.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "wxloginBindmobile",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> appalipay(){
        // Parameterless POST to appalipay through the one-argument sendPost overload.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "appalipay")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //绑定支付宝

    public Flowable<ResponseBean> bindaccount(Map<String,String> map){
        // POST to bindaccount with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "bindaccount",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> versionupdate(){
        // Parameterless POST to versionupdate; systemSettings is a separate GET to settings.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "versionupdate")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> noticeDetailXieyi(Map<String, String> map){//协议详情
        // Agreement detail by GET to xieyi, same shape as noticeDetail.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "xieyi", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> logoutcancel(Map<String, String> map){
        // GET to logoutcancel; logout posts to a separate path.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl()+ "logoutcancel", map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //邀请码

    public Flowable<ResponseBean> yinvitenew(){
        // Parameterless POST to yinvitenew.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "yinvitenew")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> changepasswdv(Map<String, String> map){
        // Password change through changepasswdv; same map-based POST shape as changepasswd,
        // different path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "changepasswdv",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> edituserdata(Map<String, String> map){
        // POST to edituserdata; every changed profile field must be in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "edituserdata",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    public Flowable<ResponseBean> getcontentimg(){
        // Parameterless POST to getcontentimg; getcontentimgnew takes a map and posts to its own
        // path.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "getcontentimg")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> wxloginregister(Map<String, String> map){
        // POST to wxloginregister with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "wxloginregister",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> getDatetime(){
        // Parameterless GET to datetime, for a time value taken from the server rather than the
        // device.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "datetime")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //获取免押金信息
    public Flowable<ResponseBean> timecard(){
        // Parameterless GET to timecard; timecardshiyong posts a map to its own path.
        return RetrofitManager.getSingleton().Apiservice().sendGet(NetUtils.getBaseUrl() + "timecard")
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //免押金信息
    public Flowable<ResponseBean> timecardshiyong(Map<String, String> map){
        // POST to timecardshiyong with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "timecardshiyong",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //获取开启页面视频
    public Flowable<ResponseBean> getcontentimgnew(Map<String, String> map){
        // Map-based POST to getcontentimgnew, unlike getcontentimg, which sends no map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "getcontentimgnew",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //分享注册
    public Flowable<ResponseBean> newpromotion(Map<String, String> map){
        // POST to newpromotion with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "newpromotion",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //绑定手机号
    public Flowable<ResponseBean> otherbind(Map<String, String> map){
        // POST to otherbind, another phone-binding route separate from bindMobile and its
        // variants.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "otherbind",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //实名
    public Flowable<ResponseBean> bingidcard(Map<String, String> map){
        // Builds the same request as realBingidcard, both posting to bingidcard.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "bingidcard",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //注销
    public Flowable<ResponseBean> logout(Map<String, String> map){
        // POST to logout; logoutcancel is a separate GET route.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "logout",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }


    //解绑银行卡
    public Flowable<ResponseBean> logoutbank(Map<String, String> map){
        // POST to logoutbank; the card to unbind must be named in the map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "logoutbank",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //积分号码

    public Flowable<ResponseBean> integralnum(Map<String, String> map){
        // POST to integralnum with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "integralnum",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    //搜索商品

    public Flowable<ResponseBean> searchGoods(Map<String, String> map){
        // Search posts to goods_listk, a separate route from goodsList, which posts to goods_list.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "goods_listk",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    //新版支付接口

    public Flowable<ResponseBean> zpnewpay(Map<String, String> map){
        // POST to zpnewpay, separate from zppaipay above.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "zpnewpay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
    public Flowable<ResponseBean>  shoppay(Map<String, String> map){
        // POST to shoppay; shoppaynotify and shoppaynotifynew post to their own paths.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "shoppay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean> mergeppay(Map<String, String> map){
        // The method name reads mergeppay, but the path is mergepay; the string, not the name,
        // decides the route.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "mergepay",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }



    public Flowable<ResponseBean>  shoppaynotify(Map<String, String> map){
        // POST to shoppaynotify with the caller's map.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "shoppaynotify",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }

    public Flowable<ResponseBean>  shoppaynotifynew(Map<String, String> map){
        // Same shape as shoppaynotify; only the path shoppaynotifynew differs.
        return RetrofitManager.getSingleton().Apiservice().sendPost(NetUtils.getBaseUrl() + "shoppaynotifynew",map)
                .compose(RxSchedulerHelper.io_main())
                .compose(RxSchedulerHelper.handleResultErr());
    }
}
