/*
 * Holds a parsed server-time reply: a result code plus a nested ServerDateBean that carries the
 * current date and time as two separate strings, through plain getters and setters.
 */
package com.weldetix.ui.yyap;

/**
 * 获取服务器时间
 */
public class TimeBean {

    private ServerDateBean ServerDate;
    private int result;

    public ServerDateBean getServerDate() {
        return ServerDate;
    }

    public void setServerDate(ServerDateBean ServerDate) {
        this.ServerDate = ServerDate;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Date and time stay separate strings; nothing here parses, joins or checks them.
     */
    public static class ServerDateBean {

        private String NowDate;
        private String NowTime;

        public String getNowDate() {
            return NowDate;
        }

        public void setNowDate(String NowDate) {
            this.NowDate = NowDate;
        }

        public String getNowTime() {
            return NowTime;
        }

        public void setNowTime(String NowTime) {
            this.NowTime = NowTime;
        }
    }
}
