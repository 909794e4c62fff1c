/*
 * Collects the card, transaction and result fields of an upload message as Strings, plus two
 * images and a custom key-value map, through the nested Builder. A caller chains add* calls and
 * finishes with build(), which hands the Builder to the public constructor; that constructor
 * copies the fields across, and the bean then offers only getters. Unlike the plain setters, the
 * two image setters take Bitmaps and convert them on the spot via BitmapUtils, so the bean only
 * ever holds text. The custom data map passes by reference, so the Builder and its beans share one
 * HashMap.
 */
package com.newland.toms.client.mss.api.model.request;

import android.graphics.Bitmap;

import com.newland.toms.client.mss.api.utils.BitmapUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 凭证上送 请求报文
 */
public class VouchUpRequestBean {

    // 参与方标识
    private String oid;
    // 厂商代码
    private String firmCode;
    // 产品类型
    private String productType;
    // 地域标识
    private String locale;
    // 应用标识
    private String appIdentifier;
    // 用户标识
    private String iqIdentifier;
    // 商户名称
    private String merchantName;
    // 商户标识
    private String merchantNo;
    // 终端号
    private String terminalNo;
    // 流水号码
    private String nonce;
    // email
    private String email;
    // barcode
    private String barcode;
    // 凭证类型
    private String voucherType;
    // 发卡行
    private String Issuer;
    // 收单行
    private String acquirer;
    // 卡号
    private String cardNumber;
    // 卡产品格式
    private String cardPrtFormat;
    // 交易名称
    private String transName;
    // 交易代码
    private String transCode;
    // 批次号
    private String batchNo;
    // 有效期
    private String validityPeriod;
    // 证书号
    private String certificateNumber;
    // 参考号
    private String referenceNumber;
    // 授权码
    private String authCode;
    // 原授权编号
    private String orgAuthNo;
    // 交易金额
    private String amount;
    // 货币代码
    private String currency;
    // 自定义信息
    private String remark;
    // 交易结果
    private String txResult;
    // 交易结果消息
    private String txResultMsg;
    // 凭证创建时间
    private String creTime;
    // 压缩后凭证图片的Base64
    private String jbig;
    // Index key
    private String indexKey;
    // 类型
    private String type;
    // 压缩后图片的Base64
    private String imageBase64;
    // 凭证应用ID
    private String appCode;
    // 自定义数据信息
    private Map<String, String> customDataMap;
    // 签名
    private String signature;

    /**
     * Despite its name this is an instance method, not a constructor: it needs an existing bean,
     * creates an empty Builder, and returns a new bean with every String field null and an empty
     * custom data map.
     */
    public VouchUpRequestBean VouchUpRequestBean(){
        Builder builder = new Builder();
        return new VouchUpRequestBean(builder);
    }

    /**
     * Reads each private builder field directly, which nesting permits; a null builder fails with
     * NullPointerException on the first read. Nothing is validated, so unset builder fields arrive
     * here as null.
     */
    public VouchUpRequestBean(Builder builder){
        this.oid = builder.oid;
        this.firmCode = builder.firmCode;
        this.productType = builder.productType;
        this.locale = builder.locale;
        this.appIdentifier = builder.appIdentifier;
        this.iqIdentifier = builder.iqIdentifier;
        this.merchantName = builder.merchantName;
        this.merchantNo = builder.merchantNo;
        this.terminalNo = builder.terminalNo;
        this.nonce = builder.nonce;
        this.email = builder.email;
        this.barcode = builder.barcode;
        this.voucherType = builder.voucherType;
        // The capitalised Issuer field is copied like the rest; its getter is getIssuer and its
        // setter is addIssuer.
        this.Issuer = builder.Issuer;
        this.acquirer = builder.acquirer;
        this.cardNumber = builder.cardNumber;
        this.cardPrtFormat = builder.cardPrtFormat;
        this.transName = builder.transName;
        this.transCode = builder.transCode;
        this.batchNo = builder.batchNo;
        this.validityPeriod = builder.validityPeriod;
        this.certificateNumber = builder.certificateNumber;
        this.referenceNumber = builder.referenceNumber;
        this.authCode = builder.authCode;
        this.orgAuthNo = builder.orgAuthNo;
        this.amount = builder.amount;
        this.currency = builder.currency;
        this.remark = builder.remark;
        this.txResult = builder.txResult;
        this.txResultMsg = builder.txResultMsg;
        this.creTime = builder.creTime;
        // jbig and imageBase64 arrive already converted to Base64 text by the builder, so no image
        // work happens here.
        this.jbig = builder.jbig;
        this.indexKey = builder.indexKey;
        this.type = builder.type;
        this.imageBase64 = builder.imageBase64;
        this.appCode = builder.appCode;
        // Keeps the builder's own HashMap, so later addCustomData calls on that builder, or on any
        // builder-sharing sibling bean, alter this bean's custom data too.
        this.customDataMap = builder.customDataMap;
    }

