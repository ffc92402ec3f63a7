/*
 * Holds a complaint's int status and three strings, contents, remark and result, in mutable fields
 * with plain accessors. status defaults to 0, and this class gives its values no meaning.
 */
package anda.travel.passenger.data.entity;

/**
 * A complaint about an order and how it was handled.
 */
public class CommentEntity {

    private int status;
    private String contents;
    private String remark;
    /**
     * result is separate from status, and nothing here keeps the two consistent.
     */
    private String result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
