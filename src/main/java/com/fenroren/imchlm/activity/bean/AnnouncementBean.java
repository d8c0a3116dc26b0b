/*
 * Models the announcement reply: code and message beside a DataBean whose content list holds the
 * entries an AnnouncementAdapter shows. It has getters and setters only; nothing here checks the
 * code or changes the values it is given.
 */
package com.fenroren.imchlm.activity.bean;

import java.util.List;

/** A page of the announcements (content), with whether each has been read. */
public class AnnouncementBean {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * This content is the list of announcements, distinct from the content text field of each
         * ContentBean.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One announcement; its content field holds the body text, while title is shown
         * separately.
         */
        public static class ContentBean {
            private int id;
            private String title;
            private String content;
            /**
             * createAt is kept as the text the reply gives; nothing here parses it as a date.
             */
            private String createAt;
            /**
             * read is a primitive boolean, so an entry whose flag was never set reads as false,
             * that is, unread.
             */
            private boolean read;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateAt() {
                return createAt;
            }

            public void setCreateAt(String createAt) {
                this.createAt = createAt;
            }

            public boolean isRead() {
                return read;
            }

            public void setRead(boolean read) {
                this.read = read;
            }
        }
    }
}
