/*
 * Holds one feedback entry's id, text, reply text and creation time in mutable fields with plain
 * accessors.
 */
package anda.travel.passenger.data.entity;

/**
 * A feedback the passenger sent, with the reply.
 */
public class FeedbackEntity {

    private String uuid;
    private String content;
    /**
     * reply stays null until set, so callers must allow for a missing reply.
     */
    private String reply;
    /**
     * createTime is a raw long with no unit applied here, and it defaults to 0.
     */
    private long createTime;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
