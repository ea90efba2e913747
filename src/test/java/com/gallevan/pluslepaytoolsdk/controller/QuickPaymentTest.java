package com.gallevan.pluslepaytoolsdk.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.gallevan.pluslepaytoolsdk.controller.tools.HttpClientUtil;
import com.sun.net.httpserver.HttpsServer;

import stubs.QuickPayGateway;

/** Runs each call against the gateway stand-in and checks what reached it. */
public class QuickPaymentTest {

    private static final String GATEWAY = "https://openapi.quickpay.example/";

    private static HttpsServer gateway;

    private final LePayController controller = new LePayControllerManage();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = QuickPayGateway.start();
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop(0);
    }

    /** Asserts the response names the path and holds each "name=value" as a received field. */
    private static void assertReached(String response, String path, String... fields) {
        assertTrue(response, response.startsWith("{\"path\":\"/" + path + "\","));
        for (String field : fields) {
            String[] pair = field.split("=", 2);
            assertTrue(response, response.contains("\"" + pair[0] + "\":\"" + pair[1] + "\""));
        }
    }

    @Test
    public void bindsACardWithCardAndIdNumbersEncodedOnce() throws Exception {
        String response = controller.addBankCard("u1", "app1", "b1", "6222 0200 1234 5678", "13800000000", "c1",
                "张三", "110101199003070011", "28", "12", "123", "personal", null, "ICBC", "工商银行", "DEBIT");
        assertReached(response, "addQuickPayCard.json", "bankCardNo=6222 0200 1234 5678",
                "idCardNo=110101199003070011", "idName=张三", "cmpId=c1", "mobile=13800000000", "dbcr=DEBIT");
        assertTrue(response, response.contains("\"platform\":\"2\""));
        assertFalse(response, response.contains("instId"));
    }

    @Test
    public void listsABuyersCards() {
        assertReached(controller.queryQuickPaymentBankCards("c1", "app1", "b1"), "queryQuickPayCards.json",
                "cmpId=c1", "cmpAppId=app1", "buyerId=b1");
    }

    @Test
    public void looksUpACardsBank() throws Exception {
        assertReached(controller.queryBankName("6222 0200", "P1", "app1", "m1"), "queryBankName.json",
                "cardNo=6222 0200", "productCode=P1", "mchId=m1");
    }

    @Test
    public void unbindsACard() {
        assertReached(controller.deleteQuickPaymentCard("bind-7"), "invalidQuickBankCard.json", "bindId=bind-7");
    }

    @Test
    public void createsAnOrderWithItsFixedFields() {
        assertReached(controller.createQuickPaymentOrder("m1", "app1", "o1", "20261217120000", "100", "sum", "detail"),
                "order/add.json", "version=1.0.0", "encoding=UTF-8", "payTypeCode=PT0010", "deviceIp=192.0.0.0",
                "outTradeNo=o1", "amount=100", "summaryDetail=detail");
    }

    @Test
    public void requestsTheSmsCodeWithCardDetailsOrBindId() throws Exception {
        assertReached(controller.getSMSVerificationCode("1.0.0", "UTF-8", "sig", "m1", "app1", "o1", "t1", "P1",
                "6222 0200", "张三", "110101199003070011", "13800000000", "28", "12", "123", "CREDIT", "b1"),
                "resend_sms.json", "bankCardNo=6222 0200", "token=t1", "dbcr=CREDIT", "buyerId=b1");
        assertReached(controller.getSMSVerificationCodeByBindId("1.0.0", "UTF-8", "sig", "m1", "app1", "o1", "t1",
                "P1", "bind-7"), "resend_sms.json", "bindId=bind-7", "outTradeNo=o1");
    }

    @Test
    public void paysWithTheSmsCode() {
        assertReached(controller.submitQuickPaymentOrder("1.0.0", "UTF-8", "sig", "m1", "app1", "o1", "t1", "P1",
                "654321", "bank-9"), "do_pay_by_quick.json", "verifyCode=654321", "payTypeTradeNo=bank-9");
    }

    @Test
    public void postsPreparedBodies() {
        assertReached(HttpClientUtil.postBody(GATEWAY + "order/add.json", "amount=100&summary=a%26b"),
                "order/add.json", "amount=100", "summary=a&b");
        assertReached(HttpClientUtil.postUrlWithBody(GATEWAY + "queryBankName.json", "cardNo=6222"),
                "queryBankName.json", "query=cardNo=6222", "cardNo=6222");
    }

    @Test
    public void nonSuccessAnswersComeBackAsIOException() {
        assertThrows(IOException.class, () -> HttpClientUtil.postParams(GATEWAY + "missing.json?", new HashMap<>()));
        assertThrows(IOException.class, () -> HttpClientUtil.postBody(GATEWAY + "missing.json", "a=1"));
        assertThrows(IOException.class, () -> HttpClientUtil.postUrlWithBody(GATEWAY + "missing.json", "a=1"));
    }
}
