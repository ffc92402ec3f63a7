package anda.travel.passenger.data.entity;

/**
 * The notice shown when an order is paid in cash.
 */
public class CashPayEntity {

    /**
     * Both strings are null until set, so guard before display.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
