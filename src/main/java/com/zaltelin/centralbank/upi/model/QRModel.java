/*
 * Holds the values of one payment QR scan as mutable properties: each is a String that starts as
 * the empty string, apart from two booleans that start false. Callers fill the object through
 * setters and read it back through getters, and no method parses, trims or checks what is stored.
 * A lazily created object is shared through getInstance, while the public constructors still let
 * callers build separate objects. The Parcelable members copy every property through a Parcel, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order.
 */
package com.zaltelin.centralbank.upi.model;

import android.os.Parcel;
import android.os.Parcelable;

public class QRModel implements Parcelable {

    /**
     * Label strings kept as plain public static fields rather than constants, so any code can
     * reassign them. Some values differ from their field names: UPI holds "UPIQR" and BHARAT holds
     * "BharatQR", so code that compares against the text must use the value, not the name.
     */
    public static String MandateQR = "MandateQR";
    public static String MandateCollectQR = "MandateCollectQR";
    public static String AADHAAR = "AADHAAR";
    public static String ACCOUNT = "ACCOUNT";
    public static String UPI = "UPIQR";
    public static String InternationalQR = "InternationalQR";
    public static String BHARAT = "BharatQR";
    public static String VPA = "VPA";

    /**
     * Getter for the validity flag. It shares its name with the setter below, which overloads it
     * by taking a boolean, so there is no setIsValid.
     */
    public boolean isValid() {
        return isValid;
    }

