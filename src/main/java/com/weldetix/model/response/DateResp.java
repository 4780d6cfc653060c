/*
 * Holds a server date reply. Gson fills ServerDate from the JSON object under that exact key, and
 * the nested bean keeps the date and the time as two strings, exactly as sent and without parsing.
 */
package com.weldetix.model.response;

import com.weldetix.model.BaseResponse;

public class DateResp extends BaseResponse {

    private ServerDateBean ServerDate;

    public ServerDateBean getServerDate() {
        return ServerDate;
    }

    public void setServerDate(ServerDateBean ServerDate) {
        this.ServerDate = ServerDate;
    }

    public static class ServerDateBean {

        /**
         * Both values stay raw strings, so any format check or conversion falls to the caller.
         */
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
