package anda.travel.passenger.data.entity;

/**
 * The answer to placing a bus ticket order: the order and its payment data.
 */
public class BusTicketPayEntity {

    /**
     * Both fields stay null until set; check them for null before use, since nothing here fills
     * them in.
     */
    private String orderUuid;
    private String url;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