    /**
     * Setter that stores the flag as given; callers write it with isValid(true) rather than a
     * set-prefixed name.
     */
    public void isValid(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Starts false on a new object and is carried through a Parcel as one byte.
     */
    private boolean isValid = false;

    /**
     * Package-private and shared by all getInstance callers. Nothing in the class resets it, so
     * values set on the shared object stay until a caller overwrites them.
     */
    static QRModel mInstance;

    /**
     * Creates the shared object on the first call only and then returns that same object each
     * time. Objects built with either constructor are separate from it.
     */
    public static QRModel getInstance() {
        if (mInstance == null) {
            mInstance = new QRModel();
        }
        return mInstance;
    }

    /**
     * Leaves every field at its declared default: an empty String or false.
     */
    public QRModel() {
    }

    public String getPaymentAddress() {
        return paymentAddress;
    }

    /**
     * Like every other String setter here, it stores the argument unchanged, including null or
     * text that is not a valid address.
     */
    public void setPaymentAddress(String paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * The amount is kept as text, and nothing converts it. For example, setAmount("10.50") makes
     * getAmount return "10.50" exactly as given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantCity() {
        return merchantCity;
    }

    public void setMerchantCity(String merchantCity) {
        this.merchantCity = merchantCity;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    /**
     * Five fields are declared together, each starting as "", so their getters return "" rather
     * than null on a fresh object. A value set to null stays null, and it is still null after a
     * Parcel round trip.
     */
    private String paymentAddress = "", paymentAddressTo = "", name = "", amount = "", minAmount = "";

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    private String merchantCode = "";
    private String merchantCity = "";

    public String getMerchantState() {
        return merchantState;
    }

    public void setMerchantState(String merchantState) {
        this.merchantState = merchantState;
    }

    private String merchantState = "";
    private String referenceNo = "";
    private String transactionId = "";

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    private String aadhaarNo = "";

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    private String accountNo = "";

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    private String ifsc = "";
    private String url = "";
    private String remark = "";

    public String getMerchantPincode() {
        return merchantPincode;
    }

    public void setMerchantPincode(String merchantPincode) {
        this.merchantPincode = merchantPincode;
    }

    private String merchantPincode = "";

    public String getPaymentAddressTo() {
        return paymentAddressTo;
    }

    public void setPaymentAddressTo(String paymentAddressTo) {
        this.paymentAddressTo = paymentAddressTo;
    }

    /**
     * Rebuilds an object by reading values back in the exact order that writeToParcel writes them:
     * 19 strings, then two bytes for the booleans, then 49 more strings. Each read takes the next
     * value from the Parcel, so a field that is read out of place, skipped or added on one side
     * only shifts every later value into the wrong field.
     */
    public QRModel(Parcel in) {
        paymentAddress = in.readString();
        paymentAddressTo = in.readString();
        name = in.readString();
        amount = in.readString();
        minAmount = in.readString();
        merchantCode = in.readString();
        merchantCity = in.readString();
        merchantState = in.readString();
        referenceNo = in.readString();
        transactionId = in.readString();
        aadhaarNo = in.readString();
        accountNo = in.readString();
        ifsc = in.readString();
        url = in.readString();
        remark = in.readString();
        merchantPincode = in.readString();
        // The field name starts with a capital letter, unlike most fields, and must be spelled
        // that way wherever it is read or written.
        PaymentType = in.readString();
        QRType = in.readString();
        currencyCode = in.readString();
        // Any nonzero byte decodes as true, which matches the 1 or 0 that writeToParcel writes.
        // These two reads must stay between currencyCode and mandateName to keep their place in
        // the sequence.
        isValid = in.readByte() != 0;
        remarkEditable = in.readByte() != 0;
        // The rest follows the order of the combined field declaration at the end of the class,
        // which writeToParcel repeats from mandateName to frequency.
        mandateName = in.readString();
        mandateEndDate = in.readString();
        mandateStartDate = in.readString();
        mandateBankName = in.readString();
        MandateType = in.readString();
        validityStart = in.readString();
        validityEnd = in.readString();
        amountRule = in.readString();
        recur = in.readString();
        recurValue = in.readString();
        recurType = in.readString();
        category = in.readString();
        mode = in.readString();
        purpose = in.readString();
        rev = in.readString();
        share = in.readString();
        QRexpire = in.readString();
        QRts = in.readString();
        block = in.readString();
        umn = in.readString();
        rrn = in.readString();
        sign = in.readString();
        orgid = in.readString();
        version = in.readString();
        transType = in.readString();
        query = in.readString();
        initType = in.readString();
        refUrl = in.readString();
        bAmount = in.readString();
        bCurrency = in.readString();
        countryCode = in.readString();
        markupRate = in.readString();
        conversionRate = in.readString();
        gstBreakup = in.readString();
        qrMedium = in.readString();
        invoiceNo = in.readString();
        invoiceDate = in.readString();
        invoiceName = in.readString();
        gstIn = in.readString();
        skip = in.readString();
        consent = in.readString();
        split = in.readString();
        pinCode = in.readString();
        tier = in.readString();
        mid = in.readString();
        msid = in.readString();
        mtid = in.readString();
        enTips = in.readString();
        frequency = in.readString();
    }

    /**
     * Android finds this object through a public static field that must be named CREATOR. It
     * builds each object through the Parcel constructor.
     */
    public static final Creator<QRModel> CREATOR = new Creator<QRModel>() {
        @Override
        public QRModel createFromParcel(Parcel in) {
            return new QRModel(in);
        }

        @Override
        public QRModel[] newArray(int size) {
            // Allocates an array of the requested size, with every slot null until the caller
            // fills it.
            return new QRModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, meaning the written contents contain no file descriptors that need special
        // handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in the same sequence that the Parcel constructor reads, and ignores
        // flags. A new field must be added here and in the constructor at matching positions.
        dest.writeString(paymentAddress);
        dest.writeString(paymentAddressTo);
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(minAmount);
        dest.writeString(merchantCode);
        dest.writeString(merchantCity);
        dest.writeString(merchantState);
        dest.writeString(referenceNo);
        dest.writeString(transactionId);
        dest.writeString(aadhaarNo);
        dest.writeString(accountNo);
        dest.writeString(ifsc);
        dest.writeString(url);
        dest.writeString(remark);
        dest.writeString(merchantPincode);
        dest.writeString(PaymentType);
        dest.writeString(QRType);
        dest.writeString(currencyCode);
        // Each boolean is written as the byte 1 for true and 0 for false, so a true isValid
        // followed by a false remarkEditable writes 1 and then 0.
        dest.writeByte((byte) (isValid ? 1 : 0));
        dest.writeByte((byte) (remarkEditable ? 1 : 0));
        dest.writeString(mandateName);
        dest.writeString(mandateEndDate);
        dest.writeString(mandateStartDate);
        dest.writeString(mandateBankName);
        dest.writeString(MandateType);
        dest.writeString(validityStart);
        dest.writeString(validityEnd);
        dest.writeString(amountRule);
        dest.writeString(recur);
        dest.writeString(recurValue);
        dest.writeString(recurType);
        dest.writeString(category);
        dest.writeString(mode);
        dest.writeString(purpose);
        dest.writeString(rev);
        dest.writeString(share);
        dest.writeString(QRexpire);
        dest.writeString(QRts);
        dest.writeString(block);
        dest.writeString(umn);
        dest.writeString(rrn);
        dest.writeString(sign);
        dest.writeString(orgid);
        dest.writeString(version);
        dest.writeString(transType);
        dest.writeString(query);
        dest.writeString(initType);
        dest.writeString(refUrl);
        dest.writeString(bAmount);
        dest.writeString(bCurrency);
        dest.writeString(countryCode);
        dest.writeString(markupRate);
        dest.writeString(conversionRate);
        dest.writeString(gstBreakup);
        dest.writeString(qrMedium);
        dest.writeString(invoiceNo);
        dest.writeString(invoiceDate);
        dest.writeString(invoiceName);
        dest.writeString(gstIn);
        dest.writeString(skip);
        dest.writeString(consent);
        dest.writeString(split);
        dest.writeString(pinCode);
        dest.writeString(tier);
        dest.writeString(mid);
        dest.writeString(msid);
        dest.writeString(mtid);
        dest.writeString(enTips);
        dest.writeString(frequency);
    }

    public String getPaymentType() {
        return PaymentType;
    }

    /**
     * The parameter name is in lower case while the field is capitalized, so this.PaymentType
     * refers to the field and not the parameter.
     */
    public void setPaymentType(String paymentType) {
        this.PaymentType = paymentType;
    }

    private String PaymentType = "";

    public String getQRType() {
        return QRType;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is needed. Without it
     * the parameter would be assigned to itself and the field would not change.
     */
    public void setQRType(String QRType) {
        this.QRType = QRType;
    }

    private String QRType = "";

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    private String currencyCode = "";

    /**
     * This boolean getter uses a get prefix, unlike isValid.
     */
    public boolean getRemarkEditable() {
        return remarkEditable;
    }

    public void setRemarkEditable(boolean remarkEditable) {
        this.remarkEditable = remarkEditable;
    }

    /**
     * Starts false and is carried through a Parcel as the second of the two bytes.
     */
    private boolean remarkEditable = false;

    public String getMandateName() {
        return mandateName;
    }

    public void setMandateName(String mandateName) {
        this.mandateName = mandateName;
    }

    public String getMandateEndDate() {
        return mandateEndDate;
    }

    public void setMandateEndDate(String mandateEndDate) {
        this.mandateEndDate = mandateEndDate;
    }

    public String getMandateStartDate() {
        return mandateStartDate;
    }

    public void setMandateStartDate(String mandateStartDate) {
        this.mandateStartDate = mandateStartDate;
    }

    public String getMandateBankName() {
        return mandateBankName;
    }

    public void setMandateBankName(String mandateBankName) {
        this.mandateBankName = mandateBankName;
    }

    public String getMandateType() {
        return MandateType;
    }

    /**
     * The field MandateType differs from the parameter mandateType only in case, so the assignment
     * reaches the field without a this qualifier.
     */
    public void setMandateType(String mandateType) {
        MandateType = mandateType;
    }

    public String getValidityStart() {
        return validityStart;
    }

    public void setValidityStart(String validityStart) {
        this.validityStart = validityStart;
    }

    public String getValidityEnd() {
        return validityEnd;
    }

    public void setValidityEnd(String validityEnd) {
        this.validityEnd = validityEnd;
    }

    public String getAmountRule() {
        return amountRule;
    }

    public void setAmountRule(String amountRule) {
        this.amountRule = amountRule;
    }

    public String getRecur() {
        return recur;
    }

    public void setRecur(String recur) {
        this.recur = recur;
    }

    public String getRecurValue() {
        return recurValue;
    }

    public void setRecurValue(String recurValue) {
        this.recurValue = recurValue;
    }

    public String getRecurType() {
        return recurType;
    }

    public void setRecurType(String recurType) {
        this.recurType = recurType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getRev() {
        return rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * The accessor names keep the field's own mixed case, QRexpire, as do the QRts accessors
     * below.
     */
    public String getQRexpire() {
        return QRexpire;
    }

    public void setQRexpire(String QRexpire) {
        this.QRexpire = QRexpire;
    }

    public String getQRts() {
        return QRts;
    }

    public void setQRts(String QRts) {
        this.QRts = QRts;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getUmn() {
        return umn;
    }

    public void setUmn(String umn) {
        this.umn = umn;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getInitType() {
        return initType;
    }

    public void setInitType(String initType) {
        this.initType = initType;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    /**
     * The accessor names keep the field's lower-case leading b, so they read getbCurrency and
     * setbCurrency, just as the amount pair reads getbAmount and setbAmount.
     */
    public String getbCurrency() {
        return bCurrency;
    }

    public void setbCurrency(String bCurrency) {
        this.bCurrency = bCurrency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getMarkupRate() {
        return markupRate;
    }

    public void setMarkupRate(String markupRate) {
        this.markupRate = markupRate;
    }

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getGstBreakup() {
        return gstBreakup;
    }

    public void setGstBreakup(String gstBreakup) {
        this.gstBreakup = gstBreakup;
    }

    public String getQrMedium() {
        return qrMedium;
    }

    public void setQrMedium(String qrMedium) {
        this.qrMedium = qrMedium;
    }

    /**
     * This pair is declared after the qrMedium accessors, although in the Parcel bAmount comes
     * just before bCurrency. Declaration order does not affect the Parcel, only the order inside
     * the two Parcel methods matters.
     */
    public String getbAmount() {
        return bAmount;
    }

    public void setbAmount(String bAmount) {
        this.bAmount = bAmount;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getGstIn() {
        return gstIn;
    }

    public void setGstIn(String gstIn) {
        this.gstIn = gstIn;
    }

    public String getSkip() {
        return skip;
    }

    public void setSkip(String skip) {
        this.skip = skip;
    }

    public String getConsent() {
        return consent;
    }

    public void setConsent(String consent) {
        this.consent = consent;
    }

    public String getSplit() {
        return split;
    }

    public void setSplit(String split) {
        this.split = split;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public String getMtid() {
        return mtid;
    }

    public void setMtid(String mtid) {
        this.mtid = mtid;
    }

    public String getEnTips() {
        return enTips;
    }

    public void setEnTips(String enTips) {
        this.enTips = enTips;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * Declares 49 fields in one statement, each starting as "". The order here matches the order
     * in which the Parcel methods handle them, after the two booleans.
     */
    private String mandateName = "", mandateEndDate = "", mandateStartDate = "", mandateBankName = "", MandateType = "",
            validityStart = "", validityEnd = "", amountRule = "", recur = "", recurValue = "", recurType = "", category = "", mode = "", purpose = "", rev = "", share = "", QRexpire = "", QRts = "", block = "", umn = "",
            rrn = "", sign = "", orgid = "", version = "", transType = "", query = "", initType = "", refUrl = "", bAmount = "", bCurrency = "", countryCode = "", markupRate = "", conversionRate = "", gstBreakup = "", qrMedium = "",
            invoiceNo = "", invoiceDate = "", invoiceName = "", gstIn = "", skip = "", consent = "", split = "", pinCode = "", tier = "", mid = "", msid = "", mtid = "", enTips = "", frequency = "";
}
