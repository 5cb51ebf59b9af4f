/*
 * Holds the user's profile, membership levels, money figures and order counters as one
 * Serializable value. The getters and setters store and return values unchanged, with no
 * validation or conversion. Money figures are Strings and most counters are ints, so any parsing
 * or formatting happens at the caller.
 */
package com.zaldedex.tangfentang.ui.bean.my;

import java.io.Serializable;

/**
 * 用户信息
 */

public class UserInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
     * removing or retyping any field changes it, and instances serialized earlier then fail to
     * deserialize with InvalidClassException.
     */
    private String head_image; //头像
    private String birth; //生日
    private String user_nickname;//用户昵称
    private String wechat;//微信号
    /**
     * An int that reads 0 when unset; OtherUserInfoRep holds gender as a String instead.
     */
    private int gender; //性别
    private String telephone; //电话号码
    private String invitation_code; //分享邀请码
    /**
     * This field and user_member_level are separate int scales with different codes. By their
     * notes, 2 means a referred customer in this field but an ordinary partner in the other, so
     * never read one in place of the other.
     */
    private int member_level; //首次不是会员（0） 成为合伙人或店长（1） 有推荐人的顾客（2）
    private int user_member_level; //用户会员等级1普通用户2普通合伙人3股东
    /**
     * An unset value reads 0, which is the same as "not an agent".
     */
    private int is_agent; //是否代理商1是0不是
    /**
     * This field and following_num are ints here, so they read 0 when unset. OtherUserInfoRep
     * holds the same names as Strings.
     */
    private int follower_num; //关注人数
    private int following_num; //粉丝人数
    /**
     * The money amounts from here through all_reward are Strings and are null until set. Parse
     * them before any arithmetic or comparison.
     */
    private String total_moneys; //总金额
    private String balance; //余额
    /**
     * A String that nothing here reads or checks.
     */
    private String bank_record_id; //余额是否够提现是否用钱
    private String balance_msg; //余额说明
    private String add_up_desc; //累计收益标题
    private String today_income; //今日收入
    private String month_income; //本月收入
    private String add_up_money; //累计收益
    /**
     * These three reward figures have no notes; like the other amounts, they are held as Strings.
     */
    private String pull_new_reward;
    private String self_purchase_reward;
    private String extension_reward;
    private String subsidy_reward; //当月补贴
    private String all_reward; //全部补贴
    /**
     * This field and subsidy_order are order counts held as Strings, unlike the int order counters
     * below.
     */
    private String referee_order; //我的推荐人订单数量
    private String subsidy_order; //你推荐的用户购买订单
    /**
     * This counter, no_harvest and refund_orders are ints that default to 0, so a zero cannot tell
     * "unset" apart from "none".
     */
    private int no_send_out_goods; //待发货的商品
    private int no_harvest; //待收货的商品
    private int refund_orders; //退款
    /**
     * A count held as a String, unlike the int counters above; it may be null.
     */
    private String coupon_available_count; //可用优惠券数量

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public void setFollower_num(int follower_num) {
        this.follower_num = follower_num;
    }

    public int getFollowing_num() {
        return following_num;
    }

    public void setFollowing_num(int following_num) {
        this.following_num = following_num;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getTotal_moneys() {
        return total_moneys;
    }

    public void setTotal_moneys(String total_moneys) {
        this.total_moneys = total_moneys;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public int getUser_member_level() {
        return user_member_level;
    }

    public void setUser_member_level(int user_member_level) {
        this.user_member_level = user_member_level;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBank_record_id() {
        return bank_record_id;
    }

    public void setBank_record_id(String bank_record_id) {
        this.bank_record_id = bank_record_id;
    }

    public int getMember_level() {
        return member_level;
    }

    public void setMember_level(int member_level) {
        this.member_level = member_level;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getNo_send_out_goods() {
        return no_send_out_goods;
    }

    public void setNo_send_out_goods(int no_send_out_goods) {
        this.no_send_out_goods = no_send_out_goods;
    }

    public int getNo_harvest() {
        return no_harvest;
    }

    public void setNo_harvest(int no_harvest) {
        this.no_harvest = no_harvest;
    }

    public int getRefund_orders() {
        return refund_orders;
    }

    public void setRefund_orders(int refund_orders) {
        this.refund_orders = refund_orders;
    }

    public String getBalance_msg() {
        return balance_msg;
    }

    public void setBalance_msg(String balance_msg) {
        this.balance_msg = balance_msg;
    }

    public String getAdd_up_desc() {
        return add_up_desc;
    }

    public void setAdd_up_desc(String add_up_desc) {
        this.add_up_desc = add_up_desc;
    }

    public String getAdd_up_money() {
        return add_up_money;
    }

    public void setAdd_up_money(String add_up_money) {
        this.add_up_money = add_up_money;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getMonth_income() {
        return month_income;
    }

    public void setMonth_income(String month_income) {
        this.month_income = month_income;
    }

    public String getPull_new_reward() {
        return pull_new_reward;
    }

    public void setPull_new_reward(String pull_new_reward) {
        this.pull_new_reward = pull_new_reward;
    }

    public String getSelf_purchase_reward() {
        return self_purchase_reward;
    }

    public void setSelf_purchase_reward(String self_purchase_reward) {
        this.self_purchase_reward = self_purchase_reward;
    }

    public String getExtension_reward() {
        return extension_reward;
    }

    public void setExtension_reward(String extension_reward) {
        this.extension_reward = extension_reward;
    }

    public String getSubsidy_reward() {
        return subsidy_reward;
    }

    public void setSubsidy_reward(String subsidy_reward) {
        this.subsidy_reward = subsidy_reward;
    }

    public String getAll_reward() {
        return all_reward;
    }

    public void setAll_reward(String all_reward) {
        this.all_reward = all_reward;
    }

    public String getReferee_order() {
        return referee_order;
    }

    public void setReferee_order(String referee_order) {
        this.referee_order = referee_order;
    }

    public String getSubsidy_order() {
        return subsidy_order;
    }

    public void setSubsidy_order(String subsidy_order) {
        this.subsidy_order = subsidy_order;
    }

    /**
     * A String with no format enforced here; any date parsing happens at the caller.
     */
    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * May return null; parse the value before comparing it with zero.
     */
    public String getCoupon_available_count() {
        return coupon_available_count;
    }

    public void setCoupon_available_count(String coupon_available_count) {
        this.coupon_available_count = coupon_available_count;
    }
}
