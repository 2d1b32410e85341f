/*
 * Gson parses the home-screen payload into four parts: a banner list, a notice list, and two
 * single records under detail and detaillist. DetailDTO, DetaillistDTO and NoticeDTO declare the
 * same ten fields with the same keys, yet stay separate types, so a change to one shape must be
 * repeated in the others by hand. BannerDTO instead has is_jump, jump_link, isstatus and type.
 * Every class here is Serializable, so the whole payload, lists included, can be serialized in one
 * piece.
 */
package com.norvevia.sellauction.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HomeBannerEntity implements Serializable {

    /**
     * banner : [{"id":9,"img":"/uploads/20210211/20210211154500576.png","sort":1,"status":1,"is_jump":1,"jump_link":"zhonghaizp","created_at":"2022-01-14 18:44:06","updated_at":"2021-02-11 16:06:59","isstatus":0},{"id":10,"img":"/uploads/20210211/20210211154500576.png","sort":2,"status":1,"is_jump":1,"jump_link":"zhonghaizp","created_at":"2022-01-14 18:44:06","updated_at":"2021-02-11 16:07:14","isstatus":0}]
     * notice : [{"id":2,"title":"\"月满花好\" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯","jianjie":"\"月满花好\" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯","contents":"\"月满花好\" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯","img":"/uploads/20210212/20210212175808777.png","type":1,"sort":1,"status":1,"created_at":"2022-01-14 18:31:13","updated_at":"2021-02-12 17:58:59"},{"id":3,"title":"\"月满花好\" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯","jianjie":"\"月满花好\" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯","contents":"\"月满花好\" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯","img":"/uploads/20210212/20210212175823349.png","type":1,"sort":1,"status":1,"created_at":"2022-01-14 18:32:21","updated_at":"2021-02-12 17:58:45"}]
     * detail : {"id":2,"title":"出样每斤19-21万","jianjie":"市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场","contents":"市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场","img":"https://media.example/uploads/20220115/20220115115115296.png","type":2,"sort":1,"status":1,"created_at":"2022-01-14 18:35:07","updated_at":"2022-01-15 11:51:16"}
     * detaillist : {"id":3,"title":"出样每斤19-21万","jianjie":"市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场","contents":"市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场","img":"/uploads/20210214/20210214205050867.png","type":4,"sort":1,"status":1,"created_at":"2022-01-14 18:37:07","updated_at":"2021-02-14 20:50:54"}
     */

    @SerializedName("detail")
    public DetailDTO detail;
    @SerializedName("detaillist")
    public DetaillistDTO detaillist;
    /**
     * List order follows the JSON array; each item's sort value is carried along, but nothing in
     * this class reorders by it.
     */
    @SerializedName("banner")
    public List<BannerDTO> banner;
    @SerializedName("notice")
    public List<NoticeDTO> notice;


    /**
     * img may be a full URL, as in this sample, or a path starting with /uploads/, as in the other
     * records, so any image loader has to handle both forms.
     */
    public static class DetailDTO implements Serializable{
        /**
         * id : 2
         * title : 出样每斤19-21万
         * jianjie : 市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场
         * contents : 市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场
         * img : https://media.example/uploads/20220115/20220115115115296.png
         * type : 2
         * sort : 1
         * status : 1
         * created_at : 2022-01-14 18:35:07
         * updated_at : 2022-01-15 11:51:16
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("jianjie")
        public String jianjie;
        @SerializedName("contents")
        public String contents;
        @SerializedName("img")
        public String img;
        @SerializedName("type")
        public int type;
        @SerializedName("sort")
        public int sort;
        @SerializedName("status")
        public int status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    /**
     * Same field set and keys as DetailDTO, filled the same way from the object under detaillist;
     * in the samples only the values differ, e.g. type 2 there versus 4 here.
     */
    public static class DetaillistDTO implements Serializable{
        /**
         * id : 3
         * title : 出样每斤19-21万
         * jianjie : 市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场
         * contents : 市场参考价钱，日均5000-7000普配在8W左右，每斤出样多的在28w，大盐子的23w，干青的均在10-13w，1.3斤左右中的在19-21w市场
         * img : /uploads/20210214/20210214205050867.png
         * type : 4
         * sort : 1
         * status : 1
         * created_at : 2022-01-14 18:37:07
         * updated_at : 2021-02-14 20:50:54
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("jianjie")
        public String jianjie;
        @SerializedName("contents")
        public String contents;
        @SerializedName("img")
        public String img;
        @SerializedName("type")
        public int type;
        @SerializedName("sort")
        public int sort;
        @SerializedName("status")
        public int status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    /**
     * jump_link is stored as the raw string the server sends, with no check that is_jump agrees
     * with it.
     */
    public static class BannerDTO implements Serializable {
        /**
         * id : 9
         * img : /uploads/20210211/20210211154500576.png
         * sort : 1
         * status : 1
         * is_jump : 1
         * jump_link : zhonghaizp
         * created_at : 2022-01-14 18:44:06
         * updated_at : 2021-02-11 16:06:59
         * isstatus : 0
         */

        @SerializedName("id")
        public int id;
        @SerializedName("img")
        public String img;
        @SerializedName("sort")
        public int sort;
        /**
         * status and isstatus are separate int keys; each defaults to 0 when its key is absent.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("is_jump")
        public int isJump;
        @SerializedName("jump_link")
        public String jumpLink;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("isstatus")
        public int isstatus;
        /**
         * type does not appear in the sample banners, so for such responses Gson leaves it at 0,
         * which cannot be told apart from a sent 0.
         */
        @SerializedName("type")
        public int type;
    }

    /**
     * Same ten fields as DetailDTO; title, jianjie and contents are separate keys even when, as in
     * the sample, they carry identical text.
     */
    public static class NoticeDTO implements Serializable {
        /**
         * id : 2
         * title : "月满花好" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯
         * jianjie : "月满花好" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯
         * contents : "月满花好" 手镯大滩，6律日均价在5000-6000左右，生意僵化每年减薪，好出的做成翡翠戒面，他宣传孔雀石手镯
         * img : /uploads/20210212/20210212175808777.png
         * type : 1
         * sort : 1
         * status : 1
         * created_at : 2022-01-14 18:31:13
         * updated_at : 2021-02-12 17:58:59
         */

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("jianjie")
        public String jianjie;
        @SerializedName("contents")
        public String contents;
        @SerializedName("img")
        public String img;
        @SerializedName("type")
        public int type;
        @SerializedName("sort")
        public int sort;
        @SerializedName("status")
        public int status;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
    }
}
