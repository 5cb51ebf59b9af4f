/*
 * Collects the fields of a post to publish: an upload type code, the text, a place name with
 * coordinates, and a video id with its cover image URL. Every field has both a getter and a
 * setter, so the request can be filled step by step; it is not Serializable.
 */
package com.zaldedex.tangfentang.ui.bean.circle;

public class CirclePublishReq {
    /**
     * Starts at 0 until it is set.
     */
    private int upload_type;
    private String content;
    private String map_name;
    /**
     * Coordinates are kept as strings, so their format and precision are whatever the caller puts
     * in.
     */
    private String longitude;
    private String latitude;
    private String video_id;
    private String video_image_url;

    public int getUpload_type() {
        return upload_type;
    }

    public void setUpload_type(int upload_type) {
        this.upload_type = upload_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMap_name() {
        return map_name;
    }

    public void setMap_name(String map_name) {
        this.map_name = map_name;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_image_url() {
        return video_image_url;
    }

    public void setVideo_image_url(String video_image_url) {
        this.video_image_url = video_image_url;
    }
}
