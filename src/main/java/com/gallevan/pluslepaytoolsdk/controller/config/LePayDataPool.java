/*
 * Holds the endpoint URLs that LePayControllerManage passes to HttpClientUtil.postParams, one
 * constant per operation, with the SMS endpoint shared by the card-data and bind-id variants of
 * the code request. Each URL starts with "https", so postParams always picks the HTTPS client for
 * them, and each ends with "?" even though the parameters travel in the form body rather than in
 * the query.
 */
package com.gallevan.pluslepaytoolsdk.controller.config;

/**
 * <p>地址数据池<p>
 * <strong>数据配置列表</strong>
 * <pre>
 *     URL_ADDBANKCARDURL:快捷付款码添加银行卡
 *     URL_QUERYBANKCARDS:查询付款码的卡列表
 *     URL_QUKDOPAYURL:提交快捷付款/扣款 
 *     URL_CREATEQUKDOPAYURL:创建订单
 *     URL_SENdMSGURL:获取/重新发送验证码
 *     URL_QUERYBANKNAME:查询银行名称
 *     URL_DELETEBANKCARDURL:删除快捷支付绑定过的银行卡记录
 * </pre>
 */
public class LePayDataPool {
	public static final String LEPAY_URL_ADDBANKCARDURL = 
			"https://openapi.quickpay.example/addQuickPayCard.json?";

	public static final String LEPAY_URL_QUERYBANKCARDS = 
			"https://openapi.quickpay.example/queryQuickPayCards.json?";

	public static final String LEPAY_URL_QUKDOPAYURL = 
			"https://openapi.quickpay.example/do_pay_by_quick.json?";

	public static final String LEPAY_URL_CREATEQUKDOPAYURL = 
			"https://openapi.quickpay.example/order/add.json?";

	public static final String LEPAY_URL_SENdMSGURL = 
			"https://openapi.quickpay.example/resend_sms.json?";

	public static final String LEPAY_URL_QUERYBANKNAME = 
			"https://openapi.quickpay.example/queryBankName.json?";

	public static final String LEPAY_URL_DELETEBANKCARDURL = 
			"https://openapi.quickpay.example/invalidQuickBankCard.json?";

}
