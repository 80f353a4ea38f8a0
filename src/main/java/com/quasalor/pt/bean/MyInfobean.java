/*
 * Holds a member flag, an expiry date kept as a string, and a list of dynamic entries. Each entry
 * carries an icon, a word, a URL and a color, all as strings. There are only getters and setters
 * with no checks or defaults, so any unset field stays null or false.
 */
package com.quasalor.pt.bean;

import java.util.List;

public class MyInfobean {

    private boolean memberStatus;
    private String expireDate;
    private List<DynamicListBean> dynamicList;

    public boolean isMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(boolean memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public List<DynamicListBean> getDynamicList() {
        return dynamicList;
    }

    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    /**
     * The color is kept as text and nothing here parses it; that is left to whoever reads the
     * entry.
     */
    public static class DynamicListBean {

        private String icon;
        private String useWord;
        private String wordUrl;
        private String color;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUseWord() {
            return useWord;
        }

        public void setUseWord(String useWord) {
            this.useWord = useWord;
        }

        public String getWordUrl() {
            return wordUrl;
        }

        public void setWordUrl(String wordUrl) {
            this.wordUrl = wordUrl;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
