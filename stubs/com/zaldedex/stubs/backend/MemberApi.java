package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend stand-in's member centre, levels, tutor, earnings, dealer, bank card, withdrawal
 * and team endpoints.
 */
public class MemberApi {

    static final int PAGE_SIZE = 10;
    static final String[] MEMBER_KINDS = {"pull_new", "self", "promote", "subsidy", "team"};
    /** getOrderAwardList's searchType 1..4; 0 is all of them. */
    static final String[] SEARCH_KINDS = {null, "pull_new", "self", "promote", "subsidy"};

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/vip/index", false, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userInfo", req.user == null ? null : vipInfo(store, req, req.user));
            Map<String, Object> goods = new LinkedHashMap<>();
            for (Store.Category c : store.categories) {
                if (!"vip".equals(c.home)) continue;
                List<Store.Goods> all = store.goodsOf(c.good_category_id);
                goods.put("good_category_name", c.good_category_name);
                goods.put("good_category_describe_type", c.good_category_describe_type);
                goods.put("good_category_describe", c.good_category_describe);
                goods.put("good_category_describe_image", req.img(c.good_category_describe_image));
                goods.put("goodsCount", all.size());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> g : HomeApi.page(req, all, Math.max(1, req.getInt("page", 1)))) {
                    g.put("goods_id", g.remove("good_id"));
                    rows.add(g);
                }
                goods.put("goodsData", rows);
            }
            data.put("goodsInfo", goods);
            return data;
        });

        stub.route("/home/vip/myEarningsTwo", true, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("task", task(store, req.user));
            data.put("vipInfo", vipInfo(store, req, req.user));
            return data;
        });

        stub.route("/home/vip/upgrade", true, req -> {
            if (!Integer.valueOf(1).equals(task(store, req.user).get("to_upgrade"))) {
                throw new ApiError(BackendStub.FAIL, "未达到升级条件");
            }
            req.user.user_member_level++;
            return null;
        });

        stub.route("/home/vip/promotionHelp", true, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("my_info", helpInfo(req, req.user));
            Store.User tutor = store.user(req.user.referee_id);
            data.put("teacher_info", tutor == null ? null : helpInfo(req, tutor));
            return data;
        });

        stub.route("/home/Goods/saveWeixin", true, req -> {
            String wechat = req.get("wechat");
            if (wechat == null || wechat.trim().isEmpty()) throw new ApiError(BackendStub.FAIL, "请输入微信号");
            req.user.wechat = wechat.trim();
            return null;
        });

        stub.route("/home/Orders/getOrderAwardList", true, req -> {
            int type = req.getInt("searchType", 0);
            List<Store.Award> awards = type > 0 && type < SEARCH_KINDS.length
                    ? store.awardsOf(req.user.user_id, SEARCH_KINDS[type])
                    : store.awardsOf(req.user.user_id, "pull_new", "self", "promote", "subsidy");
            List<Map<String, Object>> days = days(awards);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalOrdersCount", orders(awards).size());
            data.put("totalAwardMoney", Store.sum(awards));
            data.put("list", page(days, req.getInt("page", 1), req.getInt("listRows", PAGE_SIZE)));
            data.put("count", days.size());
            return data;
        });

        stub.route("/home/Orders/getOrderPopListByUserId", true, req -> {
            int type = req.getInt("ordersType", 1);
            int status = req.getInt("status", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (type == 1) {
                for (Store.Award a : store.awardsOf(req.user.user_id, "pull_new", "promote")) {
                    if (status != 0 && a.order_status != status) continue;
                    Map<String, Object> row = popOrder(req, a);
                    row.put("is_newmember", "pull_new".equals(a.kind) ? 1 : 0);
                    row.put("refereeAmount", a.amount);
                    rows.add(row);
                }
            } else {
                String city = type == 3 ? req.get("agentCity") : null;
                if (type == 3 && (req.user.agent == null || !req.user.agent.operate_city.equals(city))) {
                    throw new ApiError(BackendStub.FAIL, "无权查看该区域订单");
                }
                List<Store.Award> awards = type == 3 ? store.awardsOf(req.user.user_id, "commission", "agent_subsidy")
                        : store.awardsOf(req.user.user_id, "self", "subsidy");
                for (String order : orders(awards)) {
                    List<Store.Award> lines = new ArrayList<>();
                    for (Store.Award a : awards) if (a.order_num.equals(order)) lines.add(a);
                    if (status != 0 && lines.get(0).order_status != status) continue;
                    Map<String, Object> row = popOrder(req, lines.get(0));
                    String award = Store.sum(kind(lines, type == 3 ? "commission" : "self"));
                    String subsidy = Store.sum(kind(lines, type == 3 ? "agent_subsidy" : "subsidy"));
                    row.put(type == 3 ? "commission_money" : "buyerAmount", award);
                    row.put(type == 3 ? "subsidy_money" : "subsidyAmount", subsidy);
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", rows.size());
            data.put("list", page(rows, req.getInt("page", 1), req.getInt("listRows", PAGE_SIZE)));
            return data;
        });

        stub.route("/home/agentpop/agentUserData", true, req -> {
            Store.Agent agent = req.user.agent;
            if (agent == null) throw new ApiError(BackendStub.FAIL, "您还不是城市经销商");
            List<Store.Award> awards = store.awardsOf(req.user.user_id, "commission", "agent_subsidy");
            BigDecimal amount = BigDecimal.ZERO, paid = BigDecimal.ZERO;
            for (String order : orders(awards)) {
                for (Store.Award a : awards) {
                    if (a.order_num.equals(order)) {
                        amount = amount.add(new BigDecimal(a.goods_price).multiply(BigDecimal.valueOf(a.goods_num)));
                        break;
                    }
                }
            }
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.user_id == req.user.user_id && w.type == 2 && w.status != 3) paid = paid.add(new BigDecimal(w.amount));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isBtn", new BigDecimal(agent.balance).signum() > 0 ? 1 : 0);
            data.put("isBank", req.user.bank_card == null ? 0 : 1);
            data.put("isIdCard", req.user.bank_card == null ? 0 : 1);
            data.put("agent_name", agent.agent_name);
            data.put("city_name", agent.city_name);
            data.put("city_level", agent.city_level);
            data.put("balance", agent.balance);
            data.put("total_balance", Store.money(paid.add(new BigDecimal(agent.balance))));
            data.put("totalAgentSubsidyMoney", Store.sum(kind(awards, "agent_subsidy")));
            data.put("totalCinnussionMoney", Store.sum(kind(awards, "commission")));
            data.put("totalSumMoney", Store.sum(awards));
            data.put("totalOrderCount", orders(awards).size() + "");
            data.put("totalOrderAmount", Store.money(amount));
            data.put("agentCenterCashMsg", agent.agentCenterCashMsg);
            data.put("operate_city", agent.operate_city);
            return data;
        });

        stub.route("/home/Orders/getOrderWithAwardDealerByAgentId", true, req -> {
            Store.Agent agent = req.user.agent;
            if (agent == null || !agent.operate_city.equals(req.get("agentCity"))) {
                throw new ApiError(BackendStub.FAIL, "无权查看该区域收益");
            }
            List<Store.Award> awards = store.awardsOf(req.user.user_id, "commission", "agent_subsidy");
            List<Map<String, Object>> days = days(awards);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalAgentSubsidyMoney", Store.sum(kind(awards, "agent_subsidy")));
            data.put("totalCinnussionMoney", Store.sum(kind(awards, "commission")));
            data.put("total_money", Store.sum(awards));
            data.put("list", page(days, req.getInt("page", 1), req.getInt("listRows", PAGE_SIZE)));
            data.put("count", days.size());
            return data;
        });

        stub.route("/home/users/bankMatch", true, req -> {
            String card = req.get("bank_card") == null ? "" : req.get("bank_card").replace(" ", "");
            for (Store.Bank b : store.banks) {
                if (card.startsWith(b.prefix)) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("bank_name", b.bank_name);
                    return data;
                }
            }
            throw new ApiError(BackendStub.FAIL, "未匹配到开户银行");
        });

        stub.route("/home/users/bindBankCard", true, req -> {
            Store.BankCard card = new Store.BankCard();
            card.realname = req.get("name");
            card.id_card = req.get("id_card");
            card.bank_card = req.get("bank_card");
            card.bank_name = req.get("bank_name");
            card.bank_branch = req.get("bank_branch");
            for (String s : new String[]{card.realname, card.id_card, card.bank_card, card.bank_name, card.bank_branch}) {
                if (s == null || s.trim().isEmpty()) throw new ApiError(BackendStub.FAIL, "请填写完整的认证信息");
            }
            req.user.bank_card = card;
            return result(0);
        });

        stub.route("/home/users/getBindBankRecord", true, req -> {
            if (req.user.bank_card == null) throw new ApiError(BackendStub.FAIL, "尚未绑定银行卡");
            return req.user.bank_card;
        });

        stub.route("/home/users/userWithdrawals", true, req -> {
            int type = req.getInt("type", 1);
            if (type == 2 && req.user.agent == null) throw new ApiError(BackendStub.FAIL, "您还不是城市经销商");
            if (req.user.bank_card == null) throw new ApiError(BackendStub.FAIL, "请先绑定银行卡");
            BigDecimal balance = new BigDecimal(type == 2 ? req.user.agent.balance : req.user.balance);
            if (balance.signum() <= 0) throw new ApiError(BackendStub.FAIL, "可提现余额不足");
            Store.Withdrawal w = new Store.Withdrawal();
            w.user_id = req.user.user_id;
            w.type = type;
            w.amount = Store.money(balance);
            w.status = 1;
            w.create_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            store.withdrawals.add(w);
            if (type == 2) req.user.agent.balance = "0.00";
            else req.user.balance = "0.00";
            return result(0);
        });

        stub.route("/home/users/withdrawalsRecords", true, req -> {
            int type = req.getInt("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Withdrawal w : store.withdrawals) {
                if (w.user_id != req.user.user_id || w.type != type) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("amount", w.amount);
                row.put("create_time", w.create_time);
                row.put("statusStr", w.status == 1 ? "审核中" : w.status == 2 ? "已到账" : "提现失败");
                rows.add(row);
            }
            rows.sort((a, b) -> ((String) b.get("create_time")).compareTo((String) a.get("create_time")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", rows.size());
            data.put("withdrawals_records", page(rows, req.getInt("page", 1), PAGE_SIZE));
            return data;
        });

        stub.route("/home/users/myFans", true, req -> {
            String level = req.get("user_level");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User u : store.fansOf(req.user.user_id)) {
                if (level != null && !level.isEmpty() && !level.equals(u.user_member_level + "")) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", u.user_id);
                row.put("user_nickname", u.user_nickname);
                row.put("mobile", u.tel.substring(0, 3) + "****" + u.tel.substring(7));
                row.put("register_time", u.register_time);
                row.put("balance", u.balance);
                row.put("user_member_level", u.user_member_level);
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fansNum", rows.size());
            data.put("fansCount", store.indirectFansOf(req.user.user_id).size());
            data.put("fansData", page(rows, req.getInt("page", 1), PAGE_SIZE));
            return data;
        });

        stub.route("/home/users/earningDetails", true, req -> {
            int type = req.getInt("type", 4);
            String kind = type == 4 ? "pull_new" : type == 3 ? "team" : type == 1 ? "self" : "promote";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Award a : store.awardsOf(req.user.user_id, kind)) {
                Store.User buyer = store.user(a.buyer_id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("status", a.order_status == 4 ? 3 : a.order_status == 3 ? 2 : 1);
                row.put("type_invite_new", "pull_new".equals(a.kind) ? "1" : "0");
                row.put("head_image", buyer == null ? null : req.img(buyer.head_image));
                row.put("nickname", buyer == null ? null : buyer.user_nickname);
                row.put("goods_name", a.goods_name);
                row.put("money", a.amount);
                row.put("amount", Store.money(new BigDecimal(a.goods_price).multiply(BigDecimal.valueOf(a.goods_num))));
                row.put("create_time", a.create_time);
                row.put("recovery_time", a.recovery_time);
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", rows.size());
            data.put("data", page(rows, req.getInt("page", 1), PAGE_SIZE));
            return data;
        });
    }

    /**
     * The earnings figures of the mine tab (UserInfoBean and UserCenterRep fields), from the
     * user's awards, balance, card and dealer account.
     */
    public static Map<String, Object> mineFigures(Store store, Store.User user) {
        long id = user.user_id;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("member_level", user.member_level);
        m.put("user_member_level", user.user_member_level);
        m.put("is_agent", user.agent == null ? 0 : 1);
        m.put("wechat", user.wechat);
        m.put("balance", user.balance);
        m.put("balance_msg", "可提现金额(元)");
        m.put("add_up_desc", "累计收益(元)");
        m.put("add_up_money", Store.sum(store.awardsOf(id, MEMBER_KINDS)));
        m.put("all_reward", Store.sum(store.awardsOf(id, "pull_new", "self", "promote", "subsidy")));
        m.put("pull_new_reward", Store.sum(store.awardsOf(id, "pull_new")));
        m.put("self_purchase_reward", Store.sum(store.awardsOf(id, "self")));
        m.put("extension_reward", Store.sum(store.awardsOf(id, "promote")));
        m.put("subsidy_reward", Store.sum(store.awardsOf(id, "subsidy")));
        m.put("referee_order", orders(store.awardsOf(id, "pull_new", "promote")).size() + "");
        m.put("subsidy_order", orders(store.awardsOf(id, "self", "subsidy")).size() + "");
        m.put("is_withdraw", new BigDecimal(user.balance).signum() > 0 ? 2 : 1);
        m.put("is_bind_bank", user.bank_card == null ? 0 : 1);
        return m;
    }

    /** MemberUserBean of a user: level and the level's equities. */
    static Map<String, Object> vipInfo(Store store, Request req, Store.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_nickname", user.user_nickname);
        m.put("head_image", req.img(user.head_image));
        m.put("invitation_code", user.invitation_code);
        m.put("user_member_level", user.user_member_level);
        m.put("member_level", user.member_level);
        Store.Level level = store.level(user.user_member_level);
        m.put("now_earnings", level == null ? new ArrayList<>() : level.equities);
        m.put("explain_url", store.explain_url);
        return m;
    }

    /** VipTask: the user's progress against the limits of the user's level. */
    static Map<String, Object> task(Store store, Store.User user) {
        List<Store.User> fans = store.fansOf(user.user_id);
        int superVip = 0, managers = 0;
        for (Store.User f : fans) {
            superVip += f.user_member_level >= 2 ? 1 : 0;
            managers += f.user_member_level >= 3 ? 1 : 0;
        }
        Store.Level l = store.level(user.user_member_level);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("direct_have", fans.size());
        t.put("indirect_have", store.indirectFansOf(user.user_id).size());
        t.put("super_vip_have", superVip);
        t.put("order_have", orders(store.awardsOf(user.user_id, "self", "promote", "pull_new")).size());
        t.put("manager_have", managers);
        boolean met = l != null;
        for (String k : new String[]{"direct", "indirect", "super_vip", "order", "manager"}) {
            int limit = l == null ? 0 : limit(l, k);
            t.put(k + "_limit", limit);
            met &= (Integer) t.get(k + "_have") >= limit;
        }
        t.put("to_upgrade", met ? 1 : 0);
        return t;
    }

    private static int limit(Store.Level l, String k) {
        switch (k) {
            case "direct": return l.direct_limit;
            case "indirect": return l.indirect_limit;
            case "super_vip": return l.super_vip_limit;
            case "order": return l.order_limit;
            default: return l.manager_limit;
        }
    }

    static Map<String, Object> helpInfo(Request req, Store.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("wechat", user.wechat == null ? "" : user.wechat);
        m.put("user_nickname", user.user_nickname);
        m.put("head_image", req.img(user.head_image));
        return m;
    }

    static Map<String, Object> result(int result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        return m;
    }

    /** PromoteOrderBean's order fields of an award. */
    static Map<String, Object> popOrder(Request req, Store.Award a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_num", a.order_num);
        m.put("create_time", a.create_time);
        m.put("goods_name", a.goods_name);
        m.put("thumbnail_goodimg", req.img(a.goods_img));
        m.put("goods_price", a.goods_price);
        m.put("goods_num", a.goods_num);
        m.put("order_status", a.order_status);
        return m;
    }

    /** EarnInfoListBean rows: one per day, newest first, with its order count and amount. */
    static List<Map<String, Object>> days(List<Store.Award> awards) {
        Map<String, List<Store.Award>> byDay = new LinkedHashMap<>();
        for (Store.Award a : awards) byDay.computeIfAbsent(a.create_time.substring(0, 10), d -> new ArrayList<>()).add(a);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, List<Store.Award>> e : byDay.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("countData", e.getKey());
            row.put("ordersCount", orders(e.getValue()).size());
            row.put("amount", Store.sum(e.getValue()));
            rows.add(row);
        }
        return rows;
    }

    static Set<String> orders(List<Store.Award> awards) {
        Set<String> set = new LinkedHashSet<>();
        for (Store.Award a : awards) set.add(a.order_num);
        return set;
    }

    static List<Store.Award> kind(List<Store.Award> awards, String kind) {
        List<Store.Award> list = new ArrayList<>();
        for (Store.Award a : awards) if (a.kind.equals(kind)) list.add(a);
        return list;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
