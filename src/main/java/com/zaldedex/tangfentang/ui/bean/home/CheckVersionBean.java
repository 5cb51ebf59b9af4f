/*
 * Holds a version-check reply: status, title, update text, server time, and a nested link object
 * with the download url. The class and its nested type are Serializable but declare no
 * serialVersionUID. Adding, removing or retyping a field therefore changes the computed default,
 * and instances stored earlier will fail to read back.
 */
package com.zaldedex.tangfentang.ui.bean.home;

import java.io.Serializable;

public class CheckVersionBean implements Serializable {

    /**
     * 状态
     */
    private String status;



    /**
     * 标题
     */
    private String title;


    /**
     * 更新内容
     */
    private  String update_info;

    private UpdateLinkBean update_link;

    /**
     * Static nested, so it can be created and serialized without a CheckVersionBean instance.
     * getUpdate_link returns null until a link is set.
     */
    public  static class  UpdateLinkBean implements Serializable {
        /**
         * 下载url
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * 服务器当前时间戳
     */
    private String today_time;

    public String getToday_time() {
        return today_time;
    }

    public void setToday_time(String today_time) {
        this.today_time = today_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UpdateLinkBean getUpdate_link() {
        return update_link;
    }

    public void setUpdate_link(UpdateLinkBean update_link) {
        this.update_link = update_link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(String update_info) {
        this.update_info = update_info;
    }
}
