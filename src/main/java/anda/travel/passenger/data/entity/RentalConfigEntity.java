/*
 * Plain bean for the rental page's texts: a title, a slogan, body content, a background string and
 * a customer mobile number, all Strings that stay null until set.
 */
package anda.travel.passenger.data.entity;

/**
 * The car rental page settings.
 */
public class RentalConfigEntity {

    private String title;
    private String slogan;
    private String content;
    private String background;
    /**
     * Stored as a String rather than a number, so leading zeros and formatting characters are kept
     * exactly as given.
     */
    private String customerMobile;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }
}
