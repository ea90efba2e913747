/*
 * Holds, as plain mutable String properties, the values a quick-payment request is built from:
 * order data (merchant, app, pay type, order number, time, amount, summary, device IP), card and
 * holder data (card number, holder name, ID number, mobile, expiry year and month, check code),
 * and the signature, token, product code and SMS code used in later steps. Nothing is validated or
 * converted, so each getter returns whatever its setter last stored, or null until it is set. The
 * property names match the form keys LePayControllerManage posts, but the controller takes these
 * values as separate arguments rather than as this object.
 */
package com.gallevan.pluslepaytoolsdk.controller.bean;

import java.io.Serializable;

/**
 * <strong>快捷支付需要参数类</strong>
 * */
public class QuickPaymentRequestBean implements Serializable{
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 版本号
	 */
	private String version;
	/**
	 * 编码
	 */
	private String encoding;
	/**
	 * 商户号
	 */
	private String mchId;
	/**
	 * 商户应用ID
	 */
	private String cmpAppId;
	/**
	 * 支付方式编码
	 */
	private String payTypeCode;
	/**
	 * 订单编号
	 */
	private String outTradeNo;
	/**
	 * 交易时间
	 */
	private String tradeTime;
	/**
	 * 交易金额
	 */
	private String amount;
	/**
	 * 交易摘要
	 */
	private String summary;
	/**
	 * 设备IP地址
	 */
	private String deviceIp;
	/**
	 * 签名
	 */
	private String signature;
	/**
	 * 支付Token
	 */
	private String token;
	/**
	 * 银行卡号
	 */
	private String bankCardNo;
	/**
	 * 身份证姓名
	 */
	private String idName;
	/**
	 * 身份证号
	 */
	private String idCardNo;
	/**
	 * 手机号码
	 */
	private String mobile;
	/**
	 * 年
	 */
	private String cardYear;
	/**
	 * 月
	 */
	private String cardMonth;
	/**
	 * 卡校验码
	 */
	private String cvNum;
	/**
	 * 支付类型编码
	 */
	private String productCode;
	/**
	 * 验证码
	 */
	private String verifyCode;
	

	/**
	 * Version and encoding are free text here; createQuickPaymentOrder sends the fixed values
	 * "1.0.0" and "UTF-8" itself, while the SMS and submit calls take them from their caller.
	 */
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getMchId() {
		return mchId;
	}

	public void setMchId(String mchId) {
		this.mchId = mchId;
	}

	public String getCmpAppId() {
		return cmpAppId;
	}

	public void setCmpAppId(String cmpAppId) {
		this.cmpAppId = cmpAppId;
	}

	/**
	 * The order-creation call in LePayControllerManage always sends "PT0010" under this key, so a
	 * value kept here does not reach that request.
	 */
	public String getPayTypeCode() {
		return payTypeCode;
	}

	public void setPayTypeCode(String payTypeCode) {
		this.payTypeCode = payTypeCode;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public String getTradeTime() {
		return tradeTime;
	}

	public void setTradeTime(String tradeTime) {
		this.tradeTime = tradeTime;
	}

	/**
	 * The amount stays a String, so nothing here parses, rounds or range-checks it, and the text
	 * is posted exactly as stored.
	 */
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Card and ID numbers are stored raw; LePayControllerManage URL-encodes just these two as
	 * UTF-8 before posting and sends the other card fields unchanged.
	 */
	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}

	public String getIdName() {
		return idName;
	}

	public void setIdName(String idName) {
		this.idName = idName;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCardYear() {
		return cardYear;
	}

	public void setCardYear(String cardYear) {
		this.cardYear = cardYear;
	}

	public String getCardMonth() {
		return cardMonth;
	}

	public void setCardMonth(String cardMonth) {
		this.cardMonth = cardMonth;
	}

	public String getCvNum() {
		return cvNum;
	}

	public void setCvNum(String cvNum) {
		this.cvNum = cvNum;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	/**
	 * This is the code delivered to the mobile by the SMS step, which the submit call later sends
	 * back together with the same order number and token.
	 */
	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Joins every field into one line in declaration order; unset fields print as "null", and the
	 * card number, ID number and check code appear in full.
	 */
	@Override
	public String toString() {
		return "QuickPaymentRequestBean [version=" + version + ", encoding=" + encoding + ", mchId=" + mchId
				+ ", cmpAppId=" + cmpAppId + ", payTypeCode=" + payTypeCode + ", outTradeNo=" + outTradeNo
				+ ", tradeTime=" + tradeTime + ", amount=" + amount + ", summary=" + summary + ", deviceIp=" + deviceIp
				+ ", signature=" + signature + ", token=" + token + ", bankCardNo=" + bankCardNo + ", idName=" + idName
				+ ", idCardNo=" + idCardNo + ", mobile=" + mobile + ", cardYear=" + cardYear + ", cardMonth="
				+ cardMonth + ", cvNum=" + cvNum + ", productCode=" + productCode + ", verifyCode=" + verifyCode + "]";
	}

}
