import com.gallevan.pluslepaytoolsdk.controller.LePayController;
import com.gallevan.pluslepaytoolsdk.controller.LePayControllerManage;

/**
 * A caller's part of the quick-payment flow: pay with card details, then with a bound card.
 * Each call prints the gateway's answer. See the README for how to run it against the stand-in.
 */
public class QuickPayExample {

    public static void main(String[] args) throws Exception {
        LePayController controller = new LePayControllerManage();
        String mchId = "M0001", cmpAppId = "APP01", buyerId = "B0001", outTradeNo = "O20261217001";
        String cardNo = "6222 0200 1234 5678", idCardNo = "110101199003070011";

        System.out.println(controller.createQuickPaymentOrder(mchId, cmpAppId, outTradeNo, "20261217120000",
                "100", "测试订单", "测试订单详情"));
        System.out.println(controller.getSMSVerificationCode("1.0.0", "UTF-8", "signature", mchId, cmpAppId,
                outTradeNo, "token", "QUICK", cardNo, "张三", idCardNo, "13800000000", "28", "12", "123", "DEBIT", buyerId));
        System.out.println(controller.submitQuickPaymentOrder("1.0.0", "UTF-8", "signature", mchId, cmpAppId,
                outTradeNo, "token", "QUICK", "123456", "BANK0001"));

        System.out.println(controller.addBankCard("U0001", cmpAppId, buyerId, cardNo, "13800000000", mchId,
                "张三", idCardNo, "28", "12", "123", "personal", "01020000", "ICBC", "工商银行", "DEBIT"));
        System.out.println(controller.queryQuickPaymentBankCards(mchId, cmpAppId, buyerId));
        System.out.println(controller.getSMSVerificationCodeByBindId("1.0.0", "UTF-8", "signature", mchId, cmpAppId,
                outTradeNo, "token", "QUICK", "BIND0001"));
        System.out.println(controller.queryBankName(cardNo, "QUICK", cmpAppId, mchId));
        System.out.println(controller.deleteQuickPaymentCard("BIND0001"));
    }
}