    public String getOid() {
        return oid;
    }

    public String getFirmCode() {
        return firmCode;
    }

    public String getProductType() {
        return productType;
    }

    public String getLocale() {
        return locale;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public String getIqIdentifier() {
        return iqIdentifier;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getNonce() {
        return nonce;
    }

    public String getSignature() {
        return signature;
    }

    public String getEmail() {
        return email;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public String getIssuer() {
        return Issuer;
    }

    public String getAcquirer() {
        return acquirer;
    }

    /**
     * Returns the card number exactly as the builder received it; nothing in this class masks or
     * formats it.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardPrtFormat() {
        return cardPrtFormat;
    }

    public String getTransName() {
        return transName;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getValidityPeriod() {
        return validityPeriod;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getOrgAuthNo() {
        return orgAuthNo;
    }

    /**
     * Amount and currency are plain strings with no parsing, so whatever format the caller
     * supplies, e.g. "12.50" or "1250", is what this returns.
     */
    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRemark() {
        return remark;
    }

    public String getTxResult() {
        return txResult;
    }

    public String getTxResultMsg() {
        return txResultMsg;
    }

    public String getCreTime() {
        return creTime;
    }

    /**
     * Returns the Base64 text produced from the Bitmap given to addJbig, or null if addJbig was
     * never called.
     */
    public String getJbig() {
        return jbig;
    }

    public String getType() {
        return type;
    }

    /**
     * Likewise holds the encoded result of addImageBase64, or null when that setter was not used.
     */
    public String getImageBase64() {
        return imageBase64;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getIndexKey() {
        return indexKey;
    }

    /**
     * Returns the live shared map; writing into it changes the bean and the originating builder in
     * place.
     */
    public Map<String, String> getCustomDataMap() {
        return customDataMap;
    }

    /**
     * Mutable collector whose add* methods each fill one field and return this Builder for
     * chaining. A repeated call keeps only the last value, and call order does not otherwise
     * matter. Unset fields stay null, while the custom map starts out empty.
     */
    public static final class Builder{
        // 参与方标识
        private String oid;
        // 厂商代码
        private String firmCode;
        // 产品类型
        private String productType;
        // 地域标识
        private String locale;
        // 应用标识
        private String appIdentifier;
        // 用户标识
        private String iqIdentifier;
        // 商户名称
        private String merchantName;
        // 商户标识
        private String merchantNo;
        // 终端号
        private String terminalNo;
        // 流水号码
        private String nonce;
        // email
        private String email;
        // barcode
        private String barcode;
        // 凭证类型
        private String voucherType;
        // 发卡行
        private String Issuer;
        // 收单行
        private String acquirer;
        // 卡号
        private String cardNumber;
        // 卡产品格式
        private String cardPrtFormat;
        // 交易名称
        private String transName;
        // 交易代码
        private String transCode;
        // 批次号
        private String batchNo;
        // 有效期
        private String validityPeriod;
        // 证书号
        private String certificateNumber;
        // 参考号
        private String referenceNumber;
        // 授权码
        private String authCode;
        // 原授权编号
        private String orgAuthNo;
        // 交易金额
        private String amount;
        // 货币代码
        private String currency;
        // 自定义信息
        private String remark;
        // 交易结果
        private String txResult;
        // 交易结果消息
        private String txResultMsg;
        // 凭证创建时间
        private String creTime;
        // 压缩后凭证图片的Base64
        private String jbig;
        // Index key
        private String indexKey;
        // 类型
        private String type;
        // 压缩后图片的Base64
        private String imageBase64;
        // 凭证应用ID
        private String appCode;
        // 自定义数据信息
        private Map<String, String> customDataMap = new HashMap<>();

        /**
         * Like the other single-field setters, stores the argument as given, null included, with
         * no trimming or checks.
         */
        public Builder addOid(String oid){
            this.oid = oid;
            return this;
        }

        public Builder addFirmCode(String firmCode){
            this.firmCode = firmCode;
            return this;
        }

        public Builder addProductType(String productType){
            this.productType = productType;
            return this;
        }

        public Builder addLocale(String locale){
            this.locale = locale;
            return this;
        }

        public Builder addAppIdentifier(String appIdentifier){
            this.appIdentifier = appIdentifier;
            return this;
        }

        public Builder addIqIdentifier(String iqIdentifier){
            this.iqIdentifier = iqIdentifier;
            return this;
        }

        public Builder addMerchantName(String merchantName){
            this.merchantName = merchantName;
            return this;
        }

        public Builder addMerchantNo(String merchantNo){
            this.merchantNo = merchantNo;
            return this;
        }

        public Builder addTerminalNo(String terminalNo){
            this.terminalNo = terminalNo;
            return this;
        }

        public Builder addNonce(String nonce){
            this.nonce = nonce;
            return this;
        }

        public Builder addEmail(String email){
            this.email = email;
            return this;
        }

        public Builder addBarcode(String barcode){
            this.barcode = barcode;
            return this;
        }

        public Builder addVoucherType(String voucherType){
            this.voucherType = voucherType;
            return this;
        }

        /**
         * The parameter shares the capitalised field name, so this.Issuer is needed to tell the
         * field from the argument.
         */
        public Builder addIssuer(String Issuer){
            this.Issuer = Issuer;
            return this;
        }

        public Builder addAcquirer(String acquirer){
            this.acquirer = acquirer;
            return this;
        }

        public Builder addCardNumber(String cardNumber){
            this.cardNumber = cardNumber;
            return this;
        }

        public Builder addCardPrtFormat(String cardPrtFormat){
            this.cardPrtFormat = cardPrtFormat;
            return this;
        }

        public Builder addTransName(String transName){
            this.transName = transName;
            return this;
        }

        public Builder addTransCode(String transCode){
            this.transCode = transCode;
            return this;
        }

        public Builder addBatchNo(String batchNo){
            this.batchNo = batchNo;
            return this;
        }

        public Builder addValidityPeriod(String validityPeriod){
            this.validityPeriod = validityPeriod;
            return this;
        }

        public Builder addCertificateNumber(String certificateNumber){
            this.certificateNumber = certificateNumber;
            return this;
        }

        public Builder addReferenceNumber(String referenceNumber){
            this.referenceNumber = referenceNumber;
            return this;
        }

        public Builder addAuthCode(String authCode){
            this.authCode = authCode;
            return this;
        }

        public Builder addOrgAuthNo(String orgAuthNo){
            this.orgAuthNo = orgAuthNo;
            return this;
        }

        /**
         * Takes the amount as text and stores it verbatim; the bean does no arithmetic on it.
         */
        public Builder addAmount(String amount){
            this.amount = amount;
            return this;
        }

        public Builder addCurrency(String currency){
            this.currency = currency;
            return this;
        }

        public Builder addRemark(String remark){
            this.remark = remark;
            return this;
        }

        /**
         * txResult and txResultMsg are set separately and nothing ties them together, so a result
         * without message text is accepted.
         */
        public Builder addTxResult(String txResult){
            this.txResult = txResult;
            return this;
        }

        public Builder addTxResultMsg(String txResultMsg){
            this.txResultMsg = txResultMsg;
            return this;
        }

        public Builder addCreTime(String creTime){
            this.creTime = creTime;
            return this;
        }

        /**
         * Does the image work immediately: the Bitmap goes through BitmapUtils.imageCompressL and
         * the result through BitmapUtils.bitmapToBase64, and only the resulting String is kept, so
         * a second call re-encodes and replaces the first. Any exception from those helpers
         * propagates out of this call and breaks the chain.
         */
        public Builder addJbig(Bitmap jbigBmp){
            Bitmap bitmap = BitmapUtils.imageCompressL(jbigBmp);
            String jbigStr = BitmapUtils.bitmapToBase64(bitmap);
            this.jbig = jbigStr;
            return this;
        }

        public Builder addIndexKey(String indexKey){
            this.indexKey = indexKey;
            return this;
        }

        public Builder addType(String type){
            this.type = type;
            return this;
        }

        /**
         * Follows the same compress-then-encode path as addJbig but fills imageBase64; the two
         * setters are independent, so passing one Bitmap to both encodes it twice.
         */
        public Builder addImageBase64(Bitmap imageBase64Bmp){
            Bitmap bitmap = BitmapUtils.imageCompressL(imageBase64Bmp);
            String imageBase64Str = BitmapUtils.bitmapToBase64(bitmap);
            this.imageBase64 = imageBase64Str;
            return this;
        }

        public Builder addAppCode(String appCode){
            this.appCode = appCode;
            return this;
        }

        /**
         * Puts one entry into the HashMap that built beans will share; a repeated key overwrites
         * the earlier value, e.g. ("k","1") then ("k","2") leaves k=2, and HashMap allows null
         * keys and values.
         */
        public Builder addCustomData(String key, String value){
            if(this.customDataMap != null){
                this.customDataMap.put(key, value);
            }
            return this;
        }

        /**
         * May be called repeatedly; each call returns a new bean with the current values, and
         * every such bean shares this builder's custom data map.
         */
        public VouchUpRequestBean build(){
            return new VouchUpRequestBean(this);
        }
    }

}
