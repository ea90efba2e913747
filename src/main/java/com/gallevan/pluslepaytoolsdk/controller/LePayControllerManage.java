package com.gallevan.pluslepaytoolsdk.controller;

import com.gallevan.pluslepaytoolsdk.controller.config.LePayDataPool;
import com.gallevan.pluslepaytoolsdk.controller.tools.HttpClientUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * <p>快捷支付控制器实现类<p>
<strong>快捷支付功能实现</strong>
<pre>
1. 添加快捷支付银行卡
2. 查询已绑定的快捷支付银行卡列表
3. 查询银行卡对应的银行名称
4. 删除已绑定的快捷支付银行卡
5. 快捷支付订单生成/调起快捷支付的过程，包括，统一下单/获取短信验证码/发起快捷支付。
</pre>
*/
public class LePayControllerManage implements LePayController {

	/**
	 * {@inheritDoc}
	 * @param cmpId
	 * 			商户号
	 * @param cmpAppId
	 * 			商户应用ID
	 * @param buyerId
	 * 			买家ID
	 * @return
	 * 		服务端返回的响应内容
	 */
	@Override
	public String queryQuickPaymentBankCards(String cmpId, String cmpAppId, String buyerId) 
	{
		HashMap<String, String> params = new HashMap<>();
		params.put("cmpId", cmpId);
		params.put("cmpAppId", cmpAppId);
		params.put("buyerId", buyerId);
		// No card data here, so nothing is URL-encoded.
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_QUERYBANKCARDS, params);
	}

	/**
	 * {@inheritDoc}
	 * @param userId
	 * 			商户ID
	 * @param cmpAppId
	 * 			商户应用ID
	 * @param buyerId
	 * 			买家ID
	 * @param bankCardNo
	 * 			银行卡号
	 * @param mobile
	 * 			手机号码
	 * @param cmpId
	 *  		商户号
	 * @param idName
	 * 			身份证姓名
	 * @param idCardNo
	 * 			身份证号
	 * @param cardYear
	 * 			年
	 * @param cardMonth
	 * 			月
	 * @param cvNum
	 * 			cvv
	 * @param companyOrPersonal
	 * 			企业或者个人
	 * @param instId
	 * 			银行机构码
	 * @param bankCode
	 * 			银行名称编码
	 * @param bankName
	 * 			银行名称
	 * @param dbcr
	 * 			卡类型 借记卡 贷记卡 CREDIT DEBIT
	 * @return
	 * 		服务端返回的响应内容
	 * @exception UnsupportedEncodingException
	 * 			不支持编码异常
	 */
	@Override
	public String addBankCard(String userId, String cmpAppId, String buyerId, String bankCardNo, String mobile, String cmpId,
			String idName, String idCardNo, String cardYear, String cardMonth, String cvNum, String companyOrPersonal,
			String instId, String bankCode, String bankName, String dbcr) throws UnsupportedEncodingException 
	{
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		// URLEncoder.encode throws NullPointerException on null, so idCardNo and bankCardNo are
		// required here; every other field is stored as given, null included.
		params.put("idCardNo",URLEncoder.encode(idCardNo,"UTF-8"));
		params.put("cmpAppId",cmpAppId);
		params.put("buyerId",buyerId);
		params.put("bankCardNo",URLEncoder.encode(bankCardNo,"UTF-8")); 
		params.put("cardYear", cardYear);
		params.put("cardMonth", cardMonth);
		params.put("cvNum", cvNum);
		params.put("mobile", mobile);
		params.put("cmpId", cmpId);
		params.put("idName", idName);
		params.put("companyOrPersonal", companyOrPersonal);
		params.put("instId", instId);
		params.put("bankCode", bankCode);
		params.put("bankName", bankName);
		params.put("dbcr", dbcr);
		// Returns the raw response text. A non-2xx status or I/O failure comes back from
		// postParams as an IOException that the compiler does not check.
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_ADDBANKCARDURL, params);
	}

	/**
	 * {@inheritDoc}
	 * @param version
	 * 			版本号
	 * @param encoding
	 * 			编码
	 * @param signature
	 * 			签名规则
	 * @param mchId
	 * 			商户号
	 * @param cmpAppId
	 * 			 商户应用ID
	 * @param outTradeNo
	 * 			订单编号
	 * @param token
	 * 			 支付Token
	 * @param productCode
	 * 			支付类型编码
	 * @param bankCardNo
	 * 			银行卡号
	 * @param idName
	 * 			身份证姓名
	 * @param idCardNo
	 * 			身份证号
	 * @param mobile
	 * 			手机号码
	 * @param cardYear
	 * 			年
	 * @param cardMonth
	 * 			月
	 * @param cvNum
	 * 			校验
	 * @param dbcr
	 * 			卡类型 借记卡 贷记卡 CREDIT DEBIT
	 * @param buyerId
	 * 			支付的买家id号
	 * @return
	 * 			服务端返回的响应内容
	 * @throws UnsupportedEncodingException 
	 * 			不支持编码异常
	 */
	@Override
	public String getSMSVerificationCode(String version, String encoding, String signature, String mchId,
			String cmpAppId, String outTradeNo, String token, String productCode, String bankCardNo, String idName,
			String idCardNo, String mobile, String cardYear, String cardMonth, String cvNum, String dbcr, String buyerId) throws UnsupportedEncodingException 
	{
		// This request goes to the same URL as getSMSVerificationCodeByBindId; this variant sends
		// full card and identity details, the other sends only bindId.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("version", version);
		params.put("encoding", encoding);
		params.put("signature", signature);
		params.put("mchId", mchId);
		params.put("cmpAppId", cmpAppId);
		params.put("outTradeNo", outTradeNo);
		params.put("token",token);
		params.put("buyerId", buyerId);
		params.put("productCode", productCode);
		// Only the card and ID numbers are URL-encoded before the map is built, and both must be
		// non-null.
		params.put("bankCardNo", URLEncoder.encode(bankCardNo, "UTF-8"));
		params.put("idName",idName);
		params.put("idCardNo", URLEncoder.encode(idCardNo,"UTF-8"));
		params.put("mobile", mobile);
		params.put("cardYear", cardYear);
		params.put("cardMonth", cardMonth);
		params.put("cvNum", cvNum);
		params.put("dbcr", dbcr);
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_SENdMSGURL, params);
	}

	/**
	 * {@inheritDoc}
	 * @param version
	 * 			版本号
	 * @param encoding
	 * 			编码
	 * @param signature
	 * 			签名规则
	 * @param mchId
	 * 			商户号
	 * @param cmpAppId
	 * 			商户应用ID
	 * @param outTradeNo
	 * 			订单编号
	 * @param token
	 * 			支付Token
	 * @param productCode
	 * 			支付类型编码
	 * @param verifyCode
	 * 			验证码
	 * @param payTypeTradeNo
	 * 			银行订单
	 * @return
	 * 			服务端返回的响应内容
	 */
	@Override
	public String submitQuickPaymentOrder(String version, String encoding, String signature, String mchId,
			String cmpAppId, String outTradeNo, String token, String productCode, String verifyCode, String payTypeTradeNo) 
	{
		// Final step of the flow in the class description: order created, SMS code requested, then
		// this call submits verifyCode to charge the card.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("version", version);
		params.put("encoding", encoding);
		params.put("signature", signature);
		params.put("mchId", mchId);
		params.put("cmpAppId", cmpAppId);
		params.put("outTradeNo", outTradeNo);
		params.put("token", token);
		params.put("productCode", productCode);
		params.put("verifyCode", verifyCode);
		params.put("payTypeTradeNo", payTypeTradeNo);
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_QUKDOPAYURL, params);
	}

	/**
	 * {@inheritDoc}
	 * @param cardNo
	 * 			要查询的银行卡号
	 * @param productCode
	 * 			要查询的支付类型
	 * @param cmpAppId
	 * 			 商户应用id
	 *  @param mchId
	 * 			商户号
	 * @return
	 * 			服务端返回的响应内容
	 * @throws UnsupportedEncodingException
	 * 			不支持编码异常
	 */
	@Override
	public String queryBankName(String cardNo, String productCode, String cmpAppId, String mchId) throws UnsupportedEncodingException 
	{
		HashMap<String, String> params = new HashMap<>();
		// cardNo is URL-encoded and must be non-null.
		params.put("cardNo",URLEncoder.encode(cardNo,"UTF-8"));
		params.put("productCode", productCode);
		params.put("cmpAppId", cmpAppId);
		params.put("mchId", mchId);
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_QUERYBANKNAME, params);
	}

	/**
	 * {@inheritDoc}
	 * @param bindId 
	 * 			绑定卡ID
	 * @return
	 * 			服务端返回的响应内容
	 */
	@Override
	public String deleteQuickPaymentCard(String bindId) 
	{
		// Only bindId is sent; no merchant or buyer fields go with it.
		HashMap<String, String> params = new HashMap<>();
		params.put("bindId", bindId);
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_DELETEBANKCARDURL, params );
	}

	/**
	 * {@inheritDoc}
	 * @param mchId
	 * 			商户号
	 * @param cmpAppId
	 * 			商户应用ID
	 * @param outTradeNo
	 * 			订单编号
	 * @param tradeTime
	 * 			交易时间
	 * @param amount
	 * 			交易金额
	 * @param summary
	 * 			交易摘要
	 * @param summaryDetail
	 * 			详细摘要
	 * @return
	 * 			服务端返回的响应内容
	 */
	@Override
	public String createQuickPaymentOrder(String mchId, String cmpAppId, String outTradeNo, String tradeTime,
			String amount, String summary, String summaryDetail) 
	{
		HashMap<String, String> params = new HashMap<>();
		// version, encoding, payTypeCode and deviceIp are fixed here instead of coming from the
		// caller. amount and tradeTime pass through as text, so their format is whatever the
		// caller supplies. No signature or token is sent at this step; the later SMS and payment
		// calls take them as arguments.
		params.put("version", "1.0.0");//版本号
    	params.put("encoding", "UTF-8");//编码
    	params.put("mchId", mchId);//商户号
    	params.put("cmpAppId",cmpAppId);//商户应用ID
    	params.put("payTypeCode","PT0010");//支付方式编码
    	params.put("outTradeNo", outTradeNo);//订单编号
    	params.put("tradeTime",tradeTime);//交易时间
    	params.put("amount", amount);//交易金额
    	params.put("summary", summary);//交易摘要
    	params.put("summaryDetail",summaryDetail);//详细摘要
    	params.put("deviceIp", "192.0.0.0");//设备IP地址
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_CREATEQUKDOPAYURL, params);
	}

	/**
	 * {@inheritDoc}
	 * @param version
	 * 			版本号
	 * @param encoding
	 * 			编码
	 * @param signature
	 * 			签名规则
	 * @param mchId
	 * 			商户号
	 * @param cmpAppId
	 * 			商户应用ID
	 * @param outTradeNo
	 * 			订单编号
	 * @param token
	 * 			支付Token
	 * @param productCode
	 * 			支付类型编码
	 * @param bindId
	 * 			绑定卡id
	 * @return
	 * 			服务端返回的响应内容
	 */
	@Override
	public String getSMSVerificationCodeByBindId(String version, String encoding, String signature, String mchId,
			String cmpAppId, String outTradeNo, String token, String productCode, String bindId) 
	{
		// bindId stands in for the card details, so no card number, ID or expiry is sent.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("version", version);
		params.put("encoding", encoding);
		params.put("signature", signature);
		params.put("mchId", mchId);
		params.put("cmpAppId", cmpAppId);
		params.put("outTradeNo", outTradeNo);
		params.put("token",token);
		params.put("productCode", productCode);
		params.put("bindId", bindId);
		return HttpClientUtil.postParams(LePayDataPool.LEPAY_URL_SENdMSGURL, params);
	}

}
