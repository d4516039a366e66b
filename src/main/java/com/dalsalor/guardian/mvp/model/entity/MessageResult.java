/*
 * Holds one page of comment review results: a code and a MessageData wrapper whose list holds one
 * Message per comment. Each Message carries ids, game, status, time and remark, all as text. The
 * list sits two levels down, at getData().getData(), and status has to be compared as a string,
 * not as a number.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/** One page of the review results of the user's comments (message centre). */
public class MessageResult {

    private int code;
    private MessageData data;

    public int getCode() {
        return code;
    }

    public MessageData getData() {
        return data;
    }

    public static class MessageData {
        private List<Message> data;

        public List<Message> getData() {
            return data;
        }

        public static class Message {
            private String id;
            private String parentid;
            private String gameid;
            private String gamename;
            /** "1" pending, "2" approved, "3" original, "4" featured, "5" rejected. */
            private String status;
            /**
             * create_time is kept as text as sent; nothing here parses it into a date.
             */
            private String create_time;
            private String remark;

            public String getId() {
                return id;
            }

            public String getParentid() {
                return parentid;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
