/*
 * Holds one invoice request's time, amount, header, delivery and status details in mutable fields
 * with plain accessors, with no checks and no derived values.
 */
package anda.travel.passenger.data.entity;

/**
 * An invoice the passenger asked for.
 */
public class HistoryInvoiceEntity {

    private long createTime;
    /**
     * money is a double, so amounts are binary floating point; a value such as 0.1 is not held
     * exactly.
     */
    private double money;
    private String header;
    private String recipient;
    /**
     * mobile is kept as text, so leading zeros survive.
     */
    private String mobile;
    private String expressName;
    /**
     * singleNumber and invoiceNo are two separate strings, and nothing here relates them.
     */
    private String singleNumber;
    private String invoiceNo;
    private String remark;
    /**
     * status is a bare int code that defaults to 0, and this class gives its values no meaning.
     */
    private int status;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
