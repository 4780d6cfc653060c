/*
 * Holds a result code and a single ListBean with the profile values; both classes are plain getter
 * and setter holders with no parsing, so every value is a String and any of them may be null until
 * set.
 */
package newui.model.response;

/** The forum profile of the user shown in the personal centre; result "1" when found. */
public class CenterDataResp {

    /**
     * Compare as "1".equals(getResult()), since result may be null.
     */
    private String result;
    /**
     * A single ListBean, not a list of them.
     */
    private ListBean list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Static, so it can be created on its own without an enclosing CenterDataResp.
     */
    public static class ListBean {

        private String avatar;
        private String realname;
        private String uid;
        private String customstatus;
        /**
         * Like the other fields this is a String; a caller wanting arithmetic must parse it and
         * handle null or an empty string.
         */
        private String extcredits;
        private String friends;
        private String replynum;
        private String threads;
        /**
         * Kept as the raw text received; no mapping to a fixed set of values is done here.
         */
        private String gender;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCustomstatus() {
            return customstatus;
        }

        public void setCustomstatus(String customstatus) {
            this.customstatus = customstatus;
        }

        public String getExtcredits() {
            return extcredits;
        }

        public void setExtcredits(String extcredits) {
            this.extcredits = extcredits;
        }

        public String getFriends() {
            return friends;
        }

        public void setFriends(String friends) {
            this.friends = friends;
        }

        public String getReplynum() {
            return replynum;
        }

        public void setReplynum(String replynum) {
            this.replynum = replynum;
        }

        public String getThreads() {
            return threads;
        }

        public void setThreads(String threads) {
            this.threads = threads;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}
