/*
 * Data holder for a response made of an integer result and a list of entries, each carrying an
 * integer returnXMLType and a string sRtn. There is no logic beyond getters and setters.
 */
package com.weldetix.ui.yyap;

import java.util.List;

public class PeijianMessage {



    private int result;
    /**
     * The list is null until it is set.
     */
    private List<TMPARTSTOCK4HAVENECESSARYBean> TM_PART_STOCK4_HAVE_NECESSARY;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<TMPARTSTOCK4HAVENECESSARYBean> getTM_PART_STOCK4_HAVE_NECESSARY() {
        return TM_PART_STOCK4_HAVE_NECESSARY;
    }

    public void setTM_PART_STOCK4_HAVE_NECESSARY(List<TMPARTSTOCK4HAVENECESSARYBean> TM_PART_STOCK4_HAVE_NECESSARY) {
        this.TM_PART_STOCK4_HAVE_NECESSARY = TM_PART_STOCK4_HAVE_NECESSARY;
    }

    public static class TMPARTSTOCK4HAVENECESSARYBean {
        private int returnXMLType;
        private String sRtn;

        public int getReturnXMLType() {
            return returnXMLType;
        }

        public void setReturnXMLType(int returnXMLType) {
            this.returnXMLType = returnXMLType;
        }

        public String getSRtn() {
            return sRtn;
        }

        public void setSRtn(String sRtn) {
            this.sRtn = sRtn;
        }
    }
}
