/*
 * A mutable bean for one invoice request: which orders it covers, the amount, an invoice type, the
 * header and content, and the recipient's name, mobile, area and street address.
 * UserRemoteSource.saveInvoice turns it into the request form by serializing it with fastjson. The
 * bean property names therefore become the form keys, and renaming a getter changes what the
 * server receives.
 */
package anda.travel.passenger.data.params;

/**
 * The form for asking for an invoice.
 */
public class SaveInvoiceParams {

    private String orderUuids;
    private String money;
    /**
     * A primitive, so a type that is never set is sent as 0. String fields that are never set stay
     * null, and fastjson leaves them out of the form by default.
     */
    private int type;
    private String header;
    private String content;
    private String recipient;
    private String mobile;
    private String area;
    private String detailAddress;

    public String getOrderUuids() {
        return orderUuids;
    }

    public void setOrderUuids(String orderUuids) {
        this.orderUuids = orderUuids;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
