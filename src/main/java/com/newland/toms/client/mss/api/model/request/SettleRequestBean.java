/*
 * Carries the fields of a settlement upload as Strings plus a map of custom key-value data,
 * assembled through the nested Builder. A caller chains add* calls on a Builder and ends with
 * build(), which passes the Builder to the public constructor. That constructor copies each
 * builder field into the bean, and the bean then exposes them only through getters. The custom
 * data map is handed over by reference rather than copied, so the Builder and every bean built
 * from it share one HashMap.
 */
package com.newland.toms.client.mss.api.model.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 结算上送
 */
public class SettleRequestBean {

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
    // 交易名称
    private String transName;
    // 交易代码
    private String transCode;
    // 借笔数
    private String debitTotal;
    // 借金额
    private String debitAmount;
    // 借/贷笔数
    private String otherTotal;
    // 借/贷金额
    private String otherAmount;
    // 贷笔数
    private String creditTotal;
    // 贷笔金额
    private String creditAmount;
    // 货币代码
    private String currency;
    // 自定义信息
    private String remark;
    // 凭证创建时间
    private String creTime;
    // 凭证应用ID
    private String appCode;
    // 自定义数据信息
    private Map<String, String> customDataMap;
    // 签名
    private String signature;

    /**
     * Despite its name this is an instance method, not a constructor: it needs an existing bean,
     * makes a fresh Builder with nothing set, and returns a new bean whose String fields are null
     * and whose custom data map is empty.
     */
    public SettleRequestBean VouchUpRequestBean(){
        Builder builder = new Builder();
        return new SettleRequestBean(builder);
    }

    /**
     * Reads the builder's private fields directly, which the nesting allows; a null builder throws
     * NullPointerException at the first read. Values are taken as they stand with no checks, so
     * any field never set on the builder stays null here.
     */
    public SettleRequestBean(Builder builder){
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
        this.transName = builder.transName;
        this.transCode = builder.transCode;
        this.debitTotal = builder.debitTotal;
        this.debitAmount = builder.debitAmount;
        this.otherTotal = builder.otherTotal;
        this.otherAmount = builder.otherAmount;
        this.creditTotal = builder.creditTotal;
        this.creditAmount = builder.creditAmount;
        this.currency = builder.currency;
        this.remark = builder.remark;
        this.creTime = builder.creTime;
        this.appCode = builder.appCode;
        // Shares, not copies, the builder's HashMap: addCustomData calls made on the same builder
        // after build() also change this bean's map, and two beans built from one builder see the
        // same entries.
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

    public String getTransName() {
        return transName;
    }

    public String getTransCode() {
        return transCode;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * The count and amount getters return the exact strings given to the builder; nothing here
     * parses or checks them as numbers, so "10.00" and "1000" pass through unchanged.
     */
    public String getDebitTotal() {
        return debitTotal;
    }

    public String getDebitAmount() {
        return debitAmount;
    }

    public String getOtherTotal() {
        return otherTotal;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public String getCreditTotal() {
        return creditTotal;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getCreTime() {
        return creTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAppCode() {
        return appCode;
    }

    /**
     * Returns the live shared map, so a caller that writes into it changes this bean, and the
     * builder it came from, in place.
     */
    public Map<String, String> getCustomDataMap() {
        return customDataMap;
    }


    /**
     * Mutable collector whose add* methods each set one field and return the same Builder so calls
     * can be chained. Calling a setter twice keeps only the last value, and call order otherwise
     * does not matter. Fields not set stay null, except the custom map, which starts empty.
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
        // 交易名称
        private String transName;
        // 交易代码
        private String transCode;
        // 借笔数
        private String debitTotal;
        // 借金额
        private String debitAmount;
        // 借/贷笔数
        private String otherTotal;
        // 借/贷金额
        private String otherAmount;
        // 贷笔数
        private String creditTotal;
        // 贷笔金额
        private String creditAmount;
        // 货币代码
        private String currency;
        // 自定义信息
        private String remark;
        // 凭证创建时间
        private String creTime;
        // 凭证应用ID
        private String appCode;
        // 自定义数据信息
        private Map<String, String> customDataMap = new HashMap<>();

        /**
         * Like every single-field setter below, stores the argument as given, null included, with
         * no trimming or validation.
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
         * The debit, other and credit setters each take a count or amount as text; e.g.
         * addDebitTotal("3").addDebitAmount("150.00") leaves both strings verbatim for the bean.
         */
        public Builder addDebitTotal(String debitTotal){
            this.debitTotal = debitTotal;
            return this;
        }

        public Builder addDebitAmount(String debitAmount){
            this.debitAmount = debitAmount;
            return this;
        }

        public Builder addOtherTotal(String otherTotal){
            this.otherTotal = otherTotal;
            return this;
        }

        public Builder addOtherAmount(String otherAmount){
            this.otherAmount = otherAmount;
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

        public Builder addCreditTotal(String creditTotal){
            this.creditTotal = creditTotal;
            return this;
        }

        public Builder addCreditAmount(String creditAmount){
            this.creditAmount = creditAmount;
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

        public Builder addCreTime(String creTime){
            this.creTime = creTime;
            return this;
        }

        public Builder addAppCode(String appCode){
            this.appCode = appCode;
            return this;
        }

        /**
         * Adds one entry to the shared HashMap; a repeated key replaces the earlier value, e.g.
         * adding ("k","1") then ("k","2") leaves k=2, and HashMap accepts null keys and values.
         */
        public Builder addCustomData(String key, String value){
            if(this.customDataMap != null){
                this.customDataMap.put(key, value);
            }
            return this;
        }

        /**
         * Can be called more than once; each call yields a new bean with the current field values,
         * but all of those beans share the one custom data map.
         */
        public SettleRequestBean build(){
            return new SettleRequestBean(this);
        }
    }
}
