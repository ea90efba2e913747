package com.gallevan.pluslepaytoolsdk.controller;

import java.io.UnsupportedEncodingException;

/**
 * <p>快捷支付控制器<p>
 * 每个方法以表单方式POST到LePayDataPool中对应的地址，返回服务端的响应内容。
 */
public interface LePayController {

	/**
	 * 查询已绑定的快捷支付银行卡列表
	 */
	String queryQuickPaymentBankCards(String cmpId, String cmpAppId, String buyerId);

	/**
	 * 添加快捷支付银行卡
	 */
	String addBankCard(String userId, String cmpAppId, String buyerId, String bankCardNo, String mobile, String cmpId,
			String idName, String idCardNo, String cardYear, String cardMonth, String cvNum, String companyOrPersonal,
			String instId, String bankCode, String bankName, String dbcr) throws UnsupportedEncodingException;

	/**
	 * 使用银行卡信息获取快捷支付短信验证码
	 */
	String getSMSVerificationCode(String version, String encoding, String signature, String mchId,
			String cmpAppId, String outTradeNo, String token, String productCode, String bankCardNo, String idName,
			String idCardNo, String mobile, String cardYear, String cardMonth, String cvNum, String dbcr, String buyerId) throws UnsupportedEncodingException;

	/**
	 * 提交快捷支付（扣款）
	 */
	String submitQuickPaymentOrder(String version, String encoding, String signature, String mchId,
			String cmpAppId, String outTradeNo, String token, String productCode, String verifyCode, String payTypeTradeNo);

	/**
	 * 查询银行卡对应的银行名称
	 */
	String queryBankName(String cardNo, String productCode, String cmpAppId, String mchId) throws UnsupportedEncodingException;

	/**
	 * 删除已绑定的快捷支付银行卡
	 */
	String deleteQuickPaymentCard(String bindId);

	/**
	 * 快捷支付统一下单
	 */
	String createQuickPaymentOrder(String mchId, String cmpAppId, String outTradeNo, String tradeTime,
			String amount, String summary, String summaryDetail);

	/**
	 * 使用绑定卡ID获取快捷支付短信验证码
	 */
	String getSMSVerificationCodeByBindId(String version, String encoding, String signature, String mchId,
			String cmpAppId, String outTradeNo, String token, String productCode, String bindId);

}
