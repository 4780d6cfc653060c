/*
 * Extended customer info with getters only, so its values come only from code that writes fields
 * directly; each Memo string sits beside the code field of the same stem.
 */
package com.norvoro.model.data;

/**
 * 客户扩展信息. The reason/content/node fields hold comma separated codes.
 */
public class CustomerExtend {

    private Long id;
    private String detailApperceive;
    /**
     * salesType is plain text here, not a number, so any code in it is compared as a string.
     */
    private String salesType;
    private String introduceName;
    private String introduceMobile;
    /**
     * A comma list such as "2,5" splits on "," into the two codes "2" and "5"; attentionContent
     * and attentionNode are read the same way.
     */
    private String ctmIdentificationReason;
    private String ctmIdentificationReasonMemo;
    private String attentionContent;
    private String attentionContentMemo;
    private String attentionNode;
    private String attentionNodeMemo;

    public Long getId() {
        return id;
    }

    public String getDetailApperceive() {
        return detailApperceive;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getIntroduceName() {
        return introduceName;
    }

    public String getIntroduceMobile() {
        return introduceMobile;
    }

    public String getCtmIdentificationReason() {
        return ctmIdentificationReason;
    }

    public String getCtmIdentificationReasonMemo() {
        return ctmIdentificationReasonMemo;
    }

    public String getAttentionContent() {
        return attentionContent;
    }

    public String getAttentionContentMemo() {
        return attentionContentMemo;
    }

    public String getAttentionNode() {
        return attentionNode;
    }

    public String getAttentionNodeMemo() {
        return attentionNodeMemo;
    }
}
