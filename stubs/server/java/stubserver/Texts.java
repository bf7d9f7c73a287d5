// Stand-in for the app's backend: the texts and web pages it serves (terms, help, agreements,
// agent and invite pages).
package stubserver;

import java.util.List;

final class Texts {
    static final String LAW = "<h3>用户服务协议</h3><p>1. 用户应提供真实的身份信息并妥善保管账号密码。</p>"
            + "<p>2. 用户下单后应按约定时间地点上车，取消已接单的订单可能影响信用。</p>"
            + "<p>3. 车费按实际行驶里程和时长计算，以行程结束时的账单为准。</p>"
            + "<p>4. 平台依法保护用户的个人信息，未经同意不向第三方提供。</p>";
    // BusProtocolActivity shows this as plain text.
    static final String BUS_AGREEMENT = "包车服务协议\n1. 包车费用按车辆等级、数量和天数计算，过路停车费另计。\n"
            + "2. 订单派车前可免费取消，派车后取消需与客服协商。\n"
            + "3. 乘车人数不得超过车辆核定座位数。";
    static final String RECRUIT = "<p>招募专车、快车、拼车及大巴司机：三年以上驾龄，无不良驾驶记录，车辆手续齐全。</p>"
            + "<p>报名请致电 400-800-6017。</p>";
    static final List<Object> HELP = Api.list(
            Api.m("title", "如何叫车", "content", "在首页选择出发地和目的地，确认预估价后点击叫车。"),
            Api.m("title", "如何支付", "content", "行程结束后可使用余额、支付宝或微信支付，可选择优惠券抵扣。"),
            Api.m("title", "如何开发票", "content", "请联系客服 400-800-6017。"));

    static String page(String name, String query) {
        switch (name) {
            case "agent":
                return html("成为代理商", "代理商费用99元。推荐好友注册并乘车，您可获得好友车费10%的推广收益。");
            case "partner":
                return html("成为合伙人", "合伙人费用299元。推荐好友注册并乘车，您可获得好友车费20%的推广收益。");
            case "invite":
                String inviter = query != null && query.startsWith("inviter=") ? query.substring(8) : "";
                return html("注册领好礼", "您的好友（邀请码 " + inviter.replaceAll("\\D", "") + "）邀请您注册，注册时填写邀请码即可。");
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h2>" + title
                + "</h2><p>" + body + "</p></body></html>";
    }

    private Texts() {
    }
}
