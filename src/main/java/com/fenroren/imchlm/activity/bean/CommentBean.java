/*
 * Holds a list of reviews, each DataBean with its author's head image, nick name, time and text,
 * plus a list of AnnexVoBean photo entries that each hold one url. The outer and inner lists are
 * both null until set, so a review whose photos were never set has a null annexVo, not an empty
 * list.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/**
 * A page of the reviews of a bargain good, each with its photos.
 */
public class CommentBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headUrl;
        private String nickName;
        private String createAt;
        private String comment;
        /**
         * One entry per photo of this review; it may be null or empty, and a reader must handle
         * both before iterating.
         */
        private List<AnnexVoBean> annexVo;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<AnnexVoBean> getAnnexVo() {
            return annexVo;
        }

        public void setAnnexVo(List<AnnexVoBean> annexVo) {
            this.annexVo = annexVo;
        }
    }

    /**
     * A single url per photo; it is null until set.
     */
    public static class AnnexVoBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
