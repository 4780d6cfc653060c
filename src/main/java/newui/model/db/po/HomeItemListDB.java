/*
 * Plain holder with a getter and setter per field and no parsing or checks, so every value stays
 * text and any field is null until set.
 */
package newui.model.db.po;

/** A forum thread of the home feed: author and author id, time (epoch seconds), subject, text, thread id. */
public class HomeItemListDB {

    private String author;
    private String authorid;
    /**
     * Seconds as text; multiply the parsed number by 1000 for a java.util.Date, e.g. "1500000000"
     * becomes 1500000000000 ms.
     */
    private String dateline;
    private String subject;
    private String message;
    private String tid;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorid() {
        return authorid;
    }

    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
