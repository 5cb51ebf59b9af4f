/*
 * Holds the list of refund reasons; each ReasonBean carries an id, text and a selection flag.
 */
package com.zaldedex.tangfentang.ui.bean.order;

import java.util.List;

/**
 * 退款原因
 */

public class RefundReasonRep {
    /**
     * Null until setReasonData runs.
     */
    private List<ReasonBean> reasonData;

    public List<ReasonBean> getReasonData() {
        return reasonData;
    }

    public void setReasonData(List<ReasonBean> reasonData) {
        this.reasonData = reasonData;
    }

    /**
     * An inner, not static, class: a ReasonBean can only be created through an enclosing instance,
     * as outer.new ReasonBean(), and it keeps a reference to that RefundReasonRep.
     */
    public class ReasonBean {
        private String reason_id; //原因ID
        private String content; //信息
        private boolean isChecked; //是否选择

        public String getReason_id() {
            return reason_id;
        }

        public void setReason_id(String reason_id) {
            this.reason_id = reason_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
